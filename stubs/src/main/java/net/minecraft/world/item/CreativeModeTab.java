// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

public final class CreativeModeTab {
    final List<Item> displayItems;

    CreativeModeTab(Item... vanillaItems) { displayItems = new ArrayList<>(List.of(vanillaItems)); }

    /**
     * Items here, not ItemStacks.
     */
    public List<Item> getDisplayItems() { return displayItems; }
}
