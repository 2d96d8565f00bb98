/*
 * Creates and registers every Enderite item when the class loads, each as a static field built
 * through register, and adds them to creative tabs when initialize runs. The call to initialize is
 * what first touches the class, so registration happens then, after ModBlocks has set up the ore
 * block. Every item is fire resistant. initialize also starts TreeFeller, so tree felling depends
 * on item setup running.
 */
package com.callevik.endertools.item;

import com.callevik.endertools.EnderTools;
import com.callevik.endertools.block.ModBlocks;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;

public class ModItems {
    /**
     * Block item for the ore block; this is the item DragonBreathCooker converts into ingots.
     */
    public static final Item ENDERITE_ORE = register(
            "enderite_ore",
            properties -> new BlockItem(ModBlocks.ENDERITE_ORE, properties),
            new Item.Properties().fireResistant()
    );

    public static final Item ENDERITE_INGOT = register(
            "enderite_ingot",
            Item::new,
            new Item.Properties().fireResistant()
    );

    /**
     * The pickaxe's stats come from Item.Properties.pickaxe: the Enderite material, 1.0 attack
     * damage and -2.8 attack speed, because EnderitePickaxeItem adds nothing itself.
     */
    public static final Item ENDERITE_PICKAXE = register(
            "enderite_pickaxe",
            EnderitePickaxeItem::new,
            new Item.Properties().fireResistant().pickaxe(ModToolMaterials.ENDERITE, 1.0F, -2.8F)
    );

    /**
     * Shovel, axe and hoe get their tool stats from their own constructors, so their properties
     * here only add fire resistance.
     */
    public static final Item ENDERITE_SHOVEL = register(
            "enderite_shovel",
            EnderiteShovelItem::new,
            new Item.Properties().fireResistant()
    );

    public static final Item ENDERITE_AXE = register(
            "enderite_axe",
            EnderiteAxeItem::new,
            new Item.Properties().fireResistant()
    );

    /**
     * As with the pickaxe, the sword's stats come from its properties: 3.0 attack damage and -2.4
     * attack speed.
     */
    public static final Item ENDERITE_SWORD = register(
            "enderite_sword",
            EnderiteSwordItem::new,
            new Item.Properties().fireResistant().sword(ModToolMaterials.ENDERITE, 3.0F, -2.4F)
    );

    public static final Item ENDERITE_HOE = register(
            "enderite_hoe",
            EnderiteHoeItem::new,
            new Item.Properties().fireResistant()
    );

    /**
     * The first two texts say which items the template applies to and which ingredients it needs.
     * The next two describe its base and addition slots. The lists are the empty-slot icons cycled
     * in the base slot (armour and tools) and in the addition slot (an ingot).
     */
    public static final Item ENDERITE_TEMPLATE = register(
            "enderite_template",
            properties -> new SmithingTemplateItem(
                    Component.translatable("item.ender_tools.smithing_template.enderite_upgrade.applies_to")
                            .withStyle(ChatFormatting.BLUE),
                    Component.translatable("item.ender_tools.smithing_template.enderite_upgrade.ingredients")
                            .withStyle(ChatFormatting.BLUE),
                    Component.translatable("item.ender_tools.smithing_template.enderite_upgrade.base_slot_description"),
                    Component.translatable("item.ender_tools.smithing_template.enderite_upgrade.additions_slot_description"),
                    List.of(
                            Identifier.withDefaultNamespace("container/slot/helmet"),
                            Identifier.withDefaultNamespace("container/slot/sword"),
                            Identifier.withDefaultNamespace("container/slot/chestplate"),
                            Identifier.withDefaultNamespace("container/slot/pickaxe"),
                            Identifier.withDefaultNamespace("container/slot/leggings"),
                            Identifier.withDefaultNamespace("container/slot/axe"),
                            Identifier.withDefaultNamespace("container/slot/boots"),
                            Identifier.withDefaultNamespace("container/slot/hoe"),
                            Identifier.withDefaultNamespace("container/slot/shovel")
                    ),
                    List.of(Identifier.withDefaultNamespace("container/slot/ingot")),
                    properties
            ),
            new Item.Properties().fireResistant()
    );

    /**
     * Builds the key ender_tools:name and stores it on the properties before the factory runs,
     * because an Item reads its id from its properties when constructed. It then registers the
     * item under that key and returns it.
     */
    private static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties properties) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, EnderTools.id(name));
        T item = itemFactory.apply(properties.setId(itemKey));
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }

    public static void initialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS).register((output) -> {
            output.accept(ENDERITE_ORE);
        });
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register((output) -> {
            output.accept(ENDERITE_INGOT);
            output.accept(ENDERITE_TEMPLATE);
        });
        // Tools go right after their Netherite counterparts instead of at the end of the tab.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register((output) -> {
            output.insertAfter(Items.NETHERITE_PICKAXE, ENDERITE_PICKAXE);
            output.insertAfter(Items.NETHERITE_SHOVEL, ENDERITE_SHOVEL);
            output.insertAfter(Items.NETHERITE_AXE, ENDERITE_AXE);
            output.insertAfter(Items.NETHERITE_HOE, ENDERITE_HOE);
        });
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register((output) -> {
            output.insertAfter(Items.NETHERITE_SWORD, ENDERITE_SWORD);
        });
        // TreeFeller registers its block break listener here, so felling works only once item
        // setup has run.
        TreeFeller.initialize();
    }
}
