package com.mibevik.release.aop;

/**
 * CheckNet 的切面。The woven code inlines the network check itself and takes only this instance.
 */
public class CheckNetAspect {

    /**
     * One shared instance, returned by aspectOf; it holds no state.
     */
    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }
}
