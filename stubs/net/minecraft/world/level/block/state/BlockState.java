// Stand-in for Minecraft's BlockState
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, Map<IntegerProperty, Integer> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return is(Blocks.AIR); }
    public boolean hasProperty(IntegerProperty property) { return values.containsKey(property); }
    public Integer getValue(IntegerProperty property) { return values.get(property); }

    /**
     * Adds an absent property instead of throwing as Minecraft does.
     */
    public BlockState setValue(IntegerProperty property, Integer value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
