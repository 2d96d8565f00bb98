// Minecraft stand-in: a few vanilla items.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item OAK_LOG = register("oak_log", properties -> new BlockItem(Blocks.OAK_LOG, properties));
    public static final Item DIAMOND = register("diamond", Item::new);
    /**
     * These are plain items with no tool material or fire resistance, unlike Minecraft's, so
     * nothing can repair them here.
     */
    public static final Item NETHERITE_SHOVEL = register("netherite_shovel", Item::new);
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", Item::new);
    public static final Item NETHERITE_AXE = register("netherite_axe", Item::new);
    public static final Item NETHERITE_HOE = register("netherite_hoe", Item::new);
    public static final Item NETHERITE_SWORD = register("netherite_sword", Item::new);

    private Items() {}

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
