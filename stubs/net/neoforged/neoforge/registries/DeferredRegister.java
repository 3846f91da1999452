// Stand-in for NeoForge's DeferredRegister
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    protected DeferredRegister(String namespace) { this.namespace = namespace; }

    /**
     * The registry key is ignored; entries are not bound to any registry.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }

    /**
     * Duplicate names are not rejected, unlike NeoForge, which throws.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Function<Identifier, ? extends I> factory) {
        return add(new DeferredHolder<>(id(name), factory));
    }

    public List<DeferredHolder<T, ? extends T>> getEntries() { return entries; }
    /**
     * On RegisterEvent each holder just builds its value; nothing enters a game registry, unlike
     * NeoForge.
     */
    public void register(IEventBus modBus) { modBus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredHolder::get)); }
    protected Identifier id(String name) { return Identifier.fromNamespaceAndPath(namespace, name); }

    protected <H extends DeferredHolder<T, ? extends T>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(namespace); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, UnaryOperator<Item.Properties> properties) {
            return add(new DeferredItem<>(id(name), id -> factory.apply(properties.apply(new Item.Properties()))));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return registerItem(name, factory, properties -> properties);
        }

        public DeferredItem<Item> registerSimpleItem(String name) { return registerItem(name, Item::new); }
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(namespace); }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<Block.Properties, ? extends B> factory, UnaryOperator<Block.Properties> properties) {
            return add(new DeferredBlock<>(id(name), id -> factory.apply(properties.apply(Block.Properties.of()))));
        }
    }
}
