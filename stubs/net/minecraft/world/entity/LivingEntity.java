// Stand-in for Minecraft's LivingEntity
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float xxa, zza, yHeadRot, yBodyRot;
    private float speed = 0.1F, health = 20.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        if (getVehicle() == null) {
            travel(new Vec3(xxa, 0.0D, zza));
        }
    }

    /**
     * Always uses fixed friction, 0.546 on ground and 0.91 in air, plus gravity 0.08. Minecraft
     * reads block friction, fluids and attributes instead.
     */
    public void travel(Vec3 input) {
        double yaw = getYRot() * Math.PI / 180.0D;
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        Vec3 velocity = getDeltaMovement().add(
                (input.x * cos - input.z * sin) * speed,
                isNoGravity() ? 0.0D : -0.08D,
                (input.z * cos + input.x * sin) * speed);
        setDeltaMovement(velocity);
        move(MoverType.SELF, velocity);
        double friction = onGround() ? 0.546D : 0.91D;
        setDeltaMovement(getDeltaMovement().multiply(friction, 0.98D, friction));
    }

    public double getAttributeValue(String attribute) { return getType().getAttributes().getValue(attribute); }
    public void setSpeed(float speed) { this.speed = speed; }
    protected float getRiddenSpeed(Player rider) { return speed; }
    public void setHealth(float health) { this.health = health; }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public boolean onClimbable() { return false; }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
}
