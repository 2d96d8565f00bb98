/*
 * Client entry point; onInitializeClient is empty, so no client-only setup runs.
 */
package com.callevik.endertools.client;

import net.fabricmc.api.ClientModInitializer;

public class EnderToolsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
