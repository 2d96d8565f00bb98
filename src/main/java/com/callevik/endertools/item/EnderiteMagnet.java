/*
 * A single static slot naming the player whose block drops are being gathered: TreeFeller calls
 * begin before dropping resources and end in a finally block, so getActiveMiner returns null
 * outside that window.
 */
package com.callevik.endertools.item;

import net.minecraft.server.level.ServerPlayer;

/**
 * Holds the player whose block drops are being collected between {@link #begin} and
 * {@link #end}.
 */
public final class EnderiteMagnet {
    private static ServerPlayer activeMiner;

    private EnderiteMagnet() {
    }

    public static void begin(ServerPlayer player) {
        activeMiner = player;
    }

    public static void end() {
        activeMiner = null;
    }

    public static ServerPlayer getActiveMiner() {
        return activeMiner;
    }
}
