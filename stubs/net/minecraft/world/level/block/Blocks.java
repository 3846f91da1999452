// Stand-in for Minecraft's Blocks
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * Plain Block, not Minecraft's AirBlock.
     */
    public static final Block AIR = new Block(Block.Properties.of());
    public static final Block DIRT = new Block(Block.Properties.of());
    public static final Block WATER = new Block(Block.Properties.of());
    public static final Block LAVA = new Block(Block.Properties.of());
    public static final Block FARMLAND = new FarmBlock(Block.Properties.of());
}
