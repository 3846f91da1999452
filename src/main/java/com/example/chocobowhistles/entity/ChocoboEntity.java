/*
 * Implements a rideable mob that walks, takes off and flies under a player's control, spawns wild
 * with a random colour variant, and fades out once an owned one loses its rider. Rider keys reach
 * it through applyFlightInput, which queues a flap for a few ticks and records whether descend is
 * held. Each tick, travel picks ground or air physics from the synced airborne flag, and tick
 * counts down the flap timers and handles landing and dismissal. A null owner UUID marks a wild
 * mob; owned ones start a 20-tick dismissal when their player passenger leaves or when they have
 * no passengers. Owner and variant are saved, with the variant stored both by name and by index.
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.sound.ModSounds;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ChocoboEntity extends PathfinderMob {
    /**
     * Synced dismissal countdown: zero means normal, and beginDismissal sets it to 20. It drops by
     * one per tick until the entity is discarded at zero.
     */
    private static final EntityDataAccessor<Integer> DISMISS_TICKS = SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.INT);
    /**
     * Synced so both sides agree on gravity, pitch handling and the wing animation values.
     */
    private static final EntityDataAccessor<Boolean> AIRBORNE = SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the variant's ordinal; getVariant clamps it before indexing.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.INT);

    private static final double BASE_RIDE_SPEED = 0.32D;
    private static final double SPRINT_MULTIPLIER = 1.35D;
    private static final float SEAT_Y = 0.625F;
    private static final float SEAT_Z = -0.48F;
    private static final float GYSAHL_FEATHER_CHANCE = 0.20F;
    private static final double TAKEOFF_VERTICAL_BOOST = 1.15D;
    private static final double TAKEOFF_FORWARD_BOOST = 0.70D;
    private static final double HOP_FORWARD_BOOST = 0.18D;
    private static final double AIR_FORWARD_ACCEL = 0.048D;
    private static final double AIR_IDLE_ACCEL = 0.016D;
    private static final double AIR_STRAFE_ACCEL = 0.022D;
    private static final double AIR_GRAVITY = 0.028D;
    private static final double AIR_DESCEND_ACCEL = 0.17D;
    private static final double AIR_LOOK_UP_BONUS = 0.018D;
    private static final double AIR_LOOK_DOWN_BONUS = 0.024D;
    private static final double AIR_HORIZONTAL_DRAG = 0.93D;
    private static final double AIR_VERTICAL_DRAG = 0.96D;
    private static final double AIR_MAX_RISE = 0.92D;
    private static final double AIR_MAX_FALL = -0.68D;
    /**
     * A flap press stays queued this many ticks, so a press that comes slightly early still turns
     * into a takeoff or flap.
     */
    private static final int FLAP_REQUEST_TICKS = 5;
    /**
     * Minimum gap between mid-air flaps; the wing animation also reads this timer for a burst
     * right after a flap.
     */
    private static final int FLAP_COOLDOWN_TICKS = 7;

    /**
     * Null means wild. The value is saved to disk but not synced to clients.
     */
    @Nullable
    private UUID ownerUuid;

    private int flapRequestTicks;
    private int flapCooldownTicks;
    /**
     * Overwritten on every applyFlightInput call, and cleared on landing or when the passenger
     * leaves.
     */
    private boolean descendHeld;

    public ChocoboEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static boolean checkChocoboSpawnRules(
            EntityType<ChocoboEntity> entityType,
            ServerLevelAccessor level,
            EntitySpawnReason spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        // Needs raw light above 8 at the position as well as the standard mob spawn checks.
        return level.getRawBrightness(pos, 0) > 8 && PathfinderMob.checkMobSpawnRules(entityType, level, spawnType, pos, random);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Movement speed equals the base ride speed, so ground riding and wandering both start
        // from 0.32.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, BASE_RIDE_SPEED)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    protected void registerGoals() {
        // Only idle wandering and looking goals; riding and flight are driven entirely by travel.
        goalSelector.addGoal(6, new RandomStrollGoal(this, 0.85D));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DISMISS_TICKS, 0);
        builder.define(AIRBORNE, false);
        builder.define(VARIANT, WhistleItem.ChocoboVariant.YELLOW.ordinal());
    }

    public boolean isDismissing() {
        return this.entityData.get(DISMISS_TICKS) > 0;
    }

    public boolean isAirborne() {
        return this.entityData.get(AIRBORNE);
    }

    public WhistleItem.ChocoboVariant getVariant() {
        // Clamping keeps a bad synced integer from throwing; for example 99 maps to the last
        // variant and -3 to the first.
        int index = Mth.clamp(this.entityData.get(VARIANT), 0, WhistleItem.ChocoboVariant.values().length - 1);
        return WhistleItem.ChocoboVariant.values()[index];
    }

    public void setVariant(WhistleItem.ChocoboVariant variant) {
        this.entityData.set(VARIANT, variant.ordinal());
    }

    private WhistleItem.ChocoboVariant chooseWildVariant() {
        // roll is in 0..99 and each check is cumulative; roll 72 fails the first test and returns
        // WHITE.
        int roll = this.random.nextInt(100);
        if (roll < 70) return WhistleItem.ChocoboVariant.YELLOW;   // 70%
        if (roll < 75) return WhistleItem.ChocoboVariant.WHITE;    //  5%
        if (roll < 80) return WhistleItem.ChocoboVariant.BLACK;    //  5%
        if (roll < 85) return WhistleItem.ChocoboVariant.RED;      //  5%
        if (roll < 90) return WhistleItem.ChocoboVariant.BLUE;     //  5%
        if (roll < 95) return WhistleItem.ChocoboVariant.GREEN;    //  5%
        return WhistleItem.ChocoboVariant.PINK;                    //  5%
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, groupData);

        // Only a mob with no owner at this point gets a random variant; one that already has an
        // owner keeps the variant set on it.
        if (this.isWild()) {
            setVariant(chooseWildVariant());
        }

        return result;
    }


    /**
     * The synced flag and no-gravity always change together. On landing, pitch and fall distance
     * are reset so nothing from the flight carries over.
     */
    protected void setAirborne(boolean airborne) {
        this.entityData.set(AIRBORNE, airborne);
        this.setNoGravity(airborne);

        if (!airborne) {
            this.setXRot(0.0F);
            this.fallDistance = 0.0D;
        }
    }

    /**
     * Both dismissal checks hold only for owned mobs; wild ones stay when left alone.
     */
    protected boolean shouldAutoDismissWithoutPassenger() {
        return !this.isWild();
    }

    protected boolean shouldDismissOnPassengerRemoved() {
        return !this.isWild();
    }

    /**
     * A press re-arms the request to 5 ticks and never clears it; travel consumes it.
     */
    public void applyFlightInput(boolean flapPressed, boolean descendHeld) {
        if (flapPressed) {
            this.flapRequestTicks = FLAP_REQUEST_TICKS;
        }

        this.descendHeld = descendHeld;
    }

    public void beginDismissal() {
        // Repeated calls do nothing, so the countdown cannot restart while it is running.
        if (this.isDismissing()) {
            return;
        }

        this.setAirborne(false);
        this.entityData.set(DISMISS_TICKS, 20);

        // Push slightly "up and away" when dismissed
        Vec3 forward = Vec3.directionFromRotation(0.0F, this.getYRot()).scale(-0.22D);
        this.setDeltaMovement(forward.x, 0.02D, forward.z);
        // hurtMarked forces the new velocity to be sent to clients.
        this.hurtMarked = true;
    }

    @Nullable
    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public boolean isWild() {
        return this.ownerUuid == null;
    }

    @Override
    public void tick() {
        // super.tick runs movement, including travel, before the timers below count down, so a
        // flap queued this tick is seen by travel first.
        super.tick();

        if (this.flapRequestTicks > 0) {
            this.flapRequestTicks--;
        }

        if (this.flapCooldownTicks > 0) {
            this.flapCooldownTicks--;
        }

        if (this.isDismissing()) {
            this.tickDismissal();
            return;
        }

        // Re-applies no-gravity from the synced flag each tick, so a side that only received the
        // flag still matches. Zeroing fall distance keeps it from building up at all.
        this.setNoGravity(this.isAirborne());
        this.fallDistance = 0.0D;

        // The tickCount grace period gives a freshly spawned owned mob time to take its rider
        // before it would dismiss itself.
        if (!this.level().isClientSide()
            && this.shouldAutoDismissWithoutPassenger()
            && this.tickCount > 10
            && this.getPassengers().isEmpty()) {
            this.beginDismissal();
            return;
        }

        if (this.isAirborne()) {
            // Water or lava ends flight directly, without land's braking. The 0.08 limit on ground
            // contact keeps a takeoff that is still rising from being landed at once.
            if (this.isInWater() || this.isInLava()) {
                this.setAirborne(false);
            } else if (this.onGround() && this.getDeltaMovement().y <= 0.08D) {
                this.land();
            }
        }
    }

    private void tickDismissal() {
        // Server only, every other tick: two cloud particles at 60% of body height.
        if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel && this.tickCount % 2 == 0) {
            serverLevel.sendParticles(
                    ParticleTypes.CLOUD,
                    this.getX(),
                    this.getY() + this.getBbHeight() * 0.6D,
                    this.getZ(),
                    2,
                    0.12D,
                    0.18D,
                    0.12D,
                    0.01D
            );
        }

        // Motion fades out: 10% horizontal and 2% vertical loss per tick.
        this.setDeltaMovement(this.getDeltaMovement().multiply(0.90D, 0.98D, 0.90D));

        int ticks = this.entityData.get(DISMISS_TICKS) - 1;
        this.entityData.set(DISMISS_TICKS, ticks);
        if (ticks <= 0) {
            this.discard();
        }
    }

    private void land() {
        this.setAirborne(false);
        // Clearing descend keeps a held descend key from carrying into the next flight.
        this.descendHeld = false;
        // Keeps 72% of horizontal speed so touchdown brakes without a hard stop.
        this.setDeltaMovement(this.getDeltaMovement().multiply(0.72D, 1.0D, 0.72D));
        this.hurtMarked = true;
    }

    @Override
    protected void removePassenger(Entity passenger) {
        super.removePassenger(passenger);
        // Clears inputs so a stale flap or descend can't affect the next rider.
        this.descendHeld = false;
        this.flapRequestTicks = 0;

        // Only a leaving player starts dismissal, and only on the server.
        if (!this.level().isClientSide() && passenger instanceof Player && this.shouldDismissOnPassengerRemoved()) {
            this.beginDismissal();
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldStack = player.getItemInHand(hand);

        // Gysahl greens only work on wild chocobos; any other item, or an owned mob, falls through
        // to the default interaction.
        if (heldStack.getItem() == ModItems.GYSAHL_GREEN.get() && this.isWild()) {
            // The client returns early with success; the item use and the random drop happen only
            // on the server.
            if (this.level().isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            if (!player.getAbilities().instabuild) {
                heldStack.consume(1, player);
            }

            this.playSound(SoundEvents.GENERIC_EAT.value(), 0.5F, 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);

            // 20% chance per feeding to drop the feather that matches this mob's variant, with
            // happy particles.
            if (this.random.nextFloat() < GYSAHL_FEATHER_CHANCE && this.level() instanceof ServerLevel serverLevel) {
                this.spawnAtLocation(serverLevel, new ItemStack(ModItems.getFeatherForVariant(this.getVariant())));
                serverLevel.sendParticles(
                        ParticleTypes.HAPPY_VILLAGER,
                        this.getX(),
                        this.getY() + this.getBbHeight() * 0.7D,
                        this.getZ(),
                        5,
                        0.25D,
                        0.2D,
                        0.25D,
                        0.01D
                );
            }

            return InteractionResult.CONSUME;
        }

        return super.mobInteract(player, hand);
    }


    @Override
    public void travel(Vec3 movementInput) {
        // While dismissing, existing velocity still runs through normal physics but with no input.
        if (this.isDismissing()) {
            super.travel(Vec3.ZERO);
            return;
        }

        LivingEntity passenger = this.getControllingPassenger();
        // Only a player in control gets custom movement; otherwise flight state is cleared and
        // default AI movement runs.
        if (this.isAlive() && passenger instanceof Player rider) {
            this.syncRiderRotation(rider);

            // Strafing is halved and backing up is slowed to a quarter.
            float sideways = rider.xxa * 0.5F;
            float forward = rider.zza;
            if (forward < 0.0F) {
                forward *= 0.25F;
            }

            // A flap pressed while falling, for example after walking off a ledge, restarts flight
            // in mid-air.
            if (!this.isAirborne() && this.shouldRecoverFlight()) {
                this.setAirborne(true);
            }

            if (this.isAirborne()) {
                this.travelAir(rider, sideways, forward);
            } else {
                this.travelGround(rider, sideways, forward);
            }
            return;
        }

        this.setAirborne(false);
        this.descendHeld = false;
        super.travel(movementInput);
    }

    private void syncRiderRotation(Player rider) {
        // Turn cap per tick: 11 degrees when moving on the ground, 7.5 in the air, and 6.5 when
        // nearly still (horizontal speed under 0.05 blocks per tick).
        float maxTurn = 11.0F;

        if (this.isAirborne()) {
            maxTurn = 7.5F;
        } else if (this.getDeltaMovement().horizontalDistanceSqr() < 0.0025D) {
            maxTurn = 6.5F;
        }

        float smoothedYaw = stepAngle(this.getYRot(), rider.getYRot(), maxTurn);
        this.setYRot(smoothedYaw);
        this.setYBodyRot(smoothedYaw);
        this.setYHeadRot(smoothedYaw);

    }

    private static float stepAngle(float current, float target, float maxStep) {
        // wrapDegrees takes the short way round: current 170, target -170 gives delta 20, clamped
        // to 11, so the result is 181.
        float delta = Mth.wrapDegrees(target - current);
        return current + Mth.clamp(delta, -maxStep, maxStep);
    }

    // Rider inputs temporarily queue a flight action. If we're grounded, the next travel tick turns it into a takeoff.
    private void travelGround(Player rider, float sideways, float forward) {
        this.setNoGravity(false);
        this.setXRot(0.0F);

        // Sprinting scales 0.32 to 0.432.
        double speed = this.getAttributeValue(Attributes.MOVEMENT_SPEED);

        if (rider.isSprinting()) {
            speed *= SPRINT_MULTIPLIER;
        }

        this.setSpeed((float) speed);

        // A queued flap on the ground launches this tick and skips walking.
        if (this.shouldLaunch()) {
            this.setAirborne(true);

            // Counts as a running takeoff when forward input is above 0.15 or horizontal speed is
            // above about 0.12. That gives a 0.70 boost instead of 0.18, and sprinting makes it
            // 0.77.
            boolean takeoffRun = forward > 0.15F || this.getDeltaMovement().horizontalDistanceSqr() > 0.015D;
            double launchBoost = takeoffRun ? TAKEOFF_FORWARD_BOOST : HOP_FORWARD_BOOST;
            if (rider.isSprinting()) {
                launchBoost *= 1.10D;
            }

            Vec3 launch = this.horizontalForwardVector().scale(launchBoost);
            // Keeps 35% of current horizontal speed, drops vertical motion, then adds the forward
            // boost and 1.15 upward; that upward speed is far above the 0.08 landing limit.
            Vec3 velocity = this.getDeltaMovement().multiply(0.35D, 0.0D, 0.35D).add(launch.x, TAKEOFF_VERTICAL_BOOST, launch.z);
            this.setDeltaMovement(velocity);
            this.hurtMarked = true;
            this.fallDistance = 0.0D;
            return;
        }

        // The rider's strafe and forward inputs feed the normal ground movement at the speed set
        // above.
        super.travel(new Vec3(sideways, 0.0D, forward));
    }

    private boolean shouldLaunch() {
        // shouldLaunch fires only on the ground; shouldRecoverFlight fires only off the ground
        // when not rising faster than 0.08.
        return this.flapRequestTicks > 0 && this.onGround();
    }

    private boolean shouldRecoverFlight() {
        return this.flapRequestTicks > 0 && !this.onGround() && this.getDeltaMovement().y < 0.08D;
    }

    private void travelAir(Player rider, float sideways, float forward) {
        this.fallDistance = 0.0D;
        this.setNoGravity(true);
        // Body pitch follows 35% of the rider's pitch, capped at 20 degrees either way.
        this.setXRot(Mth.clamp(rider.getXRot() * 0.35F, -20.0F, 20.0F));

        Vec3 velocity = this.getDeltaMovement();
        Vec3 forwardVec = this.horizontalForwardVector();
        // Horizontal vector perpendicular to forward, scaled below by the rider's strafe input.
        Vec3 rightVec = new Vec3(forwardVec.z, 0.0D, -forwardVec.x);

        // There is always a little idle thrust: 0.016, rising to 0.064 at full forward and 0.076
        // when sprinting. Backward input adds nothing.
        double thrust = AIR_IDLE_ACCEL + Math.max(0.0F, forward) * AIR_FORWARD_ACCEL;
        if (rider.isSprinting()) {
            thrust += 0.012D;
        }

        velocity = velocity.add(forwardVec.scale(thrust));
        velocity = velocity.add(rightVec.scale(sideways * AIR_STRAFE_ACCEL));

        // Flight gravity is 0.028 per tick. Looking up past -12 degrees adds 0.018 lift, and
        // looking down past 18 degrees takes off 0.024.
        double vertical = velocity.y - AIR_GRAVITY;
        if (rider.getXRot() < -12.0F) {
            vertical += AIR_LOOK_UP_BONUS;
        } else if (rider.getXRot() > 18.0F) {
            vertical -= AIR_LOOK_DOWN_BONUS;
        }

        if (this.consumeFlap()) {
            // A flap lifts vertical speed to at least 0.35 and then adds 0.40; a fall at -0.3
            // becomes 0.75.
            vertical = Math.max(vertical, 0.35D) + 0.40D;
            if (ChocoboSoundSettings.isKwehEnabled()) {
                this.playSound(ModSounds.KWEH.get(), 0.18F, 1.25F);
            }
        }

        if (this.descendHeld) {
            vertical -= AIR_DESCEND_ACCEL;
        }

        // Clamp, then drag: the fastest fall is -0.68 times 0.96, about -0.65, and horizontal
        // speed keeps 93% per tick.
        vertical = Mth.clamp(vertical, AIR_MAX_FALL, AIR_MAX_RISE);
        velocity = new Vec3(velocity.x * AIR_HORIZONTAL_DRAG, vertical * AIR_VERTICAL_DRAG, velocity.z * AIR_HORIZONTAL_DRAG);

        this.setDeltaMovement(velocity);
        // Moves here directly instead of calling super.travel, so vanilla friction and gravity are
        // not applied as well.
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.hurtMarked = true;

        if (this.horizontalCollision) {
            // Hitting a wall cuts horizontal speed to 60% and vertical speed to 85%.
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.60D, 0.85D, 0.60D));
        }

        if (this.onGround() && this.getDeltaMovement().y <= 0.08D) {
            this.land();
        }
    }

    private boolean consumeFlap() {
        // Needs both a queued request and an expired cooldown. A press during cooldown counts only
        // if the cooldown ends within the 5-tick request window.
        if (this.flapRequestTicks > 0 && this.flapCooldownTicks <= 0) {
            this.flapRequestTicks = 0;
            this.flapCooldownTicks = FLAP_COOLDOWN_TICKS;
            return true;
        }
        return false;
    }

    @Override
    public boolean onClimbable() {
        return false;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Holds exactly one passenger, and it must be a player.
        return this.getPassengers().isEmpty() && passenger instanceof Player;
    }

    @Nullable
    @Override
    public LivingEntity getControllingPassenger() {
        return this.getFirstPassenger() instanceof LivingEntity living ? living : null;
    }

    @Override
    protected float getRiddenSpeed(Player rider) {
        // A fixed value; the sprint boost is applied separately in travelGround.
        return (float) BASE_RIDE_SPEED;
    }

    private Vec3 horizontalForwardVector() {
        // Unit vector from yaw alone: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0).
        float yawRad = this.getYRot() * Mth.DEG_TO_RAD;
        return new Vec3(-Mth.sin(yawRad), 0.0D, Mth.cos(yawRad));
    }

    public float getWingAnimationSpeed() {
        if (!this.isAirborne()) {
            return 0.0F;
        }

        double horizontalSpeed = this.getDeltaMovement().horizontalDistance();
        // Zero on the ground. In the air: 1.10 plus 3.2 times horizontal speed, plus 0.75 just
        // after a flap, clamped to 1.10..2.35. At speed 0.2 that is 1.74, or 2.49 capped to 2.35
        // right after a flap.
        return (float) Mth.clamp(1.10D + horizontalSpeed * 3.20D + (this.flapCooldownTicks > 4 ? 0.75D : 0.0D), 1.10D, 2.35D);
    }

    public float getWingAnimationStrength() {
        if (!this.isAirborne()) {
            return 0.0F;
        }

        double verticalMotion = Math.abs(this.getDeltaMovement().y);
        // At vertical speed 0.2 the value is 0.83; adding the 0.28 flap bonus gives 1.11, which is
        // capped to 1.0.
        return (float) Mth.clamp(0.45D + verticalMotion * 1.90D + (this.descendHeld ? 0.18D : 0.0D) + (this.flapCooldownTicks > 4 ? 0.28D : 0.0D), 0.45D, 1.0D);
    }

    @Override
    public boolean isPushable() {
        return true;
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        // Puts the dismounting rider 0.25 higher than the default spot.
        return super.getDismountLocationForPassenger(passenger).add(0.0D, 0.25D, 0.0D);
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scaleFactor) {
        return new Vec3(0.0D, SEAT_Y, SEAT_Z);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (!this.hasPassenger(passenger)) {
            return;
        }

        // Seat offset rotated by yaw: at yaw 0 the rider sits 0.625 up and 0.48 toward -z, behind
        // the forward direction.
        Vec3 offset = new Vec3(0.0D, SEAT_Y, SEAT_Z).yRot(-this.getYRot() * Mth.DEG_TO_RAD);
        moveFunction.accept(passenger, this.getX() + offset.x, this.getY() + offset.y, this.getZ() + offset.z);
    }

    @Override
    public boolean canBeControlledByRider() {
        return true;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        // The chocobo never takes fall damage.
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns for being far from players.
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (this.ownerUuid != null) {
            output.store("Owner", UUIDUtil.CODEC, this.ownerUuid);
        }
        // Saving both name and index lets loading fall back to the index when the name is not a
        // known variant.
        output.putString("Variant", this.getVariant().name());
        output.putInt("VariantId", this.entityData.get(VARIANT));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing owner loads as null, so the mob becomes wild.
        this.ownerUuid = input.read("Owner", UUIDUtil.CODEC).orElse(null);

        Optional<String> storedVariant = input.getString("Variant");
        if (storedVariant.isPresent()) {
            try {
                this.setVariant(WhistleItem.ChocoboVariant.valueOf(storedVariant.get()));
                return;
            } catch (IllegalArgumentException ignored) {
            }
        }

        int variantId = input.getIntOr("VariantId", 0);
        WhistleItem.ChocoboVariant[] variants = WhistleItem.ChocoboVariant.values();
        // An out-of-range stored index falls back to the first declared variant.
        if (variantId < 0 || variantId >= variants.length) {
            variantId = 0;
        }
        this.setVariant(variants[variantId]);
    }

     @Override
     protected SoundEvent getAmbientSound() {
         // Returning null silences ambient, hurt and death sounds when the setting is off.
         return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
     }

     @Override
     protected SoundEvent getHurtSound(DamageSource source) {
         return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
     }

     @Override
     protected SoundEvent getDeathSound() {
         return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
     }

     @Override
     protected float getSoundVolume() {
         // Quiet volume for the ambient, hurt and death sounds; the flap sound passes its own
         // 0.18.
         return 0.16F;
     }
}
