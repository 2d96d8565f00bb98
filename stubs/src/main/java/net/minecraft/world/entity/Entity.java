// Minecraft stand-in: one fallen below the world goes through onBelowWorld.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final Level level;
    private double x;
    private double y;
    private double z;
    private boolean removed;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB getBoundingBox() { return new AABB(x - 0.125, y, z - 0.125, x + 0.125, y + 0.25, z + 0.125); }

    public double distanceToSqr(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public boolean isRemoved() { return removed; }

    public void discard() { removed = true; }

    /**
     * Only checks the fall here; the game's tick also moves the entity.
     */
    public void tick() {
        if (y < level.getMinY() - 64) {
            onBelowWorld();
        }
    }

    protected void onBelowWorld() { discard(); }
}
