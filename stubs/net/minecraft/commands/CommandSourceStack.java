// Stand-in for Minecraft's CommandSourceStack
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public final List<String> feedback = new ArrayList<>();

    /**
     * Only records the text and ignores broadcastToAdmins.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { feedback.add(message.get().getString()); }
}
