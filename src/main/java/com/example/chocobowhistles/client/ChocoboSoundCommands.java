package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

public final class ChocoboSoundCommands {
    private ChocoboSoundCommands() {
    }

    // /chocobosounds kweh <true|false> and /chocobosounds music <true|false>
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("chocobosounds")
                .then(toggle("kweh", ChocoboSoundSettings::setKwehEnabled))
                .then(toggle("music", ChocoboSoundSettings::setMusicEnabled))
        );
    }

    private static LiteralArgumentBuilder<CommandSourceStack> toggle(String setting, Consumer<Boolean> setter) {
        return Commands.literal(setting).then(
            Commands.argument("enabled", BoolArgumentType.bool()).executes(context -> {
                boolean enabled = BoolArgumentType.getBool(context, "enabled");
                setter.accept(enabled);
                context.getSource().sendSuccess(() -> Component.literal("Chocobo " + setting + (enabled ? " on" : " off")), false);
                return 1;
            })
        );
    }
}
