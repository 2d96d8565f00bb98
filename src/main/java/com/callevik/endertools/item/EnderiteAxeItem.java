/*
 * Enderite axe: passes the Enderite material, 5.0 attack damage and -3.0 attack speed to AxeItem.
 */
package com.callevik.endertools.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

public class EnderiteAxeItem extends AxeItem {
    public EnderiteAxeItem(Item.Properties properties) {
        super(ModToolMaterials.ENDERITE, 5.0F, -3.0F, properties);
    }
}
