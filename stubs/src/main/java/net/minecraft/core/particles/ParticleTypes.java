// Minecraft stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType DRAGON_BREATH = new ParticleType();
    public static final ParticleType ENTITY_EFFECT = new ParticleType();

    private ParticleTypes() {}
}
