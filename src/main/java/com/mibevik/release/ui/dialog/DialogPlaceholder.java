/*
 * Declares a package-private class with no fields or methods.
 */
package com.mibevik.release.ui.dialog;

class DialogPlaceholder {
}
