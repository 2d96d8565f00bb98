/*
 * Enderite shovel: passes the Enderite material, 1.5 attack damage and -3.0 attack speed to
 * ShovelItem.
 */
package com.callevik.endertools.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;

public class EnderiteShovelItem extends ShovelItem {
    public EnderiteShovelItem(Item.Properties properties) {
        super(ModToolMaterials.ENDERITE, 1.5F, -3.0F, properties);
    }
}
