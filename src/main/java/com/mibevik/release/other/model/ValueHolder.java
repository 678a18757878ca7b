/*
 * Holds a generic value and an int count, set only through setters. They start as null and 0.
 */
package com.mibevik.release.other.model;

public class ValueHolder<T> {
    private T value;
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
