/*
 * Declares a bean with no fields or methods, so it carries no data.
 */
package com.mibevik.release.http.response;

public class EmptyBean {
}
