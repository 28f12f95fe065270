// Stand-in for the UI engine: the navigator base, the root component of a scene, which opens windows on top of it.
package com.dradetra;

import java.lang.invoke.MethodType;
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

    /**
     * Opens a window: made by the constructor that takes the arguments, else by the no-argument one
     * and handed the arguments through setArgs; then added on top of this navigator.
     */
    public <T extends m538> T x9uiNG8(Class<T> windowClass, Object[] args) {
        try {
            T window = null;
            for (Constructor<?> k : windowClass.getDeclaredConstructors()) {
                if (args.length > 0 && accepts(k.getParameterTypes(), args)) {
                    k.setAccessible(true);
                    window = windowClass.cast(k.newInstance(args));
                    break;
                }
            }
            if (window == null) {
                Constructor<T> k = windowClass.getDeclaredConstructor();
                k.setAccessible(true);
                window = k.newInstance();
                window.setArgs(args);
            }
            window.z10M9042(WINDOW_ORDER);
            x9uiNG8(window);
            return window;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) return false;
        }
        return true;
    }
}
