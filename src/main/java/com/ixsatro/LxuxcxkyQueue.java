/*
 * Holds an array of per-day records, each with a day number and normal and quick counts.
 */
package com.ixsatro;

public class LxuxcxkyQueue {
    public Data[] queueList;

    public static class Data {
        public int day;
        public int normal;
        public int quick;

        @Override
        public String toString() {
            return "day:" + day + "--normal:" + normal + "--quick:" + quick;
        }
    }
}
