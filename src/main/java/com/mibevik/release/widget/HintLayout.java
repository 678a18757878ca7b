package com.mibevik.release.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a list and lays a hint over it: an icon or a loading spinner above a hint text. The hint
 * covers the content while shown; a click listener set on this layout goes to the hint, so it can
 * retry.
 */
public final class HintLayout extends FrameLayout {

    /**
     * All four views are made on first use, so they stay null until show or setOnClickListener
     * runs.
     */
    private LinearLayout mMainLayout;
    private ImageView mImageView;
    private ProgressBar mProgressView;
    private TextView mTextView;

    public HintLayout(Context context) {
        super(context);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (mMainLayout == null) {
            initLayout();
        }
        mMainLayout.setVisibility(VISIBLE);
    }

    /**
     * Before the hint has ever been shown, there is nothing to hide.
     */
    public void hide() {
        if (isShow()) {
            // An INVISIBLE hint is not drawn and takes no touches, so the list below gets them
            // again.
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * The icon and the spinner are never shown together: each setter hides the other.
     */
    public void setIcon(Drawable drawable) {
        show();
        mProgressView.setVisibility(GONE);
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(VISIBLE);
    }

    /**
     * Shows the loading spinner in place of the icon.
     */
    public void showProgress() {
        show();
        mImageView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
    }

    /**
     * The text stays as it is across setIcon and showProgress.
     */
    public void setHint(CharSequence text) {
        show();
        mTextView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (mMainLayout == null) {
            initLayout();
        }
        // The listener goes to the hint, not to this layout, so taps on the list are unaffected;
        // the hint itself stays hidden.
        mMainLayout.setOnClickListener(listener);
    }

    private void initLayout() {
        mMainLayout = new LinearLayout(getContext());
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setGravity(Gravity.CENTER);
        mMainLayout.setBackgroundColor(Color.WHITE);
        // The hint takes the touches meant for the list below it.
        mMainLayout.setClickable(true);
        mMainLayout.setVisibility(INVISIBLE);

        mImageView = new ImageView(getContext());
        mProgressView = new ProgressBar(getContext());
        mProgressView.setVisibility(GONE);
        mTextView = new TextView(getContext());
        mTextView.setTextColor(Color.parseColor("#999999"));
        // The size is in sp.
        mTextView.setTextSize(14);
        mTextView.setGravity(Gravity.CENTER);

        mMainLayout.addView(mImageView);
        mMainLayout.addView(mProgressView);
        mMainLayout.addView(mTextView);
        // Added after the children from the layout file, so the FrameLayout draws it on top of the
        // list.
        addView(mMainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
