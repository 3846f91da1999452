// Stand-in for Minecraft's AbstractTickableSoundInstance (with AbstractSoundInstance's fields)
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected final Identifier identifier;
    protected boolean looping;
    protected int delay;
    protected float volume = 1.0F;
    protected double x;
    protected double y;
    protected double z;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.identifier = sound.location();
    }

    public abstract void tick();

    @Override
    public Identifier getIdentifier() {
        return identifier;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isStopped() {
        return stopped;
    }

    protected final void stop() {
        stopped = true;
    }
}
