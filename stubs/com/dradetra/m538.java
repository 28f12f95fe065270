// Stand-in for the UI engine: the component (name, parent, children, position, size, scale, alpha, visibility, listeners, tweens).
package com.dradetra;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dradetra.tween.x9uiNG8;

public class m538 {
    /** A listener called with a component: size listeners here, click listeners as pxl95Jsw.x9uiNG8. */
    public interface z10M9042 {
        void x9uiNG8(m538 component);
    }

    /** The running R5, root of the stage. */
    public R5 Nzwm;
    public LtJ20 no8 = new LtJ20();
    public String name;
    public m538 parent;
    public final Array<m538> children = new Array<>();
    public float alpha = 1, scaleX = 1, scaleY = 1;
    float x, y, width, height;
    int sortingOrder;
    boolean visible = true, clips, updating, staged;
    final Array<Fv8GLL> touchListeners = new Array<>();
    private final Array<z10M9042> sizeListeners = new Array<>();
    private final Array<x9uiNG8> tweens = new Array<>();
    private final Matrix2D matrix = new Matrix2D();

    public m538() {
        Nzwm = this instanceof R5 ? (R5) this : R5.dnD81NBp.Nzwm;
    }

    // ---- hooks

    /** Each frame while sh3() is on. */
    public void Nzwm(float dt) {
    }

    /** Added to the stage. */
    protected void Qbk() {
    }

    /** Removed from the stage. */
    protected void O189() {
    }

    /** Disposed. */
    protected void g9m2K() {
    }

    /** The art loaded by d3t(url). */
    protected void x9uiNG8(Gc8QhR3 content) {
    }

    /** A click (tap) on this component or a child; true stops it going on to the parents. */
    public boolean x9uiNG8(R5.Nzwm click, boolean rightButton) {
        return false;
    }

    /** The arguments of a navigator's open (see o291). */
    public void setArgs(Object[] args) {
    }

    // ---- children

    public void x9uiNG8(m538 child) {
        if (child.parent != null) child.parent.remove(child);
        child.parent = this;
        place(child);
        if (staged) child.enterStage();
    }

    private void place(m538 child) {
        int i = children.size;
        while (i > 0 && children.get(i - 1).sortingOrder > child.sortingOrder) i--;
        children.insert(i, child);
    }

    void remove(m538 child) {
        if (!children.removeValue(child, true)) return;
        child.parent = null;
        if (child.staged) child.exitStage();
    }

    void enterStage() {
        if (staged) return;
        staged = true;
        Qbk();
        for (m538 c : children.toArray(m538.class)) if (c.parent == this) c.enterStage();
    }

    void exitStage() {
        staged = false;
        O189();
        for (m538 c : children.toArray(m538.class)) if (c.staged) c.exitStage();
    }

    /** The child of that name; a missing one is added, made by R5.create(name). */
    public m538 x9uiNG8(String name) {
        for (int i = 0; i < children.size; i++) if (name.equals(children.get(i).name)) return children.get(i);
        m538 c = Nzwm.create(name);
        c.name = name;
        if (c instanceof Placeholder) c.JwJEXOiu(10 + children.size % 8 * 110, 10 + children.size / 8 * 110);
        x9uiNG8(c);
        return c;
    }

    public m538 x9uiNG8(String[] path) {
        m538 c = this;
        for (String n : path) c = c.x9uiNG8(n);
        return c;
    }

    /** Removes this from its parent and disposes it and its children. */
    public void n3qI6y0() {
        if (parent != null) parent.remove(this);
        else if (staged) exitStage();
        for (m538 c : children.toArray(m538.class)) c.n3qI6y0();
        tweens.clear();
        sizeListeners.clear();
        touchListeners.clear();
        updating = false;
        g9m2K();
    }

    /** Loads the art at a package URL: none exists, so an empty component gets the placeholder size. */
    public void d3t(String url) {
        if (width == 0 && height == 0) Nzwm(100, 100);
        x9uiNG8(new Gc8QhR3());
    }

    /** The mask of this component: none without art. */
    public m538 m1X() {
        return null;
    }

    // ---- geometry

    public float sFVKz23b() {
        return x;
    }

    public float Nv8() {
        return y;
    }

    public Vector2 URzG580() {
        return new Vector2(x, y);
    }

    public void U2A63(float x) {
        this.x = x;
    }

    public void JwJEXOiu(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void d3t(Vector2 position) {
        JwJEXOiu(position.x, position.y);
    }

    public void x9uiNG8(float dx, float dy) {
        JwJEXOiu(x + dx, y + dy);
    }

    public float KvH9X() {
        return width;
    }

    public float CH() {
        return height;
    }

    public void Nzwm(float width, float height) {
        if (width == this.width && height == this.height) return;
        this.width = width;
        this.height = height;
        for (z10M9042 l : sizeListeners.toArray(z10M9042.class)) l.x9uiNG8(this);
    }

    public void n3qI6y0(float width) {
        Nzwm(width, height);
    }

    public void i3nqm61a(float scale) {
        tEU36aZ(scale, scale);
    }

    public void tEU36aZ(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void x9uiNG8(float alpha) {
        this.alpha = alpha;
    }

    public void i3nqm61a(boolean visible) {
        this.visible = visible;
    }

    public boolean bWN7Iw7() {
        return visible;
    }

    /** Sorting order among the siblings: higher ones are above. */
    public void z10M9042(int order) {
        sortingOrder = order;
        if (parent != null) {
            parent.children.removeValue(this, true);
            parent.place(this);
        }
    }

    /** Clips the children to this component's bounds. */
    public void z10M9042() {
        clips = true;
    }

    private Matrix2D matrix() {
        return matrix.setTransform(x, y, false, 0, 0, scaleX, scaleY, 0);
    }

    Vector2 toGlobal(Vector2 p) {
        for (m538 c = this; c != null; c = c.parent) c.matrix().transformPointInto(p.x, p.y, p);
        return p;
    }

    Vector2 toLocal(Vector2 p) {
        if (parent != null) parent.toLocal(p);
        return matrix().inverseTransformPointInto(p.x, p.y, p);
    }

    /** The stage point at that fraction of this component's size. */
    public Vector2 z10M9042(float fx, float fy) {
        return toGlobal(new Vector2(fx * width, fy * height));
    }

    /** A stage point in this component's coordinates (also as z10M9042(Vector2)). */
    public Vector2 d3t(float stageX, float stageY) {
        return toLocal(new Vector2(stageX, stageY));
    }

    public Vector2 z10M9042(Vector2 stagePoint) {
        return toLocal(new Vector2(stagePoint));
    }

    /** Whether a stage point is within this component. */
    public boolean i3nqm61a(float stageX, float stageY) {
        Vector2 p = d3t(stageX, stageY);
        return p.x >= 0 && p.y >= 0 && p.x < width && p.y < height;
    }

    // ---- frames, tweens, listeners

    /** Calls Nzwm(dt) each frame. */
    public void sh3() {
        updating = true;
    }

    /** Stops the calls of sh3(). */
    public void i3nqm61a() {
        updating = false;
    }

    public void d3t(x9uiNG8 tween) {
        tweens.add(tween);
    }

    public void x9uiNG8(x9uiNG8 tween) {
        tweens.removeValue(tween, true);
    }

    /** Stops all tweens of this component. */
    public void dzI4() {
        tweens.clear();
    }

    public void x9uiNG8(z10M9042 sizeListener) {
        sizeListeners.add(sizeListener);
    }

    public void d3t(z10M9042 sizeListener) {
        sizeListeners.removeValue(sizeListener, true);
    }

    public void x9uiNG8(Fv8GLL touchListener) {
        touchListeners.add(touchListener);
    }

    /** Makes it the only touch listener. */
    public void d3t(Fv8GLL touchListener) {
        touchListeners.clear();
        touchListeners.add(touchListener);
    }

    void step(float dt) {
        if (tweens.size > 0) {
            for (x9uiNG8 t : tweens.toArray(x9uiNG8.class)) {
                if (tweens.contains(t, true) && t.update(this, dt)) tweens.removeValue(t, true);
            }
        }
        if (updating && !(this instanceof R5)) Nzwm(dt);
        for (m538 c : children.toArray(m538.class)) if (c.parent == this) c.step(dt);
    }
}
