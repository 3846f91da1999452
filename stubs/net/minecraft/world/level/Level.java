// Stand-in for Minecraft's Level
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public int lightLevel = 15;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores flags and sends no updates, unlike Minecraft, which returns a success boolean.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

    /**
     * Returns the fixed lightLevel for any position, ignoring the sky-darkening amount.
     */
    public int getRawBrightness(BlockPos pos, int amount) { return lightLevel; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream()
                .filter(entity -> !entity.isRemoved() && type.isInstance(entity) && area.contains(entity.getX(), entity.getY(), entity.getZ()))
                .map(type::cast)
                .filter(filter)
                .toList();
    }

    /**
     * Only records the sound; nothing is played or sent to players.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) { }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
                entity.getPassengers().forEach(entity::positionRider);
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
