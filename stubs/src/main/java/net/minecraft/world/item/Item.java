// Minecraft stand-in: only the id and the repair tag are kept; the stand-in has no fire, combat or stacking.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Item {
    private final TagKey<Item> repairItems;

    public Item(Item.Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        this.repairItems = properties.repairItems;
    }

    public boolean isValidRepairItem(ItemStack item, ItemStack repairItem) {
        return repairItems != null && repairItem.is(repairItems);
    }

    public static class Properties {
        ResourceKey<Item> id;
        TagKey<Item> repairItems;

        /**
         * Records nothing, while Minecraft makes the item fire-resistant.
         */
        public Properties fireResistant() { return this; }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Damage and speed are ignored here and in sword, unlike in Minecraft.
         */
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material);
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return tool(material); }

        Properties tool(ToolMaterial material) {
            this.repairItems = material.repairItems();
            return this;
        }
    }
}
