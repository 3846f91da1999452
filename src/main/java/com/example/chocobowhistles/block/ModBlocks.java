/*
 * Declares the mod's block registry and its gysahl plant block; the mod constructor attaches this
 * registry to the mod event bus.
 */
package com.example.chocobowhistles.block;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private ModBlocks() {
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ChocoboWhistlesMod.MOD_ID);

    /**
     * randomTicks makes the game send random ticks to this block; the other properties let
     * entities pass through it and break it in one hit.
     */
    public static final DeferredBlock<Block> GYSAHL_PLANT = BLOCKS.registerBlock(
        "gysahl_plant",
        GysahlPlantBlock::new,
        properties -> properties.noCollision()
            .instabreak()
            .randomTicks()
            .sound(SoundType.CROP)
    );
}
