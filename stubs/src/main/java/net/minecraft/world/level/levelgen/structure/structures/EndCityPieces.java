// Minecraft stand-in: a Chest marker gets the treasure table on the chest below it.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class EndCityPieces {
    public static final ResourceKey<LootTable> END_CITY_TREASURE =
            ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/end_city_treasure"));

    public static class EndCityPiece extends TemplateStructurePiece {
        public EndCityPiece(String templateName) { super(templateName); }

        /** Structure placement calls it for each data marker of the piece's template. */
        public void handleDataMarker(String markerId, BlockPos position, ServerLevelAccessor level,
                RandomSource random, BoundingBox chunkBounds) {
            // Only Chest markers are handled here, while Minecraft also spawns shulkers for Sentry
            // markers and an elytra frame for Elytra markers.
            if (markerId.startsWith("Chest")) {
                BlockPos chestPos = position.below();
                if (chunkBounds.isInside(chestPos)) {
                    RandomizableContainer.setBlockEntityLootTable(level, random, chestPos, END_CITY_TREASURE);
                }
            }
        }
    }
}
