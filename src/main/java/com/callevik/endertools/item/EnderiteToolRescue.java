/*
 * Sends a dropped item tagged as an Enderite tool to the nearest player in its server level. The
 * sound plays at the item's spot and the entity is discarded. The caller gets true only when the
 * item was handed over.
 */
package com.callevik.endertools.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Moves a dropped Enderite tool straight to the nearest player in the same level.
 */
public final class EnderiteToolRescue {
    private EnderiteToolRescue() {
    }

    /**
     * Gives the item entity's stack to the nearest player (dropping it at the player if
     * the inventory is full) and removes the entity.
     *
     * @return true if the item was rescued
     */
    public static boolean tryRescue(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.getItem();
        // Items outside the enderite_tools tag are left untouched.
        if (!stack.is(ModItemTags.ENDERITE_TOOLS)) {
            return false;
        }
        // Only a server level can list players, so a client-side entity never gets rescued.
        if (!(itemEntity.level() instanceof ServerLevel serverLevel)) {
            return false;
        }
        ServerPlayer nearest = null;
        double nearestDistanceSq = Double.MAX_VALUE;
        // Linear scan by squared distance; with players at 16 and 9 the second wins, and on a tie
        // the first one found is kept.
        for (ServerPlayer player : serverLevel.players()) {
            double distanceSq = player.distanceToSqr(itemEntity);
            if (distanceSq < nearestDistanceSq) {
                nearestDistanceSq = distanceSq;
                nearest = player;
            }
        }
        if (nearest == null) {
            return false;
        }
        // If add reports failure the stack is dropped at the player instead, so it still lands
        // where the player stands.
        if (!nearest.getInventory().add(stack)) {
            nearest.drop(stack, false);
        }
        serverLevel.playSound(null, itemEntity.blockPosition(),
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Discarding after the hand-off keeps the same stack from existing both in the world and
        // with the player.
        itemEntity.discard();
        return true;
    }
}
