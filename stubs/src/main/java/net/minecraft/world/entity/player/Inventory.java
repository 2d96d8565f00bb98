// Minecraft stand-in: fixed slots, a stack in each; the first is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.*;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getSelectedItem() { return items[0]; }

    /** Puts the stack into an empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        int slot = Arrays.asList(items).indexOf(ItemStack.EMPTY);
        if (slot < 0) return false;
        items[slot] = new ItemStack(stack.getItem(), stack.getCount());
        stack.setCount(0);
        return true;
    }

    public int countItem(Item item) {
        return Arrays.stream(items).filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
