package com.mibevik.release.other.model;

/**
 * Empty class with no fields or behaviour.
 */
public class Placeholder { }
