// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /**
     * Minecraft limits distance to 1 through 7, but nothing checks it here.
     */
    public static final Property<Integer> DISTANCE = new Property<>("distance");
    public static final Property<Boolean> PERSISTENT = new Property<>("persistent");

    private BlockStateProperties() {}

    public record Property<T extends Comparable<T>>(String name) {}
}
