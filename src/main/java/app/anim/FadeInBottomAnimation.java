/*
 * Supplies a list-item entrance animation that fades a view from transparent to opaque while
 * sliding it up from one root-view height below its position, both over 450 ms.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

import androidx.annotation.NonNull;

/**
 * 用于 {@link BaseQuickAdapter} 的向上渐显滑入动画
 *
 */
public class FadeInBottomAnimation implements BaseAnimation {

    @Override
    @NonNull
    public Animator[] animators(@NonNull View view) {
        //透明度动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaAnimator.setDuration(450);

        //位移动画
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getRootView().getHeight(), 0f);
        translateAnimator.setDuration(450);
        translateAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
        return new Animator[] {alphaAnimator, translateAnimator};
    }
}
