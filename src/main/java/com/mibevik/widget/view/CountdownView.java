package com.mibevik.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Verification-code button: start() disables it and counts the seconds down on its text, blocking
 * repeat requests until it ends; then the old text comes back and it is enabled again.
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    /**
     * Length of the countdown in seconds, one tick per second.
     */
    private static final int TOTAL_SECOND = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Kept before the countdown texts replace it; it is put back when the count reaches zero.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
        } else {
            // Shows the value, then decrements it. The texts run from 60 秒 down to 1 秒, and the
            // run after that, about 60 s after start, restores the text.
            setText(mCurrentSecond-- + " 秒");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick, so a detached view stops posting itself.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
