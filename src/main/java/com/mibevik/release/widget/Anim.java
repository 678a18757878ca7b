package com.mibevik.release.widget;

/**
 * Tab switch animations of the navigation bar.
 */
public enum Anim {
    /**
     * The bar animates only for ZoomIn, and only when animation is enabled.
     */
    ZoomIn
}
