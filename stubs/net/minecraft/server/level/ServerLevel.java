// Stand-in for Minecraft's ServerLevel
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final List<String> sentParticles = new ArrayList<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.getAllLevels().add(this);
    }

    public MinecraftServer getServer() { return server; }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }

    /**
     * Only records the type, whereas Minecraft's sends particle packets to nearby players.
     */
    public void sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(type);
    }
}
