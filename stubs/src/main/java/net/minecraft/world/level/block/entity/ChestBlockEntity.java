// Minecraft stand-in: loot here is not random, so the seed goes unused.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.storage.loot.LootTable;

public class ChestBlockEntity extends BlockEntity implements RandomizableContainer {
    private ResourceKey<LootTable> lootTable;

    /**
     * Position only; Minecraft also takes the block state.
     */
    public ChestBlockEntity(BlockPos pos) { super(pos); }

    @Override
    public ResourceKey<LootTable> getLootTable() { return lootTable; }

    @Override
    public void setLootTable(ResourceKey<LootTable> lootTable, long seed) { this.lootTable = lootTable; }
}
