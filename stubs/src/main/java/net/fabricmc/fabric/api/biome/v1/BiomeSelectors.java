// Fabric API stand-in: a selector tests the biome itself.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    public static Predicate<Biome> foundInTheEnd() { return Biome::isInTheEnd; }
}
