package example;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: plays the loader's part for Chocobo Whistles in the stand-in host (stubs/), builds a
 * single-player world and runs a whistle's summon, a flap and the dismissal.
 */
public final class ChocoboWhistlesExample {
    private static IEventBus modBus;

    private ChocoboWhistlesExample() {
    }

    /** Constructs the mod with a mod bus and posts the setup events, once per JVM (the registers are static). */
    public static synchronized IEventBus loadMod() {
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            new ChocoboWhistlesMod(modBus);
            modBus.post(new RegisterEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new RegisterSpawnPlacementsEvent());
            modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES));
            modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS));
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent());
        }
        return modBus;
    }

    /** A new single-player world: a server level with a dirt floor under y = 64, its player holding the stack, and the client side. */
    public static ServerPlayer newWorld(ItemStack held) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        player.snapTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        server.getPlayerList().getPlayers().add(player);

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.singleplayerServer = server;
        minecraft.level = new Level(true);
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.player.setUUID(player.getUUID());
        minecraft.level.addFreshEntity(minecraft.player);
        return player;
    }

    /** The client's own copy of a chocobo, ridden by the client player. */
    public static ChocoboEntity rideOnClient(ChocoboEntity chocobo) {
        Minecraft minecraft = Minecraft.getInstance();
        ChocoboEntity copy = ModEntities.CHOCOBO.get().create(minecraft.level, EntitySpawnReason.LOAD);
        copy.snapTo(chocobo.getX(), chocobo.getY(), chocobo.getZ(), chocobo.getYRot(), 0.0F);
        copy.setOwnerUuid(chocobo.getOwnerUuid());
        minecraft.level.addFreshEntity(copy);
        minecraft.player.startRiding(copy, true, true);
        return copy;
    }

    public static void main(String[] args) {
        String colour = args.length > 0 ? args[0].toLowerCase(Locale.ROOT) : "yellow";
        if (Arrays.stream(WhistleItem.ChocoboVariant.values()).noneMatch(variant -> variant.name().equalsIgnoreCase(colour))) {
            System.out.println("Unknown colour '" + colour + "'. Accepted colours: "
                + Arrays.stream(WhistleItem.ChocoboVariant.values()).map(variant -> variant.name().toLowerCase(Locale.ROOT)).toList());
            System.exit(2);
        }

        loadMod();
        WhistleItem whistle = (WhistleItem) ModItems.ITEMS.getEntries().stream()
            .filter(holder -> holder.getId().path().equals(colour + "_chocobo_whistle"))
            .findFirst().orElseThrow().get();
        ServerPlayer player = newWorld(new ItemStack(whistle));
        ServerLevel level = (ServerLevel) player.level();
        MinecraftServer server = level.getServer();

        System.out.println("Whistle used: " + whistle.use(level, player, InteractionHand.MAIN_HAND));
        for (int tick = 0; tick < 40; tick++) {
            server.tick();
        }
        if (!(player.getVehicle() instanceof ChocoboEntity chocobo)) {
            System.out.println("No chocobo came.");
            System.exit(1);
            return;
        }
        System.out.println("Summoned a " + chocobo.getVariant().name().toLowerCase(Locale.ROOT) + " chocobo, owned by the player: "
            + player.getUUID().equals(chocobo.getOwnerUuid()) + ", ridden by the player: " + player.equals(chocobo.getControllingPassenger()));

        Minecraft minecraft = Minecraft.getInstance();
        rideOnClient(chocobo);
        double before = chocobo.getY();
        minecraft.options.keyJump.setDown(true);
        minecraft.tick();
        minecraft.options.keyJump.setDown(false);
        double highest = before;
        for (int tick = 0; tick < 10; tick++) {
            server.tick();
            highest = Math.max(highest, chocobo.getY());
        }
        System.out.printf(Locale.ROOT, "Height after the flap: %.2f -> %.2f (airborne: %s)%n", before, highest, chocobo.isAirborne());

        System.out.println("Whistle used while riding: " + whistle.use(level, player, InteractionHand.MAIN_HAND));
        for (int tick = 0; tick < 20 && !chocobo.isRemoved(); tick++) {
            server.tick();
        }
        System.out.println("Chocobo removed: " + chocobo.isRemoved() + ", player riding: " + (player.getVehicle() != null));
    }
}
