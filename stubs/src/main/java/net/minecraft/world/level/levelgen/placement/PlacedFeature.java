// Minecraft stand-in: the configured feature and placement read from data.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.*;

public record PlacedFeature(JsonObject feature, JsonArray placement) {
}
