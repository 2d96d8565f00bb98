/*
 * Item tag keys in the ender_tools namespace: enderite_tool_materials lists what repairs the
 * Enderite tool material, and enderite_tools marks the items EnderiteToolRescue will move to a
 * player.
 */
package com.callevik.endertools.item;

import com.callevik.endertools.EnderTools;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
    public static final TagKey<Item> ENDERITE_TOOL_MATERIALS = TagKey.create(
            Registries.ITEM,
            EnderTools.id("enderite_tool_materials")
    );

    public static final TagKey<Item> ENDERITE_TOOLS = TagKey.create(
            Registries.ITEM,
            EnderTools.id("enderite_tools")
    );
}
