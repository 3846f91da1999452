/*
 * Plants a gysahl crop when used on the top face of farmland that has air above it and water
 * nearby, and passes otherwise so other handling can run. On the server it also hydrates the
 * farmland, places the plant's default state, emits a block-place game event and spends one seed
 * outside creative mode; both sides report success.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.block.GysahlPlantBlock;
import com.example.chocobowhistles.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public final class GysahlSeedItem extends Item
{
	public GysahlSeedItem(final Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResult useOn(final UseOnContext context)
	{
		final Level level = context.getLevel();
		final BlockPos clickedPos = context.getClickedPos();
		final BlockState clickedState = level.getBlockState(clickedPos);
		final BlockPos placePos = clickedPos.above();
		final Player player = context.getPlayer();
		// Each check returns PASS before anything changes, so a failed placement leaves the world
		// and the stack untouched.
		if (context.getClickedFace() != Direction.UP)
		{
			return InteractionResult.PASS;
		}
		if (!clickedState.is(Blocks.FARMLAND))
		{
			return InteractionResult.PASS;
		}
		if (!level.getBlockState(placePos).isAir())
		{
			return InteractionResult.PASS;
		}
		if (!GysahlPlantBlock.hasNearbyWater(level, placePos))
		{
			return InteractionResult.PASS;
		}
		// Passing the player plays the sound locally on the client and skips that player on the
		// server, so they hear it once.
		level.playSound(player, placePos, SoundEvents.CROP_PLANTED, SoundSource.BLOCKS, 1.0F, 1.0F);
		if (!level.isClientSide())
		{
			if (clickedState.hasProperty(FarmBlock.MOISTURE))
			{
				// 7 is the wettest farmland moisture, so the soil starts fully hydrated under the
				// new plant.
				level.setBlock(clickedPos, clickedState.setValue(FarmBlock.MOISTURE, 7), Block.UPDATE_CLIENTS);
			}
			level.setBlock(placePos, ModBlocks.GYSAHL_PLANT.get().defaultBlockState(), Block.UPDATE_ALL);
			level.gameEvent(GameEvent.BLOCK_PLACE, placePos, GameEvent.Context.of(player, ModBlocks.GYSAHL_PLANT.get()
			                                                                                                    .defaultBlockState()));
			// A use with no player still spends a seed; only creative instabuild skips it.
			if (player == null || !player.getAbilities().instabuild)
			{
				context.getItemInHand().consume(1, player);
			}
		}
		return InteractionResult.SUCCESS;
	}
}
