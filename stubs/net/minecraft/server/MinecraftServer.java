// Stand-in for Minecraft's MinecraftServer
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();

    public List<ServerLevel> getAllLevels() { return levels; }
    public PlayerList getPlayerList() { return playerList; }

    /**
     * Ticks levels and posts Post; the real server tick does far more.
     */
    public void tick() {
        levels.forEach(Level::tick);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
