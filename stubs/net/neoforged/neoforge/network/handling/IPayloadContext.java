// Stand-in for NeoForge's IPayloadContext
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public record IPayloadContext(Player player) {
    /**
     * Runs immediately, unqueued.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
