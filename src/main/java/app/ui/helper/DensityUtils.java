package app.ui.helper;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public final class DensityUtils {

    private DensityUtils() {}

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // For example, 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
