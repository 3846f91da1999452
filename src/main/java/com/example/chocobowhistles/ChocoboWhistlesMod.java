/*
 * Bootstraps the mod on NeoForge and runs the delayed whistle summon for chocobo mounts. The
 * constructor registers the deferred registers and event listeners, and on the client it also
 * passes the mod bus to the client setup. queueSummon stores one countdown per player in a shared
 * static list. Each post server tick decrements every countdown, and an entry that reaches zero
 * removes the player's owned chocobos in every level, spawns a new one in front of them and mounts
 * them on it. Flight input packets are forwarded to the chocobo only when the sender is steering
 * it.
 */
package com.example.chocobowhistles;

import com.example.chocobowhistles.block.ModBlocks;
import com.example.chocobowhistles.client.ChocoboWhistlesClient;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;
import com.example.chocobowhistles.network.Networking;
import com.example.chocobowhistles.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod(ChocoboWhistlesMod.MOD_ID)
public final class ChocoboWhistlesMod {
    public static final String MOD_ID = "chocobowhistles";

    /**
     * Shared by queueSummon, hasPendingSummon and the server tick; it holds at most one entry per
     * player UUID because queueSummon drops the old entry before adding a new one.
     */
    private static final List<PendingSummon> PENDING_SUMMONS = new ArrayList<>();

    public ChocoboWhistlesMod(IEventBus modBus) {
        ModSounds.SOUND_EVENTS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);

        modBus.addListener(Networking::onRegisterPayloadHandlers);
        modBus.addListener(this::onBuildCreativeTabContents);
        modBus.addListener(this::onEntityAttributes);
        modBus.addListener(this::onRegisterSpawnPlacements);
        NeoForge.EVENT_BUS.addListener(this::onServerTick);

        // Client setup is skipped on a dedicated server, so client-only classes are reached only
        // from the physical client.
        if (FMLEnvironment.getDist().isClient()) {
            ChocoboWhistlesClient.init(modBus);
        }
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        ModItems.addToCreativeTab(event);
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CHOCOBO.get(), ChocoboEntity.createAttributes().build());
    }

    private void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        event.register(
            ModEntities.CHOCOBO.get(),
            SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            ChocoboEntity::checkChocoboSpawnRules,
            RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    private void onServerTick(ServerTickEvent.Post event) {
        tickPendingSummons(event.getServer());
    }

    public static boolean hasPendingSummon(UUID playerUuid) {
        return PENDING_SUMMONS.stream().anyMatch(entry -> entry.playerUuid().equals(playerUuid));
    }

    public static void queueSummon(ServerPlayer player, int delayTicks, WhistleItem.ChocoboVariant variant) {
        // Whistling again replaces the earlier countdown instead of stacking a second summon.
        PENDING_SUMMONS.removeIf(entry -> entry.playerUuid().equals(player.getUUID()));
        // The delay is clamped to at least 1, so a delay of 0 or -5 still waits for the next post
        // server tick: 1 becomes 0 on the first tick and fires.
        PENDING_SUMMONS.add(new PendingSummon(player.getUUID(), Math.max(1, delayTicks), variant));
    }

    private static void tickPendingSummons(MinecraftServer server) {
        if (PENDING_SUMMONS.isEmpty()) {
            return;
        }

        // Surviving entries are gathered into a new list and swapped in after the loop instead of
        // being removed from the list while it is iterated.
        List<PendingSummon> remaining = new ArrayList<>();
        for (PendingSummon pending : PENDING_SUMMONS) {
            PendingSummon updated = pending.tick();
            if (updated.ticksLeft() > 0) {
                remaining.add(updated);
                continue;
            }

            // An entry that reaches zero is dropped whether or not the summon happens, so a player
            // who is offline, dead or not in a server level loses that summon.
            ServerPlayer player = server.getPlayerList().getPlayer(pending.playerUuid());
            if (player == null || !player.isAlive() || !(player.level() instanceof ServerLevel serverLevel)) {
                continue;
            }

            summonMount(serverLevel, player, pending.variant());
        }

        PENDING_SUMMONS.clear();
        PENDING_SUMMONS.addAll(remaining);
    }

    private static void summonMount(ServerLevel level, ServerPlayer player, WhistleItem.ChocoboVariant variant) {
        MinecraftServer server = level.getServer();
        if (server != null) {
            // Chocobos this player already owns in any dimension are removed first, so the new
            // mount replaces the old one.
            dismissOwnedChocobos(server, player.getUUID());
        }

        ChocoboEntity chocobo = ModEntities.CHOCOBO.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (chocobo == null) {
            return;
        }

        // The spawn point is 1.2 blocks along the player's facing: yaw 0 gives sin 0 = 0 and cos 0
        // = 1, so the chocobo appears at z + 1.2; yaw 90 puts it at x - 1.2.
        float yaw = player.getYRot();
        double spawnDistance = 1.2D;
        double radians = Math.toRadians(yaw);
        double spawnX = player.getX() - Math.sin(radians) * spawnDistance;
        double spawnZ = player.getZ() + Math.cos(radians) * spawnDistance;

        chocobo.snapTo(spawnX, player.getY(), spawnZ, yaw, 0.0F);
        chocobo.setYHeadRot(yaw);
        chocobo.setYBodyRot(yaw);
        // dismissOwnedChocobos later matches on this owner UUID; persistence keeps the summoned
        // mount from despawning like an ordinary mob.
        chocobo.setOwnerUuid(player.getUUID());
        chocobo.setVariant(variant);
        chocobo.setPersistenceRequired();

        level.addFreshEntity(chocobo);
        player.startRiding(chocobo, true, true);
    }

    public static void dismissOwnedChocobos(MinecraftServer server, UUID ownerUuid) {
        for (ServerLevel level : server.getAllLevels()) {
            // The box spans ±30,000,000 horizontally and the level's full height, so only the
            // owner filter limits the match; a chocobo with no owner never matches because
            // equals(null) is false.
            List<ChocoboEntity> chocobos = level.getEntitiesOfClass(
                ChocoboEntity.class,
                new AABB(-30_000_000.0D, level.getMinY(), -30_000_000.0D, 30_000_000.0D, level.getMaxY() + 1.0D, 30_000_000.0D),
                entity -> ownerUuid.equals(entity.getOwnerUuid())
            );

            for (ChocoboEntity chocobo : chocobos) {
                chocobo.discard();
            }
        }
    }

    public static void handleFlightInput(ServerPlayer player, ChocoboFlightInputPayload payload) {
        // Packets are ignored from a player who is not riding a chocobo, or who rides one without
        // being the passenger that steers it.
        if (player.getVehicle() instanceof ChocoboEntity chocobo
            && player.equals(chocobo.getControllingPassenger())) {
            chocobo.applyFlightInput(payload.flapPressed(), payload.descendHeld());
        }
    }

    /**
     * Immutable countdown entry; tick returns a copy with one tick less, which is why the loop
     * collects the updated copies.
     */
    private record PendingSummon(UUID playerUuid, int ticksLeft, WhistleItem.ChocoboVariant variant) {
        private PendingSummon tick() {
            return new PendingSummon(playerUuid, ticksLeft - 1, variant);
        }
    }
}
