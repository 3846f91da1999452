// Stand-in for Minecraft's SoundManager
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        SoundInstance result = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
        if (result != null) {
            playing.add(result);
        }
    }

    public void stop(SoundInstance sound) { playing.remove(sound); }

    /**
     * Non-tickable sounds stay listed here, while Minecraft drops finished ones.
     */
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
