// Stand-in for Minecraft's EntityDimensions
package net.minecraft.world.entity;

public class EntityDimensions {
}
