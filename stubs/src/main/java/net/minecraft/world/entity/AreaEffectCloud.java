// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.particles.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    /**
     * Never changes here; the game's cloud can change its radius each tick.
     */
    private final float radius = 3.0F;
    private ParticleType particle = ParticleTypes.ENTITY_EFFECT;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    public float getRadius() { return radius; }

    public ParticleType getParticle() { return particle; }

    public void setParticle(ParticleType particle) { this.particle = particle; }

    @Override
    public AABB getBoundingBox() {
        return new AABB(getX() - radius, getY(), getZ() - radius, getX() + radius, getY() + 0.5, getZ() + radius);
    }
}
