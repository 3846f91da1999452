// Stand-in for Minecraft's SpawnGroupData: only a type here.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
