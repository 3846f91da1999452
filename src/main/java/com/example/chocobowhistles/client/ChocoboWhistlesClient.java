/*
 * Client-side wiring for the chocobo mod. It loads sound settings, then registers the model layer
 * and renderer on the mod bus and registers client commands, a sound filter and a per-tick handler
 * on the game bus. The sound filter cancels the "kweh" and "musique" sounds when their setting is
 * off. Each client tick first keeps one ride-music instance tied to the chocobo the player is
 * riding. It then turns jump presses, from the keyboard or the optional Controllable gamepad
 * library, into one-shot flap inputs that are applied locally and sent to the server. Static
 * fields carry this state between ticks.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

public final class ChocoboWhistlesClient {
    public static final ModelLayerLocation CHOCOBO_MODEL_LAYER = new ModelLayerLocation(
        ChocoboWhistlesMod.id("chocobo"),
        "main"
    );
    /**
     * The ride music currently playing, or null; at most one exists at a time and it is bound to a
     * single chocobo.
     */
    private static RideMusicSoundInstance rideMusic;
    /**
     * Jump state from the previous tick, used for edge detection so that holding jump produces
     * only one flap.
     */
    private static boolean previousJumpPressed = false;
    /**
     * Tri-state: null means the Controllable lookup has not run yet, false means it failed, and
     * true means the reflected field and method are ready.
     */
    private static Boolean controllableLoaded = null;
    private static Field controllableJumpField = null;
    private static Method controllableIsButtonDownMethod = null;

    private ChocoboWhistlesClient() {
    }

    public static void init(IEventBus modBus) {
        // Settings are loaded before registering listeners, so every callback sees loaded values.
        ChocoboSoundSettings.load();
        modBus.addListener(ChocoboWhistlesClient::onRegisterLayerDefinitions);
        modBus.addListener(ChocoboWhistlesClient::onRegisterRenderers);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onRegisterClientCommands);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onPlaySound);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onClientTick);
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CHOCOBO_MODEL_LAYER, ChocoboModel::getLayerDefinition);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CHOCOBO.get(), ChocoboRenderer::new);
    }

    private static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        ChocoboSoundCommands.register(event);
    }

    private static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        if (sound == null) {
            return;
        }

        Identifier location = sound.getIdentifier();
        // Setting the sound to null cancels playback, and the early return skips the music check
        // for this sound.
        if (!ChocoboSoundSettings.isKwehEnabled() && location.equals(ChocoboWhistlesMod.id("kweh"))) {
            event.setSound(null);
            return;
        }

        if (!ChocoboSoundSettings.isMusicEnabled() && location.equals(ChocoboWhistlesMod.id("musique"))) {
            event.setSound(null);
        }
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        tickRideMusic(minecraft);
        tickFlightControls(minecraft);
    }

    private static void tickRideMusic(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.getSoundManager() == null) {
            stopRideMusic(minecraft);
            return;
        }

        // Only a living, non-removed chocobo vehicle counts; any other vehicle, or none, yields
        // null and stops the music.
        ChocoboEntity chocobo = minecraft.player.getVehicle() instanceof ChocoboEntity entity
            && entity.isAlive()
            && !entity.isRemoved() ? entity : null;

        if (!ChocoboSoundSettings.isMusicEnabled() || chocobo == null) {
            stopRideMusic(minecraft);
            return;
        }

        // After a switch to a different chocobo the old instance is dropped, so the block below
        // starts music bound to the new mount.
        if (rideMusic != null && rideMusic.getChocobo() != chocobo) {
            stopRideMusic(minecraft);
        }

        if (rideMusic == null) {
            rideMusic = new RideMusicSoundInstance(minecraft, chocobo);
            minecraft.getSoundManager().play(rideMusic);
        }
    }

    private static void stopRideMusic(Minecraft minecraft) {
        if (rideMusic == null) {
            return;
        }

        // The instance is halted even when no sound manager is available, and the field is cleared
        // in both cases so the next tick can start a fresh one.
        rideMusic.halt();
        if (minecraft != null && minecraft.getSoundManager() != null) {
            minecraft.getSoundManager().stop(rideMusic);
        }
        rideMusic = null;
    }

    private static void tickFlightControls(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.options == null) {
            previousJumpPressed = false;
            return;
        }

        if (minecraft.player.getVehicle() instanceof ChocoboEntity chocobo) {
            KeyMapping jumpKey = minecraft.options.keyJump;
            boolean jumpPressed = jumpKey.isDown() || isControllableJumpPressed();
            // Rising-edge detection: over ticks with jump down, down, up, down, flapPressed is
            // true, false, false, true.
            boolean flapPressed = jumpPressed && !previousJumpPressed;
            // Called on every ridden tick, with false on non-edge ticks, while only true edges are
            // sent to the server.
            chocobo.applyFlightInput(flapPressed, false);
            if (flapPressed) {
                ClientPacketDistributor.sendToServer(new ChocoboFlightInputPayload(true, false));
            }
            previousJumpPressed = jumpPressed;
            return;
        }

        // Resetting while not riding means a jump already held when mounting flaps on the first
        // ridden tick.
        previousJumpPressed = false;
    }

    private static boolean isControllableJumpPressed() {
        if (controllableLoaded == null) {
            // Set to false before the attempt, so a failed lookup is never retried on later ticks.
            controllableLoaded = false;
            try {
                Class<?> buttonBindingsClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBindings");
                Class<?> buttonBindingClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBinding");
                controllableJumpField = buttonBindingsClass.getField("JUMP");
                controllableIsButtonDownMethod = buttonBindingClass.getMethod("isButtonDown");
                controllableLoaded = true;
            } catch (ReflectiveOperationException ignored) {
                // Controllable is optional.
            }
        }

        if (!Boolean.TRUE.equals(controllableLoaded)
            || controllableJumpField == null
            || controllableIsButtonDownMethod == null) {
            return false;
        }

        try {
            // JUMP is read as a static field, hence the null receiver; any reflective failure is
            // treated as not pressed.
            Object jumpBinding = controllableJumpField.get(null);
            return jumpBinding != null && Boolean.TRUE.equals(controllableIsButtonDownMethod.invoke(jumpBinding));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
