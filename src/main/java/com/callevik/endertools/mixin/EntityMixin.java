package com.callevik.endertools.mixin;

import com.callevik.endertools.item.EnderiteToolRescue;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hands a dropped Enderite tool that fell below the world to the nearest player instead of discarding it. */
@Mixin(Entity.class)
public abstract class EntityMixin {
    @Inject(method = "onBelowWorld", at = @At("HEAD"), cancellable = true)
    private void endertools$rescueEnderiteTool(CallbackInfo ci) {
        // tryRescue has already handed the stack over and discarded the entity when it returns true.
        if ((Object) this instanceof ItemEntity itemEntity && EnderiteToolRescue.tryRescue(itemEntity)) {
            ci.cancel();
        }
    }
}
