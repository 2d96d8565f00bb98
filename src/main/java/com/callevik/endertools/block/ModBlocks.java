/*
 * Registers the Enderite ore block when the class loads, as ModItems does its items; calling
 * initialize loads the class, so the block exists before ModItems wraps it.
 */
package com.callevik.endertools.block;

import com.callevik.endertools.EnderTools;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
    public static final Block ENDERITE_ORE = register(
            "enderite_ore",
            Block::new,
            BlockBehaviour.Properties.of().strength(3.0F).requiresCorrectToolForDrops()
    );

    private static <T extends Block> T register(String name, Function<BlockBehaviour.Properties, T> blockFactory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, EnderTools.id(name));
        T block = blockFactory.apply(properties.setId(blockKey));
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
    }

    public static void initialize() {
    }
}
