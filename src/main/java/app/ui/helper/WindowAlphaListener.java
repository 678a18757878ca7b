/*
 * Copies each animated value of a ValueAnimator into the activity window's alpha, dimming or
 * restoring the whole window as the animation runs.
 */
package app.ui.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

/**
 * 窗口透明度更改监听器
 */
final class WindowAlphaListener
        implements ValueAnimator.AnimatorUpdateListener {

    final Activity activity;

    WindowAlphaListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 重新设置窗口透明度
        params.alpha = (float) animation.getAnimatedValue();
        activity.getWindow().setAttributes(params);
    }
}
