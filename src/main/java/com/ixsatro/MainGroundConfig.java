package com.ixsatro;

/**
 * res/splinko_main_ground.json. No game code reads a field of it yet.
 */
public class MainGroundConfig {
}
