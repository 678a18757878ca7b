/*
 * Declares an empty class whose only constructor is Java's implicit no-argument one.
 */
package com.mibevik.release.http.response;

public class PlaceholderResponse {
}
