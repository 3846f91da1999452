// Stand-in for Brigadier's CommandDispatcher
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> matched = null;
        for (String word : input.trim().split(" +")) {
            matched = null;
            for (ArgumentBuilder<S, ?> candidate : candidates) {
                if (candidate.accepts(word, arguments)) {
                    matched = candidate;
                    break;
                }
            }
            if (matched == null) {
                throw new CommandSyntaxException("Unknown or incorrect argument: " + word);
            }
            candidates = matched.getArguments();
        }
        if (matched.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command");
        }
        return matched.getCommand().run(new CommandContext<>(source, arguments));
    }
}
