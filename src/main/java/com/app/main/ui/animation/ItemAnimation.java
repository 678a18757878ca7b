package com.app.main.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

import androidx.annotation.NonNull;

/**
 * 用于 {@link BaseQuickAdapter} 的缩放渐显动画
 *
 */
public class ItemAnimation implements BaseAnimation {

    /**
     * Each item starts 30% oversized and fully transparent, then shrinks to natural size while
     * fading in over 350 ms.
     */
    @Override
    @NonNull
    public Animator[] animators(@NonNull View view) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator1.setDuration(350);
        animator2.setDuration(350);
        animator3.setDuration(350);
        animator1.setInterpolator(new DecelerateInterpolator());
        // Only the two scale animators decelerate; the fade keeps the default interpolator, so
        // shrink and fade follow different curves.
        animator2.setInterpolator(new DecelerateInterpolator());
        return new Animator[] {animator1, animator2, animator3};
    }
}
