package com.example.chocobowhistles.block;

import com.example.chocobowhistles.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

public class GysahlPlantBlock extends CropBlock {
    private static final int WATER_RANGE = 4;

    public GysahlPlantBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected Item getBaseSeedId() {
        return ModItems.GYSAHL_SEED.get();
    }

    // Water within 4 blocks horizontally, on the plant's layer or the farmland's below it.
    public static boolean hasNearbyWater(Level level, BlockPos pos) {
        for (int dx = -WATER_RANGE; dx <= WATER_RANGE; dx++) {
            for (int dz = -WATER_RANGE; dz <= WATER_RANGE; dz++) {
                for (int dy = -1; dy <= 0; dy++) {
                    if (level.getBlockState(pos.offset(dx, dy, dz)).is(Blocks.WATER)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
