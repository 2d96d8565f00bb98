// Minecraft stand-in: drops its loot table's items where it stood.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

import standin.Game;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }

    public static int getId(BlockState state) { return BuiltInRegistries.BLOCK.getId(state.getBlock()); }

    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Tool, entity and block entity are ignored here, unlike in Minecraft.
        Game.loot(state.getBlock().getLootTable()).forEach(drop -> popResource(level, pos, drop));
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Always drops at the center, while Minecraft adds a random offset.
        level.addFreshEntity(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
    }
}
