// Stand-in for Minecraft's Attribute: only a key here.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
