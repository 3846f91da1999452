// Stand-in for Minecraft's Registries
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public final class Registries {
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "sound_event"));
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "entity_type"));
}
