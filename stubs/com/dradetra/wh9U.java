// Stand-in for the UI engine: the save-data encoding (Base64 of UTF-8); decoding passes text that is not Base64 unchanged.
package com.dradetra;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class wh9U {
    public static String i3nqm61a(String text) {
        return encode(text);
    }

    public static String d3t(String data) {
        return decode(data);
    }

    public static String z10M9042(String text) {
        return encode(text);
    }

    public static String x9uiNG8(String data) {
        return decode(data);
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String data) {
        try {
            return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return data;
        }
    }
}
