// Stand-in for NeoForge's DeferredHolder
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private final Function<Identifier, ? extends T> factory;
    private T value;

    protected DeferredHolder(Identifier id, Function<Identifier, ? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    @Override
    public T get() {
        // Builds the value on first call instead of reading the registry.
        if (value == null) {
            value = factory.apply(id);
        }
        return value;
    }

    public Identifier getId() { return id; }
}
