// Minecraft stand-in: a sound is its id.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Identifier ENDERMAN_TELEPORT = Identifier.withDefaultNamespace("entity.enderman.teleport");

    private SoundEvents() {}
}
