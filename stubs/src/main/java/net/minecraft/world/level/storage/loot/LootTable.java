// Minecraft stand-in: only its keys are used.
package net.minecraft.world.level.storage.loot;

public final class LootTable {
    private LootTable() {}
}
