/*
 * Turns dropped Enderite Ore items into the same number of Enderite Ingots while they lie inside a
 * dragon breath cloud. Entity load events feed matching clouds into one static set shared by every
 * level. Each end-of-level-tick pass prunes removed clouds and scans only the clouds belonging to
 * the level that is ticking.
 */
package com.callevik.endertools.block;

import com.callevik.endertools.item.ModItems;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Tracks dragon breath area effect clouds and, every level tick, turns any dropped
 * Enderite Ore item entity within a cloud's radius into Enderite Ingots.
 */
public final class DragonBreathCooker {
    /**
     * Shared across all server levels; a cloud stays here until a tick finds it removed, so the
     * set only shrinks inside onEndLevelTick.
     */
    private static final Set<AreaEffectCloud> trackedClouds = new HashSet<>();

    private DragonBreathCooker() {
    }

    public static void initialize() {
        ServerEntityEvents.ENTITY_LOAD.register(DragonBreathCooker::onEntityLoad);
        ServerTickEvents.END_LEVEL_TICK.register(DragonBreathCooker::onEndLevelTick);
    }

    private static void onEntityLoad(Entity entity, ServerLevel level) {
        // Only clouds whose particle type is dragon breath are tracked; every other area effect
        // cloud is ignored.
        if (entity instanceof AreaEffectCloud cloud
                && cloud.getParticle().getType() == ParticleTypes.DRAGON_BREATH) {
            trackedClouds.add(cloud);
        }
    }

    private static void onEndLevelTick(ServerLevel level) {
        if (trackedClouds.isEmpty()) {
            return;
        }
        Iterator<AreaEffectCloud> iterator = trackedClouds.iterator();
        while (iterator.hasNext()) {
            AreaEffectCloud cloud = iterator.next();
            // Removal goes through the iterator so the set is not changed mid-iteration, which
            // would throw ConcurrentModificationException.
            if (cloud.isRemoved()) {
                iterator.remove();
            } else if (cloud.level() == level) {
                cookNearbyOreItems(level, cloud);
            }
        }
    }

    private static void cookNearbyOreItems(ServerLevel level, AreaEffectCloud cloud) {
        double radius = cloud.getRadius();
        AABB searchBox = cloud.getBoundingBox().inflate(radius, 1.0, radius);
        for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, searchBox)) {
            double dx = itemEntity.getX() - cloud.getX();
            double dz = itemEntity.getZ() - cloud.getZ();
            // Example: radius 3 and an item 2 blocks east and 2.5 north gives 4 + 6.25 = 10.25 >
            // 9, so it is skipped even though the inflated box held it.
            if (dx * dx + dz * dz > radius * radius) {
                continue; // outside the cloud's actual radius, picked up purely from inflation
            }
            ItemStack stack = itemEntity.getItem();
            if (stack.is(ModItems.ENDERITE_ORE)) {
                // The count is kept, so 5 ore become 5 ingots; a converted stack is no longer ore
                // and is left alone on later ticks.
                itemEntity.setItem(new ItemStack(ModItems.ENDERITE_INGOT, stack.getCount()));
            }
        }
    }
}
