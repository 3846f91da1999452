// Stand-in for Brigadier's ArgumentBuilder
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
        arguments.add(argument);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * Real Brigadier builders only describe nodes, and CommandDispatcher does the parsing. Here
     * the builder walks the words itself and takes the first child that accepts.
     */
    public int execute(String[] words, int next, Map<String, Object> parsed, S source) throws CommandSyntaxException {
        if (next == words.length && command != null) {
            return command.run(new CommandContext<>(source, parsed));
        }
        for (ArgumentBuilder<S> argument : arguments) {
            if (next < words.length && argument.accepts(words[next], parsed)) {
                return argument.execute(words, next + 1, parsed, source);
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }

    private boolean accepts(String word, Map<String, Object> parsed) {
        if (type == null) {
            return name.equals(word);
        }
        try {
            parsed.put(name, type.parse(word));
            return true;
        } catch (CommandSyntaxException e) {
            return false;
        }
    }
}
