/*
 * JUnit tests that run the loaded mod through whole game flows. Each test gets a new world from
 * newWorld with a pink whistle in hand, and the tests cover registration and assets; summoning,
 * riding, flying, rendering, music and dismissing; wild spawning, feeding and saving; the sound
 * commands; and seed planting and growth. The helpers whistle, chocobo, read and plant shorten the
 * repeated calls. The mod bus, the Minecraft singleton and ChocoboSoundSettings are shared across
 * tests, so any test that turns a sound setting off switches it back on before it ends.
 */
package com.example.chocobowhistles.entity;

import static example.ChocoboWhistlesExample.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EntitySpawnReason.NATURAL;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocobowhistles.*;
import com.example.chocobowhistles.block.ModBlocks;
import com.example.chocobowhistles.client.*;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;
import com.example.chocobowhistles.sound.ModSounds;
import com.mrcrayfish.controllable.client.binding.ButtonBindings;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import org.junit.jupiter.api.Test;

class ChocoboWhistlesTest {
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * JUnit 5 makes a new instance for each test method by default, so these initialisers give
     * each test a new world and player.
     */
    private final ServerPlayer player = newWorld(new ItemStack(ModItems.PINK_CHOCOBO_WHISTLE.get()));
    private final ServerLevel level = (ServerLevel) player.level();

    /**
     * Uses the pink whistle item directly from the main hand and returns its result, so its
     * cooldown and summon apply to this test's player.
     */
    private InteractionResult whistle() {
        return ModItems.PINK_CHOCOBO_WHISTLE.get().use(level, player, MAIN_HAND);
    }

    /**
     * Spawns an unowned chocobo at the player's own spot, (0.5, 64, 0.5), with the NATURAL spawn
     * reason.
     */
    private ChocoboEntity chocobo() {
        var chocobo = ModEntities.CHOCOBO.get().create(level, NATURAL);
        chocobo.snapTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(chocobo);
        return chocobo;
    }

    /**
     * Reads a text asset under assets/chocobowhistles with the platform charset; a missing file
     * makes getResourceAsStream return null, so readAllBytes throws and the test fails.
     */
    private static String read(String resource) throws Exception {
        return new String(ChocoboWhistlesTest.class.getResourceAsStream("/assets/chocobowhistles/" + resource).readAllBytes());
    }

    /**
     * The tools tab must hold exactly the first seven registered items, in registration order. The
     * ingredients tab must start with the items at indices 14, 15 and 7, in that order. Every item
     * needs a lang key and item and model files, and every sound needs a sounds.json entry and an
     * Ogg file.
     */
    @Test
    void loadsTheModWithItsTabsAndResources() throws Exception {
        var items = ModItems.ITEMS.getEntries().stream().map(item -> item.get()).toList();
        assertEquals(items.subList(0, 7), loadMod().post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).accepted);
        assertEquals(List.of(items.get(14), items.get(15), items.get(7)), loadMod().post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS)).accepted.subList(0, 3));
        for (var item : ModItems.ITEMS.getEntries()) {
            String id = item.getId().path();
            // These are substring checks only, so a file passes when it merely mentions the id.
            assertTrue(read("lang/en_us.json").contains("item.chocobowhistles." + id) && read("items/" + id + ".json").contains(id) && read("models/item/" + id + ".json").contains(id));
        }
        for (var sound : ModSounds.SOUND_EVENTS.getEntries()) {
            // A valid Ogg file starts with the "OggS" capture pattern, and those four ASCII bytes
            // survive the String conversion in read.
            assertTrue(read("sounds.json").contains(sound.getId().toString()) && read("sounds/" + sound.getId().path() + ".ogg").startsWith("OggS"));
        }
        // The two ".." steps lead from assets/chocobowhistles up to the resource root, where
        // META-INF lives.
        assertTrue(read("../../META-INF/neoforge.mods.toml").contains("modId = \"" + ChocoboWhistlesMod.MOD_ID));
    }

    /**
     * Follows one chocobo from summon to dismissal, passing through forward movement, flying from
     * client input, rendering, ride music and fall landing.
     */
    @Test
    void whistleSummonsAChocoboToRideFlyFromTheClientHearSeeAndDismiss() {
        // An older chocobo owned by this player but ridden by another player checks that a new
        // summon still removes it.
        var older = chocobo();
        older.setOwnerUuid(player.getUUID());
        new ServerPlayer(level).startRiding(older, true, true);
        // The second use in the same tick fails; the 40-tick cooldown checked next has already
        // started.
        assertEquals(List.of(CONSUME, FAIL), List.of(whistle(), whistle()));
        assertTrue(level.playedSounds.contains(ModSounds.SIFFLET.get()) && player.getCooldowns().getCooldownTicks(ModItems.PINK_CHOCOBO_WHISTLE.get()) == 40);
        // After 39 ticks the player is still on foot, and on the 40th the new chocobo arrives with
        // them mounted. It is persistent, owned, pink, and sits at z 1.7, which is 1.2 blocks
        // ahead of the player's z of 0.5.
        tick(player, 39);
        assertNull(player.getVehicle());
        tick(player, 1);
        var chocobo = (ChocoboEntity) player.getVehicle();
        assertTrue(older.isRemoved() && chocobo.isPersistenceRequired() && player.getUUID().equals(chocobo.getOwnerUuid()) && chocobo.getZ() == 1.7D);
        assertSame(ChocoboVariant.PINK, chocobo.getVariant());

        // Full forward input while sprinting moves 0.32 times 1.35 per tick, so z goes from 1.7 to
        // 2.132 in one tick.
        player.zza = 1.0F;
        player.setSprinting(true);
        tick(player, 1);
        assertEquals(1.7D + 0.32D * 1.35D, chocobo.getZ(), 1.0E-6);

        // With the rider turned to yaw 90 and jump held for two client ticks, one server tick
        // makes both copies airborne with upward speed above 1. The chocobo's yaw is 11 after that
        // tick, not the rider's 90.
        var clientChocobo = rideOnClient(chocobo);
        player.setYRot(90.0F);
        minecraft.options.keyJump.setDown(true);
        minecraft.tick();
        minecraft.tick();
        tick(player, 1);
        assertTrue(chocobo.isAirborne() && clientChocobo.isAirborne() && chocobo.getDeltaMovement().y > 1.0D && chocobo.getYRot() == 11.0F);
        // The renderer is built from a fresh post of RegisterRenderers, with a Context over the
        // layers from a fresh post of RegisterLayerDefinitions, so both listeners must register
        // again on every post.
        var renderer = (ChocoboRenderer) loadMod().post(new EntityRenderersEvent.RegisterRenderers()).renderers.get(ModEntities.CHOCOBO.get())
            .create(new EntityRendererProvider.Context(loadMod().post(new EntityRenderersEvent.RegisterLayerDefinitions()).layers));
        var state = renderer.createRenderState();
        var wing = renderer.getModel().root().getChild("body").getChild("left_wing");
        renderer.extractRenderState(chocobo, state, 0.0F);
        renderer.getModel().setupAnim(state);
        assertTrue(state.airborne && state.mounted && wing.zRot != 0.0F);
        assertEquals(ChocoboWhistlesMod.id("textures/entity/pink_chocobo.png"), renderer.getTextureLocation(state));
        // Running setupAnim again with airborne false brings the wing's zRot back to 0, so the
        // flap angle is derived from the state on each call and not kept from the last one.
        state.airborne = false;
        renderer.getModel().setupAnim(state);
        assertEquals(0.0F, wing.zRot);
        // The ride music is the first playing sound, loops, and is tied to the client chocobo.
        // Turning music off stops it within one client tick, and the setting is switched back on
        // at once for the tests that follow.
        var music = (RideMusicSoundInstance) minecraft.getSoundManager().playing.get(0);
        assertTrue(music.isLooping() && music.getChocobo() == clientChocobo);
        ChocoboSoundSettings.set("music", false);
        minecraft.tick();
        ChocoboSoundSettings.set("music", true);
        assertTrue(music.isStopped());

        // The rider lets go of forward and jump and the server runs 10 ticks before the sound list
        // is cleared, so only sounds from the controller jump below are counted.
        player.zza = 0.0F;
        minecraft.options.keyJump.setDown(false);
        minecraft.tick();
        tick(player, 10);
        level.playedSounds.clear();
        ButtonBindings.JUMP.setPressed(true);
        minecraft.tick();
        for (int i = 0; i < 2; i++) {
            tick(player, 1);
            // The list still holds a single kweh after the second tick, so jumping again through
            // applyFlightInput inside the cooldown plays no second kweh.
            assertEquals(List.of(ModSounds.KWEH.get()), level.playedSounds, "Controllable's jump flaps, then its cooldown");
            chocobo.applyFlightInput(true, false);
        }
        ButtonBindings.JUMP.setPressed(false);
        chocobo.applyFlightInput(false, true);
        tick(player, 20);
        // Twenty ticks later the chocobo is no longer airborne, and a 30-block fall reports no
        // damage.
        assertFalse(chocobo.isAirborne() || chocobo.causeFallDamage(30.0D, 1.0F, null));

        // About 74 server ticks have passed since the first use (39 + 1 + 1 + 1 + 10 + 2 + 20), so
        // the 40-tick cooldown is over and the whistle works again.
        assertEquals(SUCCESS_SERVER, whistle());
        minecraft.player.stopRiding();
        minecraft.tick();
        // During the first 19 ticks the chocobo stays in the world after the rider has got off and
        // the music has stopped. It is removed with cloud particles only on the 20th tick.
        tick(player, 19);
        assertTrue(player.getVehicle() == null && minecraft.getSoundManager().playing.isEmpty() && !chocobo.isRemoved());
        tick(player, 1);
        assertTrue(chocobo.isRemoved() && level.sentParticles.contains("cloud"));
    }

    /**
     * The whistle is used and the player then dies before the 40 ticks are up. After that tick
     * count, nothing is mounted, the owned riderless chocobo is gone, and the unowned one stays
     * and does not despawn even 500 blocks away.
     */
    @Test
    @SuppressWarnings("unchecked")
    void wildChocobosSpawnStayTakeGreensAndSaveButNoneComesToTheDead() {
        whistle();
        player.setHealth(0.0F);
        var riderless = chocobo();
        riderless.setOwnerUuid(player.getUUID());
        var wild = chocobo();
        tick(player, 40);
        assertTrue(player.getVehicle() == null && riderless.isRemoved() && !wild.isRemoved() && !wild.removeWhenFarAway(500.0D));

        // Only the level, spawn reason and position are passed in, and light 8 fails while light 9
        // passes at y 64.
        var rule = (RegisterSpawnPlacementsEvent.SpawnPredicate<ChocoboEntity>) loadMod().post(new RegisterSpawnPlacementsEvent()).rules.get(ModEntities.CHOCOBO.get());
        level.lightLevel = 8;
        assertFalse(rule.test(null, level, NATURAL, new BlockPos(0, 64, 0), null));
        level.lightLevel = 9;
        assertTrue(rule.test(null, level, NATURAL, new BlockPos(0, 64, 0), null));
        // Out of 1000 finalised spawns, the variant with ordinal 0 must take more than 600, and
        // each of the seven must get more than 15. The check rests on random draws.
        var colours = new int[7];
        for (int i = 0; i < 1000; i++) {
            wild = chocobo();
            wild.finalizeSpawn(level, null, NATURAL, null);
            colours[wild.getVariant().ordinal()]++;
        }
        assertTrue(colours[0] > 600 && Arrays.stream(colours).allMatch(count -> count > 15));

        // The stack starts at 200. The first 100 feeds are in creative mode and use up no greens,
        // and the last 100 each use one, leaving 100. Between 16 and 69 red feathers must land in
        // the column above (0, 0).
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.GYSAHL_GREEN.get(), 200));
        wild.setVariant(ChocoboVariant.RED);
        for (int i = 0; i < 200; i++) {
            player.getAbilities().instabuild = i < 100;
            wild.mobInteract(player, MAIN_HAND);
        }
        long feathers = level.getEntitiesOfClass(net.minecraft.world.entity.item.ItemEntity.class, new net.minecraft.world.phys.AABB(0, 0, 0, 1, 99, 1),
            item -> item.getItem().getItem() == ModItems.RED_CHOCOBO_FEATHER.get()).size();
        assertTrue(feathers > 15 && feathers < 70 && player.getItemInHand(MAIN_HAND).getCount() == 100);
        wild.setOwnerUuid(player.getUUID());
        // Once the chocobo is owned by this player, interacting with it returns PASS.
        assertEquals(PASS, wild.mobInteract(player, MAIN_HAND));

        // A save and load round trip keeps the owner and the variant. An unknown variant name with
        // id 6 loads as PINK. An id of 7 with no name loads as YELLOW.
        var saved = new ValueOutput();
        wild.saveWithoutId(saved);
        var loaded = chocobo();
        loaded.load(new ValueInput(saved.values));
        assertEquals(List.of(player.getUUID(), ChocoboVariant.RED), List.of(loaded.getOwnerUuid(), loaded.getVariant()));
        loaded.load(new ValueInput(Map.of("Variant", "PURPLE", "VariantId", 6)));
        ChocoboVariant unknownName = loaded.getVariant();
        loaded.load(new ValueInput(Map.of("VariantId", 7)));
        assertEquals(List.of(ChocoboVariant.PINK, ChocoboVariant.YELLOW), List.of(unknownName, loaded.getVariant()));
    }

    /**
     * Sound commands print feedback and silence the kweh and music sound events through the
     * PlaySoundEvent filter. The chocobo's ambient sound is also null while kweh is off. Anything
     * but true or false is a syntax error. ChocoboSoundSettings.load then reads back what the
     * commands stored. The last command turns kweh on again for the other tests.
     */
    @Test
    void soundCommandsSwitchAndSaveWhatTheChocoboAndTheFilterRead() throws Exception {
        var commands = NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent()).getDispatcher();
        var source = new CommandSourceStack();
        commands.execute("chocobosounds kweh false", source);
        commands.execute("chocobosounds music false", source);
        assertEquals(List.of("Chocobo kweh off", "Chocobo music off"), source.feedback);
        for (String sound : List.of("kweh", "musique")) {
            assertNull(NeoForge.EVENT_BUS.post(new PlaySoundEvent(() -> ChocoboWhistlesMod.id(sound))).getSound());
        }
        assertNull(chocobo().getAmbientSound());
        assertThrows(com.mojang.brigadier.exceptions.CommandSyntaxException.class, () -> commands.execute("chocobosounds kweh maybe", source));
        commands.execute("chocobosounds music true", source);
        ChocoboSoundSettings.load();
        assertTrue(!ChocoboSoundSettings.isKwehEnabled() && ChocoboSoundSettings.isMusicEnabled());
        commands.execute("chocobosounds kweh true", source);
    }

    /**
     * Water five blocks away lets no seed be planted. With water at four blocks, planting only
     * succeeds on the farmland's top face, not on its north face, on plain dirt, or where a plant
     * already stands. A creative replant uses no seed, so the stack goes from 5 to 4, the farmland
     * reads moisture 7, and each random tick adds one age up to 7.
     */
    @Test
    void seedsPlantOnlyOnTheTopOfWateredFarmlandAndGrowUntilRipe() {
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.GYSAHL_SEED.get(), 5));
        var farmland = new BlockPos(0, 63, 0);
        level.setBlock(farmland, Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(new BlockPos(5, 63, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(PASS, plant(farmland, UP));
        level.setBlock(new BlockPos(4, 63, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(List.of(PASS, PASS, SUCCESS, PASS), List.of(plant(farmland, NORTH), plant(new BlockPos(1, 63, 0), UP),
            plant(farmland, UP), plant(farmland, UP)));
        var plant = farmland.above();
        level.setBlock(plant, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        player.getAbilities().instabuild = true;
        plant(farmland, UP);
        assertTrue(player.getItemInHand(MAIN_HAND).getCount() == 4 && level.getBlockState(farmland).getValue(FarmBlock.MOISTURE) == 7);
        for (int age = 1; age <= 8; age++) {
            ((CropBlock) ModBlocks.GYSAHL_PLANT.get()).randomTick(level.getBlockState(plant), level, plant, null);
            assertEquals(Math.min(age, 7), level.getBlockState(plant).getValue(CropBlock.AGE));
        }
    }

    /**
     * Uses the seed item on the given face of the block, as if the player clicked it with the
     * seeds in the main hand.
     */
    private InteractionResult plant(BlockPos pos, Direction face) {
        return ModItems.GYSAHL_SEED.get().useOn(new UseOnContext(level, player, MAIN_HAND, pos, face));
    }
}
