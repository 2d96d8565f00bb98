/*
 * Enderite hoe: passes the Enderite material, -3.0 attack damage and 0.0 attack speed to HoeItem.
 */
package com.callevik.endertools.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

public class EnderiteHoeItem extends HoeItem {
    public EnderiteHoeItem(Item.Properties properties) {
        super(ModToolMaterials.ENDERITE, -3.0F, 0.0F, properties);
    }
}
