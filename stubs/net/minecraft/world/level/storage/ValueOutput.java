// Stand-in for Minecraft's ValueOutput
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
    public final Map<String, Object> values = new HashMap<>();

    /**
     * Codec ignored; value kept unencoded.
     */
    public <T> void store(String key, Class<T> codec, T value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
}
