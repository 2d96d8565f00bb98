package com.callevik.endertools.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ToolMaterial;

public class ModToolMaterials {
    public static final ToolMaterial ENDERITE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2600,
            10.0F,
            5.0F,
            18,
            ModItemTags.ENDERITE_TOOL_MATERIALS
    );
}
