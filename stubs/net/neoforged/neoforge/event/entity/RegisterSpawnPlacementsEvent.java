// Stand-in for NeoForge's RegisterSpawnPlacementsEvent
package net.neoforged.neoforge.event.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public final Map<EntityType<?>, SpawnPredicate<?>> rules = new HashMap<>();

    /**
     * Keeps only the predicate; placement type, heightmap and operation are ignored, unlike
     * NeoForge.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate, Operation operation) {
        rules.put(type, predicate);
    }

    public enum Operation {
        REPLACE
    }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }
}
