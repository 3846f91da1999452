// Stand-in for Minecraft's DifficultyInstance: only a type here.
package net.minecraft.world;

public class DifficultyInstance {
}
