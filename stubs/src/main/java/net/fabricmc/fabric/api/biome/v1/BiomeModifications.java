// Fabric API stand-in: the launcher applies them at the start.
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import standin.Game;

public final class BiomeModifications {
    private static final List<Runnable> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<Biome> selector, GenerationStep.Decoration step,
            ResourceKey<PlacedFeature> placedFeature) {
        // Runs only when apply is called; Fabric applies additions as a server loads biomes.
        ADDITIONS.add(() -> {
            PlacedFeature feature = Game.placedFeature(placedFeature);
            Biomes.ALL.stream().filter(selector).forEach(biome -> biome.getFeatures(step).add(feature));
        });
    }

    public static void apply() { ADDITIONS.forEach(Runnable::run); }
}
