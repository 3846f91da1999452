// Stand-in for Minecraft's ParticleTypes
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Strings, not particle types.
     */
    public static final String CLOUD = "cloud";
    public static final String HAPPY_VILLAGER = "happy_villager";
}
