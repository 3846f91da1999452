// Stand-in for Minecraft's CreativeModeTabs
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<?> TOOLS_AND_UTILITIES = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities"));
    public static final ResourceKey<?> INGREDIENTS = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "ingredients"));
}
