package com.draranex.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.draranex.sdk.DesktopAdProvider;

/** Desktop start. An optional argument names a settings file for DesktopAdProvider. */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
        cfg.setWindowedMode(540, 960);
        new Lwjgl3Application(new GameApp(new DesktopAdProvider(args.length > 0 ? args[0] : null)), cfg);
    }
}
