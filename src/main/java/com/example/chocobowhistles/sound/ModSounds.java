/*
 * Registers the mod's three sound events, sifflet, kweh and musique, under the mod id. Each is
 * variable-range, so how far it can be heard grows with the volume it is played at. Each name must
 * match an entry in the mod's sounds definition file for the sound to resolve.
 */
package com.example.chocobowhistles.sound;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {
    private ModSounds() {
    }

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, ChocoboWhistlesMod.MOD_ID);

    public static final DeferredHolder<SoundEvent, SoundEvent> SIFFLET = SOUND_EVENTS.register("sifflet", SoundEvent::createVariableRangeEvent);
    public static final DeferredHolder<SoundEvent, SoundEvent> KWEH = SOUND_EVENTS.register("kweh", SoundEvent::createVariableRangeEvent);
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIQUE = SOUND_EVENTS.register("musique", SoundEvent::createVariableRangeEvent);
}
