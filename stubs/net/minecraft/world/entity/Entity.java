// Stand-in for Minecraft's Entity
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData entityData = new SynchedEntityData();
    protected final RandomSource random = RandomSource.create();
    public boolean horizontalCollision, hurtMarked;
    public double fallDistance;
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround, noGravity, sprinting, removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder(entityData));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public void tick() { tickCount++; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getBbHeight() { return type.getHeight(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public boolean onGround() { return onGround; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    /**
     * Only the single block at the feet is tested, unlike Minecraft's fluid checks over the
     * hitbox.
     */
    public boolean isInWater() { return feet().is(Blocks.WATER); }
    public boolean isInLava() { return feet().is(Blocks.LAVA); }
    private BlockState feet() { return level.getBlockState(BlockPos.containing(x, y, z)); }
    public boolean isPushable() { return false; }
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * No collision is checked: the whole vector is applied first. When not rising and the feet
     * block isn't air, water or lava, the entity snaps onto that block's top with vertical speed
     * zeroed. Minecraft's move clips against block shapes instead.
     */
    public void move(MoverType type, Vec3 movement) {
        setPos(x + movement.x, y + movement.y, z + movement.z);
        BlockState below = feet();
        onGround = movement.y <= 0.0D && !below.isAir() && !below.is(Blocks.WATER) && !below.is(Blocks.LAVA);
        if (onGround) {
            y = Math.floor(y) + 1.0D;
            deltaMovement = new Vec3(deltaMovement.x, 0.0D, deltaMovement.z);
        }
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * Unlike Minecraft, an entity that is already riding is not dismounted first, so its old
     * vehicle still lists it.
     */
    public void startRiding(Entity vehicle, boolean force, boolean sendEvent) {
        if (force || vehicle.canAddPassenger(this)) {
            this.vehicle = vehicle;
            vehicle.passengers.add(this);
        }
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity oldVehicle = vehicle;
            vehicle = null;
            oldVehicle.removePassenger(this);
        }
    }

    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return passengers; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity passenger) { return passengers.contains(passenger); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    protected void removePassenger(Entity passenger) { passengers.remove(passenger); }
    public LivingEntity getControllingPassenger() { return null; }
    public boolean canBeControlledByRider() { return false; }
    public void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }
    protected void positionRider(Entity passenger, MoveFunction move) { move.accept(passenger, x, y + getBbHeight(), z); }
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) { return Vec3.ZERO; }
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(x, y + getBbHeight(), z); }
    /**
     * Only subclass data is saved and loaded here, unlike Minecraft, which also stores position,
     * motion, rotation and UUID.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
    protected void addAdditionalSaveData(ValueOutput output) { }
    protected void readAdditionalSaveData(ValueInput input) { }

    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }
}
