// Minecraft stand-in: its texts and icons are for a client's screen.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class SmithingTemplateItem extends Item {
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotDescription,
            Component additionsSlotDescription, List<Identifier> baseSlotEmptyIcons,
            List<Identifier> additionalSlotEmptyIcons, Item.Properties properties) {
        super(properties);
    }
}
