// Minecraft stand-in: air and a few blocks for trees; leaves start at distance 7, not persistent.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = register("air", Block::new);
    /**
     * Plain blocks, without the axis property that Minecraft's logs have.
     */
    public static final Block OAK_LOG = register("oak_log", Block::new);
    public static final Block BIRCH_LOG = register("birch_log", Block::new);
    public static final Block OAK_LEAVES = register("oak_leaves", properties -> new Block(properties) {
        @Override
        public BlockState defaultBlockState() {
            // Lacks the waterlogged property that Minecraft's leaves also carry.
            return new BlockState(this, Map.of(BlockStateProperties.DISTANCE, 7, BlockStateProperties.PERSISTENT, false));
        }
    });

    private Blocks() {}

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
    }
}
