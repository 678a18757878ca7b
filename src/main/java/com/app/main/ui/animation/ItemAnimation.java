/*
 * Supplies a list-item entrance animation that shrinks a view from 130% to full size on both axes
 * while fading it in, with all three animators lasting 350 ms.
 */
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

    @Override
    @NonNull
    public Animator[] animators(@NonNull View view) {
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        scaleYAnimator.setDuration(350);
        scaleXAnimator.setDuration(350);
        alphaAnimator.setDuration(350);
        // Both scale axes decelerate together, so the view shrinks uniformly. Alpha keeps
        // ObjectAnimator's default accelerate-decelerate interpolator, so the fade eases
        // differently.
        scaleYAnimator.setInterpolator(new DecelerateInterpolator());
        scaleXAnimator.setInterpolator(new DecelerateInterpolator());
        return new Animator[] {scaleYAnimator, scaleXAnimator, alphaAnimator};
    }
}
