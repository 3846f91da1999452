/*
 * A looping music sound tied to one chocobo. It starts at the chocobo's position and follows it
 * each tick. It stops for good once the chocobo is removed, there is no local player, or that
 * player no longer rides this chocobo. getChocobo lets callers check which chocobo a playing
 * instance belongs to, and halt stops it from outside.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class RideMusicSoundInstance extends AbstractTickableSoundInstance {
    private final Minecraft minecraft;
    private final ChocoboEntity chocobo;

    public RideMusicSoundInstance(Minecraft minecraft, ChocoboEntity chocobo) {
        super(ModSounds.MUSIQUE.get(), SoundSource.MUSIC, RandomSource.create());
        this.minecraft = minecraft;
        this.chocobo = chocobo;
        this.looping = true;
        // Sets the position before the sound manager first reads it; otherwise the sound would
        // start at the origin.
        this.followChocobo();
    }

    public ChocoboEntity getChocobo() {
        return this.chocobo;
    }

    public void halt() {
        this.stop();
    }

    @Override
    public void tick() {
        // Once stopped, the sound manager drops this instance, so a new ride needs a new instance.
        if (this.chocobo.isRemoved() || this.minecraft.player == null || this.minecraft.player.getVehicle() != this.chocobo) {
            this.stop();
            return;
        }
        this.followChocobo();
    }

    private void followChocobo() {
        this.x = this.chocobo.getX();
        this.y = this.chocobo.getY();
        this.z = this.chocobo.getZ();
    }
}
