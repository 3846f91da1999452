/*
 * Registers a client-side chocobosounds command. Its kweh and music branches each take a boolean
 * and pass it, together with the branch's key, to ChocoboSoundSettings.set, which stores and saves
 * it. The command then reports the new state in chat.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

public final class ChocoboSoundCommands {
    private ChocoboSoundCommands() {
    }

    // /chocobosounds kweh|music true|false
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("chocobosounds")
            .then(Commands.literal("kweh").then(Commands.argument("enabled", BoolArgumentType.bool())
                .executes(context -> set(context, "kweh"))))
            .then(Commands.literal("music").then(Commands.argument("enabled", BoolArgumentType.bool())
                .executes(context -> set(context, "music")))));
    }

    /**
     * The key strings passed here must match the ones the settings getters read. Returning 1 tells
     * Brigadier the command succeeded once.
     */
    private static int set(CommandContext<CommandSourceStack> context, String setting) {
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        ChocoboSoundSettings.set(setting, enabled);
        // For example, "/chocobosounds music false" prints "Chocobo music off". The text is built
        // lazily through a supplier, and false keeps it from being broadcast to operators.
        context.getSource().sendSuccess(() -> Component.literal("Chocobo " + setting + (enabled ? " on" : " off")), false);
        return 1;
    }
}
