package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.Consumer;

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
                .executes(context -> set(context, "kweh", ChocoboSoundSettings::setKwehEnabled))))
            .then(Commands.literal("music").then(Commands.argument("enabled", BoolArgumentType.bool())
                .executes(context -> set(context, "music", ChocoboSoundSettings::setMusicEnabled)))));
    }

    private static int set(CommandContext<CommandSourceStack> context, String setting, Consumer<Boolean> setter) {
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        setter.accept(enabled);
        context.getSource().sendSuccess(() -> Component.literal("Chocobo " + setting + (enabled ? " on" : " off")), false);
        return 1;
    }
}
