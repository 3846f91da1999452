// Stand-in for Minecraft's Minecraft
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public LocalPlayer player;
    public Level level;
    public MinecraftServer singleplayerServer;
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return soundManager; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /**
     * Only ticks the level, the sounds and ClientTickEvent.Post; the real tick does much more,
     * including a Pre event.
     */
    public void tick() {
        level.tick();
        soundManager.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
