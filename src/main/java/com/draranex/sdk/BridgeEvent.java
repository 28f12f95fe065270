package com.draranex.sdk;

/**
 * An event the platform passes to the game's managers (ManagerBase.onEvent).
 */
public class BridgeEvent {
}
