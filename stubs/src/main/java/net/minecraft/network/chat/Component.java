// Minecraft stand-in: texts are for a client's screen, which the stand-in lacks.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    public static Component translatable(String key) { return new Component(); }

    public Component withStyle(ChatFormatting style) { return this; }
}
