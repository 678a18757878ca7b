/*
 * Counts calls in one static five-slot window of uptime stamps and fires the callback once five
 * calls fall within one second, for example calls at 0, 200, 400, 600 and 800 ms. The window then
 * resets, so the next firing needs five fresh calls.
 */
package app.ui.helper;

import android.os.SystemClock;

public class ClickThrottle {
    private static  long[] recentTimestamps;

    // 最近 5 次调用在 1 秒之内时触发回调，并重新计数
    public static void throttle(ThrottleCallback callback) {
        if (recentTimestamps == null) {
            recentTimestamps = new long[5];
        }
        System.arraycopy(recentTimestamps, 1, recentTimestamps, 0, recentTimestamps.length - 1);
        recentTimestamps[recentTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - recentTimestamps[0] > 1000L) {
            return;
        }
        recentTimestamps = null;
        callback.onThrottled();
    }


    public interface ThrottleCallback {
        void onThrottled();
    }
}
