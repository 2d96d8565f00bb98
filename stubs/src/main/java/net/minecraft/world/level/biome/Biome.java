// Minecraft stand-in: whether it is in the End, and its features by step.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class Biome {
    private final boolean inTheEnd;
    private final Map<GenerationStep.Decoration, List<PlacedFeature>> features = new EnumMap<>(GenerationStep.Decoration.class);

    Biome(boolean inTheEnd) { this.inTheEnd = inTheEnd; }

    public boolean isInTheEnd() { return inTheEnd; }

    /**
     * A mutable list made on first use, not Minecraft's fixed settings.
     */
    public List<PlacedFeature> getFeatures(GenerationStep.Decoration step) {
        return features.computeIfAbsent(step, key -> new ArrayList<>());
    }
}
