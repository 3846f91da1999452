/*
 * Handles using a whistle that is bound to one chocobo variant. On the server, a rider who
 * controls their chocobo dismounts and dismisses it. Otherwise the whistle starts one queued
 * summon per player, adds a 40-tick cooldown and plays a whistle sound.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WhistleItem extends Item
{
	private final ChocoboVariant variant;

	public WhistleItem(final ChocoboVariant variant, final Properties properties)
	{
		super(properties);
		this.variant = variant;
	}

	@Override
	public InteractionResult use(final Level level, final Player user, final InteractionHand hand)
	{
		final ItemStack stack = user.getItemInHand(hand);
		if (user instanceof ServerPlayer serverPlayer)
		{
			if (user.getVehicle() instanceof ChocoboEntity chocobo && user.equals(
					chocobo.getControllingPassenger()))
			{
				user.stopRiding();
				chocobo.beginDismissal();
				return InteractionResult.SUCCESS_SERVER;
			}

			// If a summon is already pending for this player, the use fails, so no cooldown, sound
			// or second summon follows.
			if (ChocoboWhistlesMod.hasPendingSummon(user.getUUID()))
			{
				return InteractionResult.FAIL;
			}

			serverPlayer.getCooldowns().addCooldown(stack, 40);
			// A null player argument sends the sound to every nearby listener, the whistler
			// included.
			level.playSound(null, user.getX(), user.getY(), user.getZ(), ModSounds.SIFFLET.get(),
			                SoundSource.PLAYERS, 1.0F, 1.0F);
			ChocoboWhistlesMod.queueSummon(serverPlayer, 40, variant);
			return InteractionResult.CONSUME;
		}
		// The client only reports success; all effects run on the server.
		return InteractionResult.SUCCESS;
	}

	public enum ChocoboVariant
	{
		YELLOW,
		WHITE,
		BLACK,
		RED,
		BLUE,
		GREEN,
		PINK
	}
}
