// Stand-in for Minecraft's Attributes
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute();
    public static final Attribute MOVEMENT_SPEED = new Attribute();
    public static final Attribute FOLLOW_RANGE = new Attribute();
}
