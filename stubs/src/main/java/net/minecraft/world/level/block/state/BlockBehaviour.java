// Minecraft stand-in: the stand-in mines at once and drops for any tool.
package net.minecraft.world.level.block.state;

import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class BlockBehaviour {
    private final ResourceKey<LootTable> lootTable;

    protected BlockBehaviour(Properties properties) {
        Identifier id = Objects.requireNonNull(properties.id, "Block id not set").location();
        this.lootTable = ResourceKey.create(Registries.LOOT_TABLE,
                Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path()));
    }

    /**
     * Minecraft wraps this in an Optional.
     */
    public ResourceKey<LootTable> getLootTable() { return lootTable; }

    public static class Properties {
        ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public Properties strength(float strength) { return this; }

        public Properties requiresCorrectToolForDrops() { return this; }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
