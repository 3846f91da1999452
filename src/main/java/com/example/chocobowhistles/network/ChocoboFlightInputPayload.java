/*
 * Network payload carrying a rider's flight keys: whether flap was pressed and whether descend is
 * held, registered under the flight_input id.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ChocoboFlightInputPayload(boolean flapPressed, boolean descendHeld)
		implements CustomPacketPayload
{
	public static final CustomPacketPayload.Type<ChocoboFlightInputPayload> TYPE = new CustomPacketPayload.Type<>(
			ChocoboWhistlesMod.id("flight_input"));

	/**
	 * Writes flapPressed then descendHeld as one boolean each and reads them back in the same
	 * order into the constructor; reordering either side breaks decoding.
	 */
	public static final StreamCodec<FriendlyByteBuf, ChocoboFlightInputPayload> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.BOOL, ChocoboFlightInputPayload::flapPressed, ByteBufCodecs.BOOL,
			ChocoboFlightInputPayload::descendHeld, ChocoboFlightInputPayload::new);

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type()
	{
		return TYPE;
	}
}
