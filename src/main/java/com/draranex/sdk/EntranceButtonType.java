package com.draranex.sdk;

/**
 * The entrance buttons whose taps the game passes to the platform.
 */
public enum EntranceButtonType {
    GuideMail,
    GuideFB
}
