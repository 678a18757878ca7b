package com.mibevik.release.aop;

/**
 * SingleClick 的切面状态。The woven click code inlines the check and reads and writes the last
 * accepted click through these accessors.
 */
public class SingleClickAspect {

    /**
     * One instance for the whole app, so the last click is shared by every view and screen. The
     * accessors are plain field reads and writes with no locking.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次放行的点击时间 */
    private long lastClickTime;
    /** 最近一次放行的 View id */
    private int lastViewId;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * These are static accessors that take the instance as their argument.
     */
    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickTime(SingleClickAspect aspect, long time) {
        aspect.lastClickTime = time;
    }

    public static int getLastViewId(SingleClickAspect aspect) {
        return aspect.lastViewId;
    }

    public static void setLastViewId(SingleClickAspect aspect, int id) {
        aspect.lastViewId = id;
    }
}
