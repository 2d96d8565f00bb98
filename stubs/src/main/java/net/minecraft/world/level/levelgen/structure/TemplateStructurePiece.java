// Minecraft stand-in: a structure piece built from a named template.
package net.minecraft.world.level.levelgen.structure;

public abstract class TemplateStructurePiece {
    protected final String templateName;

    protected TemplateStructurePiece(String templateName) { this.templateName = templateName; }
}
