// Stand-in for the UI engine: utilities (log flag and log, debug check, number format, weighted pick, seconds clock, default instance).
package com.dradetra;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import java.lang.reflect.Constructor;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.function.ToIntFunction;

public class vW6kVM6a {
    /** The log flag: the log prints only while it is on. */
    public static boolean x9uiNG8;

    public static void x9uiNG8(String tag, Object... args) {
        if (!x9uiNG8) return;
        StringBuilder s = new StringBuilder();
        for (Object a : args) s.append(s.length() > 0 ? " " : "").append(a);
        if (Gdx.app != null) Gdx.app.log(tag, s.toString());
        else System.out.println(tag + ": " + s);
    }

    /** Formats with a DecimalFormat pattern (US symbols), cutting off the digits past it. */
    public static String x9uiNG8(String pattern, double value) {
        DecimalFormat f = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.DOWN);
        return f.format(value);
    }

    /** Picks an item at random, each in proportion to its weight (MathUtils.random). */
    public static <T> T x9uiNG8(Array<T> items, ToIntFunction<T> weight) {
        int total = 0;
        for (int i = 0; i < items.size; i++) total += weight.applyAsInt(items.get(i));
        int r = total > 0 ? MathUtils.random(total - 1) : 0;
        for (int i = 0; i < items.size; i++) {
            r -= weight.applyAsInt(items.get(i));
            if (r < 0) return items.get(i);
        }
        return items.size > 0 ? items.peek() : null;
    }

    /** The clock in seconds. */
    public static long x9uiNG8() {
        return System.currentTimeMillis() / 1000;
    }

    /** A new instance made by the class's no-argument constructor. */
    public static <T> T x9uiNG8(Class<T> type) {
        try {
            Constructor<T> k = type.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Debug check: answers the log flag. */
    public static boolean z10M9042() {
        return x9uiNG8;
    }
}
