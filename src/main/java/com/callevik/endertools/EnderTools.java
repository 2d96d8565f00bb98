/*
 * Mod entry point run by Fabric: it logs one line, then wires up blocks, items, the dragon breath
 * cooker and world generation, and offers id() for building identifiers in the ender_tools
 * namespace.
 */
package com.callevik.endertools;

import com.callevik.endertools.block.DragonBreathCooker;
import com.callevik.endertools.block.ModBlocks;
import com.callevik.endertools.block.ModWorldGen;
import com.callevik.endertools.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnderTools implements ModInitializer {
    public static final String MOD_ID = "ender_tools";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Ender Tools initialized");
        // Blocks go first because the ore item built in ModItems wraps ModBlocks.ENDERITE_ORE.
        ModBlocks.initialize();
        ModItems.initialize();
        DragonBreathCooker.initialize();
        ModWorldGen.initialize();
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
