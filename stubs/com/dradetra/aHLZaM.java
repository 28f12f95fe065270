// Stand-in for the UI engine: a big amount (gold, cash), held as a long.
package com.dradetra;

public class aHLZaM {
    public long value;

    public aHLZaM() {
    }

    public aHLZaM(long value) {
        this.value = value;
    }

    public long d3t() {
        return value;
    }

    /** Whether this amount is at least the other. */
    public boolean d3t(aHLZaM other) {
        return value >= other.value;
    }

    public aHLZaM d3t(long amount) {
        return new aHLZaM(value - amount);
    }

    public aHLZaM x9uiNG8(long amount) {
        return new aHLZaM(value + amount);
    }

    public aHLZaM x9uiNG8(aHLZaM other) {
        return new aHLZaM(value + other.value);
    }

    public aHLZaM z10M9042(aHLZaM other) {
        return new aHLZaM(value - other.value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
