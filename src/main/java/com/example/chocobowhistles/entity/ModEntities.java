/*
 * Declares the mod's entity-type register and its chocobo entry. The entry is a creature-category
 * mob made by ChocoboEntity's constructor, with a hitbox 1.4 wide and 1.6 tall. The register must
 * be attached to the mod event bus for CHOCOBO to resolve.
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    private ModEntities() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, ChocoboWhistlesMod.MOD_ID);

    /**
     * The key passed to build is made from the same id the entry is registered under.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ChocoboEntity>> CHOCOBO = ENTITY_TYPES.register(
        "chocobo",
        id -> EntityType.Builder.of(ChocoboEntity::new, MobCategory.CREATURE)
            .sized(1.4F, 1.6F)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, id))
    );
}
