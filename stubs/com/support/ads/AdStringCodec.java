// Stand-in for the ad SDK's string codec: hidden strings stay as written (no decoder).
package com.support.ads;

public class AdStringCodec {
    public static String decode(String text) {
        return text;
    }
}
