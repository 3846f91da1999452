// Stand-in for Minecraft's SoundManager: play posts PlaySoundEvent and keeps the sound that comes out of it.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
    /** Host: the sounds playing now. */
    public final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        SoundInstance result = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
        if (result != null) {
            playing.add(result);
        }
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                tickable.tick();
                if (tickable.isStopped()) {
                    playing.remove(sound);
                }
            }
        }
    }
}
