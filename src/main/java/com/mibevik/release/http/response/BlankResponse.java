/*
 * Declares an empty class with no fields, no methods and no explicit constructor.
 */
package com.mibevik.release.http.response;

public class BlankResponse {
}
