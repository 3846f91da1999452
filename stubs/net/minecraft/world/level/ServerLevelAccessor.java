// Stand-in for Minecraft's ServerLevelAccessor
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    BlockState getBlockState(BlockPos pos);

    int getRawBrightness(BlockPos pos, int amount);
}
