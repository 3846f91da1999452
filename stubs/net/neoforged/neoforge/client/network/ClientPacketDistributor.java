// Stand-in for NeoForge's ClientPacketDistributor
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        // Direct in-process delivery, not a network packet.
        PayloadRegistrar.receiveOnServer(payload, minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()));
    }
}
