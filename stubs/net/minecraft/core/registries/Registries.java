// Stand-in for Minecraft's Registries
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public final class Registries {
    public static final ResourceKey<SoundEvent> SOUND_EVENT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "sound_event"));
    public static final ResourceKey<EntityType<?>> ENTITY_TYPE = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "entity_type"));
}
