// Stand-in for Brigadier's CommandDispatcher: parses a line word by word against the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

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
                throw new CommandSyntaxException("Unknown or incorrect argument '" + word + "' in: " + input);
            }
            candidates = matched.getArguments();
        }
        if (matched.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return matched.getCommand().run(new CommandContext<>(source, arguments));
    }
}
