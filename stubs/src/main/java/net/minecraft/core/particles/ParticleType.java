// Minecraft stand-in.
package net.minecraft.core.particles;

public final class ParticleType {
    public ParticleType getType() { return this; }
}
