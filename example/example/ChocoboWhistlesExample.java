package example;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;

import java.util.List;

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
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

// The start: plays the loader's part in the stand-in host (stubs/), then a whistle's summon, a flap and the dismissal.
public final class ChocoboWhistlesExample {
    private static IEventBus modBus;

    // Constructs the mod with a mod bus and posts the setup events, once per JVM (the registers are static).
    public static synchronized IEventBus loadMod() {
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            new ChocoboWhistlesMod(modBus);
            List.of(new RegisterEvent(), new RegisterPayloadHandlersEvent(), new EntityAttributeCreationEvent(), new RegisterSpawnPlacementsEvent(),
                new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES), new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS),
                new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers()).forEach(modBus::post);
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent());
        }
        return modBus;
    }

    // A single-player world: a server level with a dirt floor under y = 64, its player holding the stack, and the client side.
    public static ServerPlayer newWorld(ItemStack held) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.DIRT.defaultBlockState(), 3);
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
        return player;
    }

    // The client's own copy of the chocobo, ridden by the client player.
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
        String colour = args.length > 0 ? args[0] : "";
        loadMod();
        WhistleItem whistle = (WhistleItem) ModItems.ITEMS.getEntries().stream().filter(item -> item.getId().path().equals(colour + "_chocobo_whistle"))
            .findFirst().map(DeferredHolder::get).orElse(null);
        if (whistle == null) {
            System.out.println("Unknown colour '" + colour + "'; give one of: yellow, white, black, red, blue, green, pink");
            System.exit(2);
        }
        ServerPlayer player = newWorld(new ItemStack(whistle));
        ServerLevel level = (ServerLevel) player.level();
        System.out.println("Whistle: " + whistle.use(level, player, InteractionHand.MAIN_HAND));
        tick(level, 40);
        ChocoboEntity chocobo = (ChocoboEntity) player.getVehicle();
        System.out.println("Summoned: " + chocobo.getVariant() + " chocobo, owner: " + chocobo.getOwnerUuid() + ", rider: " + chocobo.getControllingPassenger().getUUID());

        double ground = chocobo.getY();
        rideOnClient(chocobo);
        Minecraft.getInstance().options.keyJump.setDown(true);
        Minecraft.getInstance().tick();
        tick(level, 4);
        System.out.println("Flap: height " + ground + " -> " + chocobo.getY() + ", airborne: " + chocobo.isAirborne());

        System.out.println("Whistle while riding: " + whistle.use(level, player, InteractionHand.MAIN_HAND));
        tick(level, 20);
        System.out.println("Dismissed: chocobo removed: " + chocobo.isRemoved() + ", player riding: " + (player.getVehicle() != null));
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.getServer().tick();
        }
    }
}
