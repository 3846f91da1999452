// Stand-in for Minecraft's UUIDUtil
package net.minecraft.core;

import java.util.UUID;

public final class UUIDUtil {
    public static final Class<UUID> CODEC = UUID.class;
}
