// Stand-in for Minecraft's Block
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    private BlockState defaultState = new BlockState(this, Map.of());

    /**
     * Properties are ignored here, unlike Minecraft, where they set collision, breaking and sound.
     */
    public Block(Properties properties) { }
    public BlockState defaultBlockState() { return defaultState; }
    protected void registerDefaultState(BlockState state) { defaultState = state; }

    public static class Properties {
        public static Properties of() { return new Properties(); }
        public Properties noCollision() { return this; }
        public Properties instabreak() { return this; }
        public Properties randomTicks() { return this; }
        public Properties sound(SoundType soundType) { return this; }
    }
}
