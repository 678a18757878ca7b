/*
 * Base fragment whose host must be a MyActivity of type A. onAttach stores the host, onCreateView
 * inflates getLayoutId and binds ButterKnife fields to that root, and onViewCreated then calls
 * initView followed by initData, so initData can rely on views set up in initView. Each resume
 * reapplies dark status bar text when the fragment opts in, which by default it does not.
 */
package com.mibevik.release.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragment base: inflates getLayoutId, binds its views, then runs initView before initData. It
 * toasts through its host activity and registers itself as click listener of views by id.
 */
public abstract class BaseFragment<A extends MyActivity> extends Fragment implements View.OnClickListener {

    private A mActivity;
    private View mRootView;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // At run time the cast checks only MyActivity, since A is erased to its bound.
        mActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; the fragment manager adds the
        // returned view.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            // Runs on every resume rather than once, so returning to this fragment reapplies its
            // status bar style.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Whether this fragment sets the status bar itself while it is shown. */
    public boolean isStatusBarEnabled() {
        // Defaults to isFeatureEnabled, which returns false, so a subclass can override either
        // method to turn the status bar on.
        return isFeatureEnabled();
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public A getHostActivity() {
        return getAttachActivity();
    }

    public View findViewById(@IdRes int id) {
        // Valid only after onCreateView has set the root; before that, mRootView is null.
        return mRootView.findViewById(id);
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void toast(CharSequence text) {
        mActivity.toast(text);
    }

    public void toastObject(Object object) {
        toast(String.valueOf(object));
    }
}
