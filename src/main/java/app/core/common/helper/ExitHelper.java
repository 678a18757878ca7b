package app.core.common.helper;

import android.os.SystemClock;

/**
 * 连按两次返回键退出的判断
 */
public final class ExitHelper {

    /** 两次按下之间的最长间隔 */
    private static final long INTERVAL = 1500;

    /**
     * Zero means no first press is pending.
     */
    private static long lastTime;

    private ExitHelper() {}

    /**
     * True when the previous call came less than INTERVAL ms ago; a true result starts the count
     * again, so a third quick press is a first press.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // uptimeMillis does not follow changes to the wall clock, so a clock change cannot fake or
        // block a double press.
        boolean doubleClick = lastTime != 0 && now - lastTime < INTERVAL;
        lastTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
