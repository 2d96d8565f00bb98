// Fabric API stand-in: a tab's items.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.Item;

public final class FabricCreativeModeTabOutput {
    private final List<Item> items;

    public FabricCreativeModeTabOutput(List<Item> items) { this.items = items; }

    public void accept(Item item) { items.add(item); }

    /**
     * Missing existing puts item first; Fabric appends.
     */
    public void insertAfter(Item existing, Item item) { items.add(items.indexOf(existing) + 1, item); }
}
