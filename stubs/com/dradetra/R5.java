// Stand-in for the UI engine: the application, the stage and the root component.
package com.dradetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import java.util.function.Supplier;

/**
 * d3t(conf) starts it: stage size, then the hooks mr41() (create), Gc8QhR3() (load) and Qbk() (on
 * stage), then the start scene's navigator. oQ1749() is a frame: Nzwm(dt) (timers, tweens,
 * component updates; the subclass's update follows its super call), then drawing. onPause,
 * onResume, N4 and n3qI6y0 call FKh9z50(), OicuV5(), the resize and, after disposing the
 * components, LtJ20().
 */
public class R5 extends m538 {
    /** The start settings. */
    public static class JwJEXOiu {
        /** Design width and height. */
        public int JwJEXOiu, no8;
        public i3nqm61a x9uiNG8;
        /** Language, which picks the font from d3t (else x9uiNG8). */
        public String Tyug8wA;
        public final ObjectMap<String, i3nqm61a> d3t = new ObjectMap<>();
        /** Loader and component extensions: each is made once when the application is created. */
        public final Array<Supplier<?>> tEU36aZ = new Array<>(), Nzwm = new Array<>();
        /** Component factories by extension name (see create). */
        public final ObjectMap<String, Supplier<? extends m538>> X8 = new ObjectMap<>();
        /** Scenes by name. */
        public final ObjectMap<String, Tyug8wA> U2A63 = new ObjectMap<>();
        /** The start scene and its navigator factory. */
        public String n3qI6y0;
        public Supplier<? extends o291> i3nqm61a;
    }

    /** A scene: its packages (not read: no .fui is parsed) and fonts. */
    public static class Tyug8wA {
        public final Array<String> i3nqm61a = new Array<>();
        final Array<i3nqm61a> fonts = new Array<>();

        public i3nqm61a x9uiNG8(i3nqm61a font) {
            i3nqm61a f = new i3nqm61a(font);
            fonts.add(f);
            return f;
        }
    }

    /** A font setting; no text is rendered. */
    public static class i3nqm61a {
        public String file, chars;
        public int size, flags, outline;
        public float scale = 1;

        public i3nqm61a(String file, int size, int flags, String chars) {
            this.file = file;
            this.size = size;
            this.flags = flags;
            this.chars = chars;
        }

        public i3nqm61a(i3nqm61a other) {
            this(other.file, other.size, other.flags, other.chars);
            outline = other.outline;
            scale = other.scale;
        }

        public void d3t(int outline) {
            this.outline = outline;
        }

        public void x9uiNG8(float scale) {
            this.scale = scale;
        }

        public void x9uiNG8(int size) {
            this.size = size;
        }
    }

    /** A key listener; true stops the key going on to later listeners. */
    public interface U2A63 {
        boolean x9uiNG8(int keycode);
    }

    /** A click, passed to m538.x9uiNG8(click, rightButton). */
    public static class Nzwm {
    }

    public static class dnD81NBp {
        /** The running R5. */
        public static R5 Nzwm;
    }

    /** Saved settings: country and vibration. */
    public static class Settings {
        public String n3qI6y0;
        public boolean i3nqm61a;
        private final Preferences prefs = Gdx.app.getPreferences("engine_settings");

        Settings() {
            n3qI6y0 = prefs.getString("country", null);
            i3nqm61a = prefs.getBoolean("vibrate", true);
        }

        public void d3t() {
            if (n3qI6y0 != null) prefs.putString("country", n3qI6y0);
            prefs.putBoolean("vibrate", i3nqm61a);
            prefs.flush();
        }
    }

    /** Sound: nothing is played; the last request is kept. */
    public static class Sound {
        public String last;

        public void x9uiNG8(String url, float volume, int times) {
            last = url;
        }
    }

    public final Nsidi r41z818 = new Nsidi();
    public final N0650S4O lh7jH = new N0650S4O();
    public final b463C3eJ Gc8QhR3 = new b463C3eJ();
    public final Settings Jzktc = new Settings();
    public final Sound tNt8l1T9 = new Sound();
    public gp0 FKh9z50;
    /** The current scene's navigator. */
    public o291 fDas9;
    /** True from the end of the start until dispose. */
    public boolean f33FhYw;
    JwJEXOiu conf;
    private final Array<U2A63> keys = new Array<>();
    private Fv8GLL captured;
    private Array<m538> chain;
    private pxl95Jsw pressedButton;
    private boolean rightButton;
    private Ec4 last = new Ec4(0, 0);

    /** Key presses go to the key listeners, touches to the components under them (Gdx.input's processor). */
    public final InputProcessor input = new InputAdapter() {
        @Override
        public boolean keyDown(int keycode) {
            for (U2A63 k : keys.toArray(U2A63.class)) if (k.x9uiNG8(keycode)) return true;
            return false;
        }

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            if (pointer == 0) down(toStage(screenX, screenY), button == Input.Buttons.RIGHT);
            return true;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            if (pointer == 0) {
                last = toStage(screenX, screenY);
                if (captured != null) captured.i3nqm61a(last);
            }
            return true;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            if (pointer == 0) up(toStage(screenX, screenY));
            return true;
        }

        @Override
        public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
            cancel();
            return true;
        }
    };

    public R5() {
        dnD81NBp.Nzwm = this;
    }

    // ---- lifecycle

    public void d3t(JwJEXOiu conf) {
        this.conf = conf;
        dnD81NBp.Nzwm = this;
        fit();
        if (Gdx.input != null) Gdx.input.setInputProcessor(input);
        mr41();
        Gc8QhR3();
        enterStage();
        x9uiNG8(conf.n3qI6y0, conf.i3nqm61a);
        f33FhYw = true;
    }

    /** Create: makes the extensions. */
    public void mr41() {
        for (Supplier<?> f : conf.tEU36aZ) f.get();
        for (Supplier<?> f : conf.Nzwm) f.get();
    }

    /** Load, after mr41. */
    public void Gc8QhR3() {
    }

    /** Pause. */
    public void FKh9z50() {
    }

    /** Resume. */
    public void OicuV5() {
    }

    /** Unload, at dispose after the components. */
    public void LtJ20() {
    }

    /** One frame: Nzwm(dt), then drawing. */
    public void oQ1749() {
        Nzwm(Gdx.graphics.getDeltaTime());
        draw();
    }

    /** Advances time: the timers of r41z818, then the tweens and updates of the components. */
    @Override
    public void Nzwm(float dt) {
        r41z818.x9uiNG8(dt);
        step(dt);
    }

    public void onPause() {
        cancel();
        FKh9z50();
    }

    public void onResume() {
        OicuV5();
    }

    /** Resize: the stage keeps the design width and takes the window's shape. */
    public void N4() {
        fit();
    }

    @Override
    public void n3qI6y0() {
        f33FhYw = false;
        fDas9 = null;
        super.n3qI6y0();
        LtJ20();
        r41z818.x9uiNG8();
        if (Gdx.input != null && Gdx.input.getInputProcessor() == input) Gdx.input.setInputProcessor(null);
        if (dnD81NBp.Nzwm == this) dnD81NBp.Nzwm = null;
    }

    private void fit() {
        float w = conf.JwJEXOiu, h = conf.no8;
        int gw = Gdx.graphics.getWidth(), gh = Gdx.graphics.getHeight();
        if (gw > 0 && gh > 0) h = w * gh / gw;
        Nzwm(w, h);
        if (fDas9 != null) fDas9.Nzwm(w, h);
    }

    // ---- scenes and components

    /** Disposes the current scene's navigator and opens the named scene with a new one. */
    public void x9uiNG8(String scene, Supplier<? extends o291> navigator) {
        if (fDas9 != null) fDas9.n3qI6y0();
        conf.n3qI6y0 = scene;
        o291 nav = navigator.get();
        fDas9 = nav;
        nav.Nzwm(KvH9X(), CH());
        x9uiNG8(nav);
    }

    /** Adds a package: none is parsed, and a missing one is no error. */
    public void i3nqm61a(String packageUrl) {
    }

    public o291 nwX() {
        return fDas9;
    }

    /** The component for a package URL: the X8 factory of its last part, else a placeholder. */
    m538 create(String url) {
        Supplier<? extends m538> f = conf == null ? null : conf.X8.get(url.substring(url.lastIndexOf('/') + 1));
        return f != null ? f.get() : new Placeholder();
    }

    public void x9uiNG8(U2A63 keyListener) {
        keys.add(keyListener);
    }

    /** The font of the language. */
    public i3nqm61a ClJw0() {
        return conf.d3t.get(conf.Tyug8wA, conf.x9uiNG8);
    }

    /** The number of components on the stage, this one included. */
    public int JwJEXOiu() {
        return count(this);
    }

    private static int count(m538 c) {
        int n = 1;
        for (m538 child : c.children) n += count(child);
        return n;
    }

    // ---- touches

    private Ec4 toStage(int screenX, int screenY) {
        int gw = Gdx.graphics.getWidth(), gh = Gdx.graphics.getHeight();
        return new Ec4(gw > 0 ? screenX * KvH9X() / gw : screenX, gh > 0 ? screenY * CH() / gh : screenY);
    }

    /** The components under the point, top one first, walked until a touch listener takes it. */
    private void down(Ec4 e, boolean right) {
        cancel();
        last = e;
        rightButton = right;
        Array<m538> hits = new Array<>();
        hits(this, e, hits);
        chain = new Array<>();
        for (m538 c : hits) {
            chain.add(c);
            if (pressedButton == null && c instanceof pxl95Jsw) {
                pressedButton = (pxl95Jsw) c;
                pressedButton.pressed = true;
            }
            for (Fv8GLL l : c.touchListeners.toArray(Fv8GLL.class)) {
                if (l.x9uiNG8(e)) {
                    captured = l;
                    return;
                }
            }
        }
    }

    private static void hits(m538 c, Ec4 e, Array<m538> out) {
        if (!c.visible) return;
        for (int i = c.children.size - 1; i >= 0; i--) hits(c.children.get(i), e, out);
        if (c.i3nqm61a(e.n3qI6y0, e.U2A63)) out.add(c);
    }

    /** Ends the touch; if it ends on the top component, the walked ones get the click in turn. */
    private void up(Ec4 e) {
        Fv8GLL l = captured;
        Array<m538> walked = chain;
        captured = null;
        chain = null;
        release();
        if (l != null) l.z10M9042(e);
        if (walked == null || walked.size == 0) return;
        m538 top = walked.first();
        if (!top.staged || !top.i3nqm61a(e.n3qI6y0, e.U2A63)) return;
        Nzwm click = new Nzwm();
        for (m538 c : walked) if (c.x9uiNG8(click, rightButton)) break;
    }

    private void cancel() {
        Fv8GLL l = captured;
        captured = null;
        chain = null;
        release();
        if (l != null) l.d3t(last);
    }

    private void release() {
        if (pressedButton != null) pressedButton.pressed = false;
        pressedButton = null;
    }

    // ---- drawing: each visible component is one solid rectangle (scissor and clear)

    private void draw() {
        int bw = Gdx.graphics.getBackBufferWidth(), bh = Gdx.graphics.getBackBufferHeight();
        if (bw <= 0 || bh <= 0) {
            bw = (int) KvH9X();
            bh = (int) CH();
        }
        Gc8QhR3.z10M9042 = 0;
        Gc8QhR3.d3t = 0;
        Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
        draw(this, bw / KvH9X(), bh / CH(), bh, 1, new int[] {0, 0, bw, bh});
        Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
    }

    private void draw(m538 c, float kx, float ky, int bh, float alpha, int[] clip) {
        if (!c.visible) return;
        alpha *= c.alpha;
        Vector2 a = c.z10M9042(0, 0), b = c.z10M9042(1, 1);
        int[] r = {
            Math.max(clip[0], Math.round(Math.min(a.x, b.x) * kx)), Math.max(clip[1], Math.round(Math.min(a.y, b.y) * ky)),
            Math.min(clip[2], Math.round(Math.max(a.x, b.x) * kx)), Math.min(clip[3], Math.round(Math.max(a.y, b.y) * ky))};
        if (r[2] > r[0] && r[3] > r[1] && alpha > 0) {
            float[] k = colour(c);
            Gdx.gl.glScissor(r[0], bh - r[3], r[2] - r[0], r[3] - r[1]);
            Gdx.gl.glClearColor(k[0] * alpha, k[1] * alpha, k[2] * alpha, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            Gc8QhR3.z10M9042++;
            Gc8QhR3.d3t += 4;
        }
        if (c.clips) clip = r;
        for (m538 child : c.children.toArray(m538.class)) draw(child, kx, ky, bh, alpha, clip);
    }

    /** Kinds tell apart by colour; controller pages shade it, a pressed button is lighter. */
    private static float[] colour(m538 c) {
        float[] k;
        if (c instanceof OYT && ((OYT) c).colour != null) k = new float[] {((OYT) c).colour.r, ((OYT) c).colour.g, ((OYT) c).colour.b};
        else if (c instanceof Placeholder) k = new float[] {0.75f, 0.3f, 0.7f};
        else if (c instanceof pxl95Jsw) k = new float[] {0.2f, 0.55f, 0.9f};
        else if (c instanceof pa1G4) k = new float[] {0.9f, 0.6f, 0.2f};
        else if (c instanceof fo) k = new float[] {0.3f, 0.6f, 0.6f};
        else if (c instanceof OYT) k = new float[] {0.35f, 0.7f, 0.35f};
        else if (c instanceof D377r5) k = new float[] {0.85f, 0.85f, 0.8f};
        else if (c instanceof R5) k = new float[] {0.06f, 0.06f, 0.08f};
        else if (c instanceof o291) k = new float[] {0.12f, 0.13f, 0.16f};
        else k = new float[] {0.25f, 0.3f, 0.4f};
        if (c.no8.pages.size > 0) {
            float shade = 0.6f + 0.4f * (c.no8.pages.hashCode() & 0xff) / 255f;
            for (int i = 0; i < 3; i++) k[i] *= shade;
        }
        if (c instanceof pxl95Jsw && ((pxl95Jsw) c).pressed) for (int i = 0; i < 3; i++) k[i] = (k[i] + 1) / 2;
        return k;
    }
}
