/*
 * Starts one headless libGDX application around GameApp for every test class and hands work to its
 * loop thread. start builds it only once, with a mocked GL, an empty preferences folder and an ad
 * provider spy whose testmode flag is forced on, then polls until the player has a server
 * timestamp and the navigator is in place. ctx reads GameApp's private runtime field by
 * reflection. call posts a Callable to the loop and blocks on a future for the result, and run
 * wraps a Step the same way, so tests change and check game state on the thread that renders it.
 */
package com.draranex.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.draranex.sdk.DesktopAdProvider;

import org.mockito.Mockito;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** One running game (GameApp on the headless backend) shared by the tests; calls run on its thread. */
public final class Game {
    /**
     * Spy kept so tests can verify and clear calls made to the ad provider.
     */
    static DesktopAdProvider provider;
    static GameApp app;
    private static HeadlessApplication backend;

    public static synchronized GameContext start() throws Exception {
        if (backend == null) {
            // The headless backend has no GL context, so both GL entry points get a mock before
            // GameApp starts.
            Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
            HeadlessApplicationConfiguration c = new HeadlessApplicationConfiguration();
            // The temp file is created only to get a unique name and is deleted at once, so the
            // path can serve as a new, empty preferences folder for this run.
            File prefs = File.createTempFile("prefs", "");
            prefs.delete();
            c.preferencesDirectory = prefs.getPath() + "/";
            provider = Mockito.spy(new DesktopAdProvider(null));
            // Only the testmode lookup with default false is stubbed; every other call reaches the
            // real DesktopAdProvider.
            Mockito.doReturn(true).when(provider).getBoolFlag("testmode", false);
            app = new GameApp(provider);
            backend = new HeadlessApplication(app, c);
            // Waits up to 20 s in 50 ms steps; on timeout it falls through and returns the context
            // as it is.
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end && !started()) Thread.sleep(50);
        }
        return ctx();
    }

    public static GameContext ctx() throws Exception {
        Field f = GameApp.class.getDeclaredField("runtime");
        f.setAccessible(true);
        return (GameContext) f.get(app);
    }

    private static boolean started() throws Exception {
        // Evaluated on the loop thread through call, so the checks see the runtime's fields as the
        // game itself sets them.
        return call(() -> ctx() != null && ctx().player != null && ctx().player.timestamp > 0 && ctx().nwX() instanceof unnamed.Navigator);
    }

    /**
     * Must be called from a thread other than the loop: the posted runnable only runs on a later
     * loop pass, and the 10 s wait would otherwise time out.
     */
    public static <T> T call(Callable<T> c) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f.get(10, TimeUnit.SECONDS);
    }

    public interface Step { void run() throws Exception; }

    /**
     * Runs a Step the same way as call, with a null result.
     */
    public static void run(Step s) throws Exception {
        call(() -> { s.run(); return null; });
    }
}
