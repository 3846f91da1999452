/*
 * A crop block whose seed item is the mod's gysahl seed, plus a static helper that looks for water
 * blocks near a given position.
 */
package com.example.chocobowhistles.block;

import com.example.chocobowhistles.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

public class GysahlPlantBlock extends CropBlock {
    public GysahlPlantBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected Item getBaseSeedId() {
        return ModItems.GYSAHL_SEED.get();
    }

    // Water within 4 blocks around, on the plant's layer or the farmland's.
    public static boolean hasNearbyWater(Level level, BlockPos pos) {
        // Scans a 9 by 9 square centred on pos, with dx and dz from -4 to 4, at pos's height and
        // one block below: 162 blocks in all. It returns on the first water block it finds, and
        // edges and corners count, so water at offset (4, -1, -4) qualifies.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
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
