/*
 * Registers the mod's items through one deferred register keyed by the mod id: seven whistle items
 * (one per chocobo variant, each limited to a stack of one), seven matching plain feathers, a
 * gysahl green and a gysahl seed. The register only queues entries, so no holder's get() can
 * resolve until ITEMS has been registered with the mod event bus and the item registry has been
 * filled. getFeatherForVariant ties each whistle variant to its feather. addToCreativeTab places
 * the whistles in the tools and utilities tab and the greens, seed and feathers in the ingredients
 * tab.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems
{
	private ModItems()
	{
	}

	/**
	 * Every holder below is created from this register, and static fields initialize in textual
	 * order, so this declaration must stay above them.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ChocoboWhistlesMod.MOD_ID);

	/**
	 * The second lambda adjusts the properties that are handed to the first, so each whistle is
	 * built with its fixed variant and a maximum stack size of one; the id string becomes the
	 * registry path under the mod id.
	 */
	public static final DeferredItem<WhistleItem> YELLOW_CHOCOBO_WHISTLE = ITEMS.registerItem("yellow_chocobo_whistle",
	                                                                                          properties -> new WhistleItem(
			                                                                                          WhistleItem.ChocoboVariant.YELLOW,
			                                                                                          properties),
	                                                                                          properties -> properties.stacksTo(
			                                                                                          1));

	public static final DeferredItem<WhistleItem> WHITE_CHOCOBO_WHISTLE = ITEMS.registerItem("white_chocobo_whistle",
	                                                                                           properties -> new WhistleItem(
			                                                                                           WhistleItem.ChocoboVariant.WHITE,
			                                                                                           properties),
	                                                                                           properties -> properties.stacksTo(
			                                                                                           1));

	public static final DeferredItem<WhistleItem> BLACK_CHOCOBO_WHISTLE = ITEMS.registerItem("black_chocobo_whistle",
	                                                                                           properties -> new WhistleItem(
			                                                                                           WhistleItem.ChocoboVariant.BLACK,
			                                                                                           properties),
	                                                                                           properties -> properties.stacksTo(
			                                                                                           1));

	public static final DeferredItem<WhistleItem> RED_CHOCOBO_WHISTLE = ITEMS.registerItem("red_chocobo_whistle",
	                                                                                          properties -> new WhistleItem(
			                                                                                          WhistleItem.ChocoboVariant.RED,
			                                                                                          properties),
	                                                                                          properties -> properties.stacksTo(1));

	public static final DeferredItem<WhistleItem> BLUE_CHOCOBO_WHISTLE = ITEMS.registerItem("blue_chocobo_whistle",
	                                                                                           properties -> new WhistleItem(
			                                                                                           WhistleItem.ChocoboVariant.BLUE,
			                                                                                           properties),
	                                                                                           properties -> properties.stacksTo(
			                                                                                           1));

	public static final DeferredItem<WhistleItem> GREEN_CHOCOBO_WHISTLE = ITEMS.registerItem("green_chocobo_whistle",
	                                                                                            properties -> new WhistleItem(
			                                                                                            WhistleItem.ChocoboVariant.GREEN,
			                                                                                            properties),
	                                                                                            properties -> properties.stacksTo(
			                                                                                            1));

	/**
	 * Adding a variant takes four edits here: a whistle, a feather, a case in
	 * getFeatherForVariant, and accept calls in addToCreativeTab.
	 */
	public static final DeferredItem<WhistleItem> PINK_CHOCOBO_WHISTLE = ITEMS.registerItem("pink_chocobo_whistle",
	                                                                                           properties -> new WhistleItem(
			                                                                                           WhistleItem.ChocoboVariant.PINK,
			                                                                                           properties),
	                                                                                           properties -> properties.stacksTo(
			                                                                                           1));

	/**
	 * Feathers are registered with registerSimpleItem, which builds a plain Item with default
	 * properties; they carry no behaviour of their own in this class.
	 */
	public static final DeferredItem<Item> YELLOW_CHOCOBO_FEATHER = ITEMS.registerSimpleItem(
			"yellow_chocobo_feather");

	public static final DeferredItem<Item> WHITE_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("white_chocobo_feather");

	public static final DeferredItem<Item> BLACK_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("black_chocobo_feather");

	public static final DeferredItem<Item> RED_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("red_chocobo_feather");

	public static final DeferredItem<Item> BLUE_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("blue_chocobo_feather");

	public static final DeferredItem<Item> GREEN_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("green_chocobo_feather");

	public static final DeferredItem<Item> PINK_CHOCOBO_FEATHER = ITEMS.registerSimpleItem("pink_chocobo_feather");

	/**
	 * The gysahl green is another plain item, offered only through the ingredients tab.
	 */
	public static final DeferredItem<Item> GYSAHL_GREEN = ITEMS.registerSimpleItem("gysahl_green");

	/**
	 * The constructor reference must accept Item.Properties, because registerItem passes the built
	 * properties to it; no adjuster is given, so the seed keeps the default properties.
	 */
	public static final DeferredItem<GysahlSeedItem> GYSAHL_SEED = ITEMS.registerItem("gysahl_seed",
	                                                                                      GysahlSeedItem::new);

	/**
	 * Returns the registered feather for a whistle variant by resolving its holder, so it must
	 * only be called after item registration has finished; a null variant throws
	 * NullPointerException from the switch.
	 */
	public static Item getFeatherForVariant(final WhistleItem.ChocoboVariant variant)
	{
		// The switch expression has no default branch, so it compiles only while every variant
		// constant is covered. For example, RED resolves to the item registered as
		// red_chocobo_feather.
		return switch (variant)
		{
			case YELLOW -> YELLOW_CHOCOBO_FEATHER.get();
			case WHITE -> WHITE_CHOCOBO_FEATHER.get();
			case BLACK -> BLACK_CHOCOBO_FEATHER.get();
			case RED -> RED_CHOCOBO_FEATHER.get();
			case BLUE -> BLUE_CHOCOBO_FEATHER.get();
			case GREEN -> GREEN_CHOCOBO_FEATHER.get();
			case PINK -> PINK_CHOCOBO_FEATHER.get();
		};
	}

	/**
	 * Handles the creative-tab build event, which fires for each tab being built; entries are
	 * added only when the event's key matches one of the two tabs checked here, and every other
	 * tab is left unchanged.
	 */
	public static void addToCreativeTab(final BuildCreativeModeTabContentsEvent event)
	{
		// The vanilla tab keys are shared interned constants, so identity comparison is enough.
		// The order of the accept calls sets the order in which the whistles appear in the tab.
		if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES)
		{
			event.accept(YELLOW_CHOCOBO_WHISTLE.get());
			event.accept(WHITE_CHOCOBO_WHISTLE.get());
			event.accept(BLACK_CHOCOBO_WHISTLE.get());
			event.accept(RED_CHOCOBO_WHISTLE.get());
			event.accept(BLUE_CHOCOBO_WHISTLE.get());
			event.accept(GREEN_CHOCOBO_WHISTLE.get());
			event.accept(PINK_CHOCOBO_WHISTLE.get());
		}
		// This is a separate if rather than an else-if, but the two keys differ, so at most one
		// block runs per event.
		if (event.getTabKey() == CreativeModeTabs.INGREDIENTS)
		{
			event.accept(GYSAHL_GREEN.get());
			event.accept(GYSAHL_SEED.get());
			event.accept(YELLOW_CHOCOBO_FEATHER.get());
			event.accept(WHITE_CHOCOBO_FEATHER.get());
			event.accept(BLACK_CHOCOBO_FEATHER.get());
			event.accept(RED_CHOCOBO_FEATHER.get());
			event.accept(BLUE_CHOCOBO_FEATHER.get());
			event.accept(GREEN_CHOCOBO_FEATHER.get());
			event.accept(PINK_CHOCOBO_FEATHER.get());
		}
	}
}
