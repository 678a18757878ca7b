/*
 * Holds one mutable text value whose getter turns null into an empty string.
 */
package com.mibevik.release.other.model;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
