// Minecraft stand-in; it breaks blocks as the game's ServerPlayerGameMode does.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        BlockEntity blockEntity = level().getBlockEntity(pos);
        if (!level().removeBlock(pos, false)) return false;
        // Drops whatever the tool, and wears no tool, unlike a survival break in the game.
        Block.dropResources(state, level(), pos, blockEntity, this, getMainHandItem());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level(), this, pos, state, blockEntity);
        return true;
    }
}
