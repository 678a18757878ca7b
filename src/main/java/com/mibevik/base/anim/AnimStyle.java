package com.mibevik.base.anim;

/**
 * Window animation styles for BaseDialog.Builder#setAnimStyle.
 */
public interface AnimStyle {

    /** Zooms in and out at the centre of the screen. */
    int CENTER = android.R.style.Animation_Dialog;

    /** Slides up from the bottom edge and back down. */
    int BOTTOM = android.R.style.Animation_InputMethod;
}
