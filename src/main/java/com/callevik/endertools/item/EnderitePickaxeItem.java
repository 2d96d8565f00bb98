/*
 * Plain item; its pickaxe stats come from the properties ModItems registers it with.
 */
package com.callevik.endertools.item;

import net.minecraft.world.item.Item;

public class EnderitePickaxeItem extends Item {
    public EnderitePickaxeItem(Item.Properties properties) {
        super(properties);
    }
}
