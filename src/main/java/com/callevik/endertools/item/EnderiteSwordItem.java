/*
 * Plain item; its sword stats come from the properties ModItems registers it with.
 */
package com.callevik.endertools.item;

import net.minecraft.world.item.Item;

public class EnderiteSwordItem extends Item {
    public EnderiteSwordItem(Item.Properties properties) {
        super(properties);
    }
}
