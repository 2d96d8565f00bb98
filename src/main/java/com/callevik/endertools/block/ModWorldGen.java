/*
 * Adds the placed feature keyed ender_tools:enderite_ore to every biome chosen by
 * BiomeSelectors.foundInTheEnd, in the underground ores decoration step. Only the key is built
 * here; the feature behind it is resolved from the placed feature registry by that id.
 */
package com.callevik.endertools.block;

import com.callevik.endertools.EnderTools;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ModWorldGen {
    private ModWorldGen() {
    }

    public static void initialize() {
        ResourceKey<PlacedFeature> enderiteOre = ResourceKey.create(
                Registries.PLACED_FEATURE,
                EnderTools.id("enderite_ore")
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheEnd(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                enderiteOre
        );
    }
}
