/*
 * A dialog with no title whose size, gravity and animation are set by its Builder from the
 * inflated content view. The Builder stores settings until show creates the dialog; setters called
 * after that also apply their value straight to the window. B is the concrete builder type, so
 * chained setters return the subclass. Later calls to show reuse the same dialog, and dismiss
 * keeps it so it can be shown again.
 */
package com.mibevik.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog whose whole look comes from its content view; built with {@link Builder}.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        // The title feature has to be requested before content is set, and content is set only
        // later, in Builder.show.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public interface OnViewClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /**
     * Collects the content view, gravity, animation and click listeners; show() creates the dialog
     * once and shows it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a parent so that the layout's own width and height are kept.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public View findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null) {
                // Once the dialog exists, the change goes to its window at once, because show
                // applies settings only when it creates the dialog.
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (mDialog != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        /**
         * The listener gets the dialog and the clicked view of the content.
         */
        public <V extends View> B setOnClickListener(@IdRes int id, OnViewClickListener<V> listener) {
            // mDialog is read when the click happens, not when the listener is set, so a listener
            // added before show receives the dialog once it exists.
            findViewById(id).setOnClickListener(view -> listener.onClick(mDialog, (V) view));
            return (B) this;
        }

        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                Window window = mDialog.getWindow();
                // A transparent window background leaves the content view's own background as the
                // only one visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                // The window takes its width and height from the layout file, which setContentView
                // kept by inflating against a parent. For example, a match_parent width gives a
                // full-width dialog.
                window.setLayout(params.width, params.height);
                window.setGravity(mGravity);
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
