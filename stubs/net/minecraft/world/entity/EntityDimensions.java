// Stand-in for Minecraft's EntityDimensions: only a type here.
package net.minecraft.world.entity;

public class EntityDimensions {
}
