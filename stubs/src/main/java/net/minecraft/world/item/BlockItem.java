// Minecraft stand-in: the stand-in places no blocks from items.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) { super(properties); }
}
