/*
 * Lucky wheel weights, with one Weights set per variant field. Each weightN row is an int array of
 * twelve slot weights, one per reward id.
 */
package com.ixsatro;

/**
 * Lucky wheel weight rows: twelve slots, one per reward id.
 */
public class WheelConfig {
    public Weights weights1;
    public Weights weights2;
    public Weights weights3;
    public Weights weights150;
    public Weights weightsnew150;
    public Weights weights300;

    public static class Weights {
        public int[] weight1;
        public int[] weight2;
        public int[] weight3;
        public int[] weight4;
        public int[] weight5;
        public int[] weight6;
        public int[] weight7;
        public int[] weight8;
    }
}
