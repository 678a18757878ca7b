package com.mibevik.release.other.model;

/**
 * EventBus event asking the home screen to reload its lists; it carries nothing.
 */
public class PushRefreshEvent { }
