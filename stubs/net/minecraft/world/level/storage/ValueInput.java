// Stand-in for Minecraft's ValueInput
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import java.util.*;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) { this.values = values; }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((T) values.get(key)); }
    public Optional<String> getString(String key) { return Optional.ofNullable((String) values.get(key)); }
    public int getIntOr(String key, int defaultValue) { return (Integer) values.getOrDefault(key, defaultValue); }
}
