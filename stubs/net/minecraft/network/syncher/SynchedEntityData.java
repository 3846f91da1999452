// Stand-in for Minecraft's SynchedEntityData
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * Uses one global counter and ignores the owner; Minecraft numbers ids per entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

    public record Builder(SynchedEntityData data) {
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            data.set(accessor, value);
            return this;
        }
    }
}
