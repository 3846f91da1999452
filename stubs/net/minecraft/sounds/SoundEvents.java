// Stand-in for Minecraft's SoundEvents
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent CROP_PLANTED = new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "item.crop.plant"));
    public static final Holder<SoundEvent> GENERIC_EAT = () -> new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "entity.generic.eat"));
}
