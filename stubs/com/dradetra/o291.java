// Stand-in for the UI engine: the navigator base, the root component of a scene, which opens windows on top of it.
package com.dradetra;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class o291 extends m538 {
    /** Sorting order of opened windows, above the scene's other children. */
    static final int WINDOW_ORDER = 1000;

    /** The application pauses. */
    public void xo() {
    }

    /** The application resumes. */
    public void mr41() {
    }

    /** Opens a window: made by its no-argument constructor, handed the arguments through setArgs, then added on top. */
    public <T extends m538> T x9uiNG8(Class<T> windowClass, Object[] args) {
        try {
            Constructor<T> k = windowClass.getDeclaredConstructor();
            k.setAccessible(true);
            T window = k.newInstance();
            window.setArgs(args);
            window.z10M9042(WINDOW_ORDER);
            x9uiNG8(window);
            return window;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
