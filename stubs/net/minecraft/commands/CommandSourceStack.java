// Stand-in for Minecraft's CommandSourceStack: keeps the feedback sent to it.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    /** Host: the feedback sent, in order. */
    public final List<String> feedback = new ArrayList<>();

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        feedback.add(message.get().getString());
    }
}
