/*
 * Runs at the start of the static Block.popResource; when EnderiteMagnet reports an active miner
 * it takes over the drop, otherwise it returns at once and the game spawns the item itself.
 */
package com.callevik.endertools.mixin;

import com.callevik.endertools.item.EnderiteMagnet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** While EnderiteMagnet names a player, block drops go to that player, or at the player's feet when the inventory is full. */
@Mixin(Block.class)
public abstract class BlockMixin {
    @Inject(method = "popResource(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At("HEAD"), cancellable = true)
    private static void endertools$giveToActiveMiner(Level level, BlockPos pos, ItemStack stack, CallbackInfo ci) {
        ServerPlayer miner = EnderiteMagnet.getActiveMiner();
        if (miner == null) return;
        // add removes what fits from the stack, so drop gets only the rest.
        if (!miner.getInventory().add(stack)) {
            miner.drop(stack, false);
        }
        // Without cancel the game would also spawn the stack in the world.
        ci.cancel();
    }
}
