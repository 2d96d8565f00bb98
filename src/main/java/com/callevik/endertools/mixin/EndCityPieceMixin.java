package com.callevik.endertools.mixin;

import com.callevik.endertools.EnderTools;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.EndCityPieces;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EndCityPieces.EndCityPiece.class)
public abstract class EndCityPieceMixin {

    /** Guard: only the first matching chest of this piece gets the template loot table. */
    private boolean endertools$shipTemplateAssigned = false;

    /**
     * Fires right after vanilla handleDataMarker sets a container's loot table.
     * We use this opportunity to override it with our end_ship_template table
     * when the piece happens to be the ship and the chest matches.
     *
     * @param markerId    the data-marker string
     * @param position    the position of the data marker
     * @param level       the level accessor
     * @param random      world-place RNG
     * @param chunkBounds the bounding box currently being placed
     * @param ci          callback info
     */
    @Inject(
        method = "handleDataMarker",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/RandomizableContainer;setBlockEntityLootTable(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/util/RandomSource;Lnet/minecraft/core/BlockPos;Lnet/minecraft/resources/ResourceKey;)V",
            shift = At.Shift.AFTER
        )
    )
    private void endertools$addTemplateToShipChest(
        String markerId,
        BlockPos position,
        ServerLevelAccessor level,
        RandomSource random,
        BoundingBox chunkBounds,
        CallbackInfo ci) {

        // The double cast through Object is needed because the compiler cannot see that this mixin
        // class is applied to a TemplateStructurePiece; the accessor interface only exists on the
        // target at runtime.
        String templateName = ((TemplateStructurePieceAccessor) (Object) this).endertools$getTemplateName();

        // Only pieces built from the "ship" template qualify; a null name fails here without
        // throwing.
        if (!"ship".equals(templateName)) return;
        if (!markerId.startsWith("Chest")) return;
        // The flag is per piece instance, so each ship piece assigns at most one chest.
        if (endertools$shipTemplateAssigned) return;

        // The chest sits directly below the data marker.
        BlockPos chestPos = position.below();

        // Only touch the chest if it lies within the box being placed.
        if (!chunkBounds.isInside(chestPos)) return;

        // The flag is set before the loot table is written, so later chest markers in this piece
        // are skipped even though this call overwrites the vanilla table.
        endertools$shipTemplateAssigned = true;

        ResourceKey<LootTable> key = ResourceKey.create(
            Registries.LOOT_TABLE,
            EnderTools.id("chests/end_ship_template")
        );
        // This runs after the vanilla call, so this key replaces whatever table vanilla just set
        // at the same position.
        RandomizableContainer.setBlockEntityLootTable(level, random, chestPos, key);
    }
}
