/*
 * Supplies a list-item entrance animation that slides a view in from the left, starting one
 * root-view width to the left of its laid-out position, over 800 ms. A nested elastic-style
 * interpolator makes it overshoot and then settle.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

import androidx.annotation.NonNull;

/**
 * 用于 {@link BaseQuickAdapter} 的从左滑入动画
 *
 */
public class BounceInLeftAnimation implements BaseAnimation {

    @Override
    @NonNull
    public Animator[] animators(@NonNull View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0f);
        animator.setDuration(800);
        animator.setInterpolator(new BounceInterpolator());
        return new Animator[] {animator};
    }

    class BounceInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            final float p = 0.7f;
            // The curve starts at 0 because sin(-π/2) = -1 cancels the +1. It then oscillates
            // around 1 with a period of 0.7 of the input, while 2^(-10t) halves the swing every
            // tenth of the duration; e.g. t = 0.1 gives the factor 0.5.
            return (float) (Math.pow(2f, -10d * input) * Math.sin((input - p / 4f) * (2f * Math.PI) / p) + 1);
        }
    }
}
