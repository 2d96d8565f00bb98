// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

import standin.Game;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public boolean is(Item other) { return item == other; }

    /**
     * Reads the tag's file directly, and entries that name other tags are not expanded as
     * Minecraft expands them.
     */
    public boolean is(TagKey<Item> tag) { return Game.tag(tag).contains(BuiltInRegistries.ITEM.getKey(item)); }
}
