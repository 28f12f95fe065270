package com.ixsatro;

/**
 * res/splinko_global.json. No game code reads a field of it yet.
 */
public class GlobalConfig {
}
