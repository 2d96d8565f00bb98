/*
 * The end city mixin casts its piece to this interface and only acts when the returned name equals
 * "ship".
 */
package com.callevik.endertools.mixin;

import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes TemplateStructurePiece.templateName so EndCityPieceMixin can read it. */

@Mixin(TemplateStructurePiece.class)
public interface TemplateStructurePieceAccessor {
    /**
     * Mixin supplies this method's body, which returns the field's current value.
     */
    @Accessor("templateName")
    String endertools$getTemplateName();
}
