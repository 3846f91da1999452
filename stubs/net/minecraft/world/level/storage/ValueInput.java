// Stand-in for Minecraft's ValueInput
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) { this.values = values; }

    /**
     * A wrong type throws ClassCastException, where Minecraft's decoder gives empty.
     */
    public <T> Optional<T> read(String key, Class<T> codec) { return Optional.ofNullable(codec.cast(values.get(key))); }
    public Optional<String> getString(String key) { return Optional.ofNullable((String) values.get(key)); }
    public int getIntOr(String key, int defaultValue) { return (Integer) values.getOrDefault(key, defaultValue); }
}
