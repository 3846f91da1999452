// Stand-in for Minecraft's AbstractTickableSoundInstance
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected final Identifier identifier;
    protected boolean looping;
    protected double x, y, z;
    private boolean stopped;

    /**
     * The source and random arguments are dropped here, whereas Minecraft's instance keeps both.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.identifier = sound.location();
    }

    public abstract void tick();

    @Override
    public Identifier getIdentifier() { return identifier; }
    public boolean isLooping() { return looping; }
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
