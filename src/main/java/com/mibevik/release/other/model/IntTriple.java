/*
 * Mutable holder for three int values.
 */
package com.mibevik.release.other.model;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    /**
     * Only first is set here. Second and third keep Java's default of 0 until their setters are
     * called.
     */
    public IntTriple(int first) {
        this.first = first;
    }

    public int getThird() {
        return third;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Sets all three values at once.
     */
    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
