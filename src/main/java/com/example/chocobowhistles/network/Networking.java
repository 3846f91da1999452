/*
 * Registers one client-to-server flight-input payload under the mod's namespace and routes each
 * received payload to the mod's flight handler.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Networking
{
	/**
	 * The version string must match on both sides; changing it makes peers that still report the
	 * old value fail payload negotiation.
	 */
	private static final String PROTOCOL = "1";

	private Networking()
	{
	}

	public static void onRegisterPayloadHandlers(final RegisterPayloadHandlersEvent event)
	{
		final PayloadRegistrar registrar = event.registrar(ChocoboWhistlesMod.MOD_ID).versioned(PROTOCOL);
		registrar.playToServer(ChocoboFlightInputPayload.TYPE, ChocoboFlightInputPayload.STREAM_CODEC,
		                       (payload, context) ->
		                       {
			                       // enqueueWork schedules the handling on the main thread.
			                       // Senders that are not server players are skipped without a
			                       // response.
			                       context.enqueueWork(() ->
			                       {
				                       if (context.player() instanceof ServerPlayer player)
				                       {
					                       ChocoboWhistlesMod.handleFlightInput(player, payload);
				                       }
			                       });
		                       });
	}
}
