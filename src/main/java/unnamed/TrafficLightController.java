package unnamed;

import com.badlogic.gdx.Gdx;
import com.dradetra.vW6kVM6a;
import com.draranex.game.GameContext;

/**
 * Debug frame-rate light, switched by the desktop key 2: while on, each tick sets it green (50 fps
 * or more), yellow (30 or more) or red, and logs a change.
 */
public class TrafficLightController {
    public static final int OFF = 0, GREEN = 1, YELLOW = 2, RED = 3;

    private GameContext context;
    private boolean enabled;
    public int light = OFF;

    public void attach(GameContext context) {
        this.context = context;
    }

    public void toggle() {
        enabled = !enabled;
        if (!enabled) light = OFF;
        tick();
    }

    public void tick() {
        if (!enabled || context == null) return;
        int fps = Gdx.graphics.getFramesPerSecond();
        int next = fps >= 50 ? GREEN : fps >= 30 ? YELLOW : RED;
        if (next != light) {
            light = next;
            vW6kVM6a.x9uiNG8("TrafficLight", light, fps);
        }
    }
}
