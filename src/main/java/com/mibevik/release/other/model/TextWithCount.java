/*
 * Pairs a mutable name with an int count. getName returns an empty string instead of null, though
 * the stored field may still be null.
 */
package com.mibevik.release.other.model;

public class TextWithCount {
    private String name;
    private int count;

    public TextWithCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {

        return count;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
