// Minecraft stand-in: each tab shows a few vanilla items, then what its Fabric event adds.
package net.minecraft.world.item;

import java.util.*;

import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = key("natural_blocks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = Map.of(
            NATURAL_BLOCKS, new CreativeModeTab(Items.OAK_LOG), INGREDIENTS, new CreativeModeTab(Items.DIAMOND),
            TOOLS_AND_UTILITIES, new CreativeModeTab(Items.NETHERITE_SHOVEL, Items.NETHERITE_PICKAXE, Items.NETHERITE_AXE, Items.NETHERITE_HOE),
            COMBAT, new CreativeModeTab(Items.NETHERITE_SWORD, Items.NETHERITE_AXE));

    private CreativeModeTabs() {}

    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("creative_mode_tab"), Identifier.withDefaultNamespace(name));
    }

    public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) { return TABS.get(key); }

    public static void buildAllTabContents() {
        // A second call appends the event's items to the same lists again, while Minecraft
        // rebuilds each tab from scratch.
        TABS.forEach((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).invoker()
                .modifyOutput(new FabricCreativeModeTabOutput(tab.displayItems)));
    }
}
