// Minecraft stand-in: a few vanilla biomes.
package net.minecraft.world.level.biome;

import java.util.List;

public final class Biomes {
    /**
     * In Minecraft these are keys, not biomes.
     */
    public static final Biome PLAINS = new Biome(false);
    public static final Biome THE_END = new Biome(true);
    public static final Biome END_HIGHLANDS = new Biome(true);
    public static final List<Biome> ALL = List.of(PLAINS, THE_END, END_HIGHLANDS);

    private Biomes() {}
}
