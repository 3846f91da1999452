// Stand-in for Minecraft's Entity: position, movement onto the blocks below, riding, synched data and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData entityData = new SynchedEntityData();
    protected final RandomSource random = RandomSource.create();
    public boolean horizontalCollision;
    public boolean hurtMarked;
    public double fallDistance;
    public int tickCount;
    public float walkDist;
    private final EntityType<?> type;
    private final Level level;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean noGravity;
    private boolean sprinting;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder(entityData));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void tick() {
        tickCount++;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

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

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** Moves freely, but not down into a solid block: landing on one stops the fall and sets the entity on the ground. */
    public void move(MoverType type, Vec3 movement) {
        double newY = y + movement.y;
        BlockState feet = level.getBlockState(BlockPos.containing(x + movement.x, newY, z + movement.z));
        onGround = movement.y <= 0.0D && !feet.isAir() && !feet.is(Blocks.WATER) && !feet.is(Blocks.LAVA);
        if (onGround) {
            newY = Math.floor(newY) + 1.0D;
            deltaMovement = new Vec3(deltaMovement.x, 0.0D, deltaMovement.z);
        }
        walkDist += (float) movement.horizontalDistance();
        setPos(x + movement.x, newY, z + movement.z);
    }

    public boolean isInWater() {
        return level.getBlockState(BlockPos.containing(x, y, z)).is(Blocks.WATER);
    }

    public boolean isInLava() {
        return level.getBlockState(BlockPos.containing(x, y, z)).is(Blocks.LAVA);
    }

    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        return fallDistance > 3.0D;
    }

    public boolean isPushable() {
        return false;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
        if (!force && !vehicle.canAddPassenger(this)) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        Entity oldVehicle = vehicle;
        if (oldVehicle != null) {
            vehicle = null;
            oldVehicle.removePassenger(this);
            if (this instanceof LivingEntity living) {
                Vec3 dismount = oldVehicle.getDismountLocationForPassenger(living);
                setPos(dismount.x, dismount.y, dismount.z);
            }
        }
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean hasPassenger(Entity passenger) {
        return passengers.contains(passenger);
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    protected void removePassenger(Entity passenger) {
        passengers.remove(passenger);
    }

    public LivingEntity getControllingPassenger() {
        return null;
    }

    public boolean canBeControlledByRider() {
        return false;
    }

    /** Host: called after each tick for each passenger. */
    public void positionRider(Entity passenger) {
        positionRider(passenger, Entity::setPos);
    }

    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        moveFunction.accept(passenger, x, y + getBbHeight(), z);
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        return new Vec3(0.0D, getBbHeight(), 0.0D);
    }

    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        return new Vec3(x, y + getBbHeight(), z);
    }

    /** Host: saves through {@link #addAdditionalSaveData}. */
    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    /** Host: loads through {@link #readAdditionalSaveData}. */
    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }
}
