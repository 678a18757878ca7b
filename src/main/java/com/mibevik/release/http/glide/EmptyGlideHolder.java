/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mibevik.release.http.glide;

class EmptyGlideHolder { }
