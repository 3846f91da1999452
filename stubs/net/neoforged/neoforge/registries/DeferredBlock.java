// Stand-in for NeoForge's DeferredBlock
package net.neoforged.neoforge.registries;

import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
    DeferredBlock(Identifier id, Function<Identifier, ? extends T> factory) { super(id, factory); }
}
