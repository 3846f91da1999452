/*
 * Loads the chocobo whistle mod once, builds a small world around a player, and drives a summon, a
 * flap and a dismissal from the command line. loadMod creates the mod bus, constructs the mod on
 * it and posts the registration, payload, attribute, spawn, creative tab and renderer events.
 * newWorld then builds a server, level and player and points the Minecraft client singleton at
 * them. main looks up a whistle by colour, uses it, advances the server, mirrors the summoned
 * chocobo into the client level with rideOnClient, holds jump to flap, and uses the whistle again.
 * rideOnClient reads minecraft.level and minecraft.player, so newWorld must run first.
 */
package example;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.*;
import com.example.chocobowhistles.item.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

// The start: loads the mod in the stand-in host, then summons, flaps and dismisses.
public final class ChocoboWhistlesExample {
    /**
     * Null until the first loadMod call, and then reused by every later call, including the test
     * class's helpers and its calls that post fresh events.
     */
    private static IEventBus modBus;

    public static IEventBus loadMod() {
        // The guard stops the mod from being constructed and its registration events from being
        // posted twice on later calls.
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            new ChocoboWhistlesMod(modBus);
            // Each event goes to the mod's own bus so its listeners can fill in registries,
            // payload handlers, attributes, spawn rules, both creative tabs, model layers and
            // renderers.
            List.of(new RegisterEvent(), new RegisterPayloadHandlersEvent(), new EntityAttributeCreationEvent(), new RegisterSpawnPlacementsEvent(),
                new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES), new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS),
                new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers()).forEach(modBus::post);
            // Client commands are posted on the NeoForge game bus, not on the mod bus.
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent());
        }
        return modBus;
    }

    /**
     * Returns the server-side player holding the given stack in its main hand, and links the
     * client singleton to the same server.
     */
    public static ServerPlayer newWorld(ItemStack held) {
        loadMod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        // Lays a 33 by 33 dirt floor at y 63, from -16 to 16 on each axis, so the player placed at
        // y 64 below stands on it.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        // Centre of block (0, 0) at height 64, just above the dirt, with yaw and pitch 0.
        player.snapTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        // The player is put in the server's player list as well as in the level.
        server.getPlayerList().getPlayers().add(player);

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.singleplayerServer = server;
        minecraft.level = new Level(true);
        minecraft.player = new LocalPlayer(minecraft.level);
        // The client player gets the server player's UUID, so the two copies of the player share
        // one identity.
        minecraft.player.setUUID(player.getUUID());
        return player;
    }

    /**
     * Creates a second ChocoboEntity in the client level at the server chocobo's position and yaw,
     * with pitch 0, and seats the client player on it. The server chocobo is left as it is, so
     * after creation the two copies share nothing beyond their starting pose.
     */
    public static ChocoboEntity rideOnClient(ChocoboEntity chocobo) {
        Minecraft minecraft = Minecraft.getInstance();
        ChocoboEntity copy = ModEntities.CHOCOBO.get().create(minecraft.level, EntitySpawnReason.LOAD);
        copy.snapTo(chocobo.getX(), chocobo.getY(), chocobo.getZ(), chocobo.getYRot(), 0.0F);
        minecraft.level.addFreshEntity(copy);
        minecraft.player.startRiding(copy, true, true);
        return copy;
    }

    public static void main(String[] args) {
        loadMod();
        String colour = args.length > 0 ? args[0] : "";
        // Finds the registered item whose path is the colour plus "_chocobo_whistle"; for example,
        // "red" gives red_chocobo_whistle.
        Item whistle = ModItems.ITEMS.getEntries().stream().filter(item -> item.getId().path().equals(colour + "_chocobo_whistle"))
            .findFirst().map(DeferredHolder::get).orElse(null);
        // An unmatched colour prints the accepted names and exits with status 2 before any world
        // is built.
        if (whistle == null) {
            System.out.println("Unknown colour '" + colour + "'; colours: yellow, white, black, red, blue, green, pink");
            System.exit(2);
        }
        ServerPlayer player = newWorld(new ItemStack(whistle));
        System.out.println("Whistle: " + whistle.use(player.level(), player, InteractionHand.MAIN_HAND));
        // The test shows the chocobo arrives on the 40th tick and not before, so with fewer ticks
        // getVehicle would still be null here.
        tick(player, 40);
        ChocoboEntity chocobo = (ChocoboEntity) player.getVehicle();
        System.out.println("Summoned: " + chocobo.getVariant() + " chocobo, owner " + chocobo.getOwnerUuid() + ", rider " + player.getUUID());
        // The starting height is recorded so the flap's climb can be printed against it.
        double ground = chocobo.getY();
        rideOnClient(chocobo);
        // The jump key is held down, a client tick reads it, and the next four server ticks let
        // the server chocobo rise.
        Minecraft.getInstance().options.keyJump.setDown(true);
        Minecraft.getInstance().tick();
        tick(player, 4);
        System.out.println("Flap: height " + ground + " -> " + chocobo.getY());
        // Using the whistle while mounted dismisses the chocobo; the test shows it is removed 20
        // server ticks later, which is what the next tick call waits for.
        System.out.println("Whistle while riding: " + whistle.use(player.level(), player, InteractionHand.MAIN_HAND));
        tick(player, 20);
        System.out.println("Dismissed: chocobo removed " + chocobo.isRemoved() + ", player riding " + (player.getVehicle() != null));
    }

    /**
     * Advances the player's server by the given number of ticks, one full server tick per loop.
     */
    public static void tick(ServerPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ((ServerLevel) player.level()).getServer().tick();
        }
    }
}
