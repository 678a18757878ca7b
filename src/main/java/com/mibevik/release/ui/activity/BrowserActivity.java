/*
 * Opens a web page inside the app. The start overloads put the url and an optional title into an
 * intent, and the screen shows that title and loads the url with JavaScript on. A progress bar
 * follows loading and hides once it reaches 100. The title view is also the shared element of the
 * enter transition.
 */
package com.mibevik.release.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hw.ycshareelement.YcShareElement;
import com.mibevik.release.R;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.WovenMethod;
import com.mibevik.release.common.MyActivity;

import org.aspectj.lang.JoinPoint;

/**
 * desc   : 浏览器界面: loads the page of the "url" extra, under the "title" extra; the title is the
 * view shared with the screen that opened it.
 */
public final class BrowserActivity extends MyActivity {

    /**
     * openWithTitleBody writes these two extra keys and initData reads them back, so both places
     * must use the same strings.
     */
    private static final String INTENT_KEY_IN_URL = "url";
    private static final String INTENT_KEY_IN_TITLE = "title";

    /**
     * Describes the two-argument start by class, name and parameter types, so the types listed
     * must stay in step with that overload's signature.
     */
    private static final WovenMethod START = new WovenMethod(BrowserActivity.class, "start",
            Context.class, String.class);
    private static final WovenMethod START_WITH_TITLE = new WovenMethod(BrowserActivity.class, "start",
            Context.class, String.class, String.class);

    @BindView(R.id.tv_title_bar)
    TextView mTitleView;
    @BindView(R.id.pb_browser_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.wv_browser_view)
    WebView mWebView;

    @DebugLog
    public static void start(Context context, String url) {
        // The arguments are packed by START.state and handed to debugLog inside an invoker, rather
        // than building the intent here.
        START.debugLog(new BrowserOpenInvoker(START.state(context, url)));
    }

    @DebugLog
    public static void start(Context context, String url, String title) {
        START_WITH_TITLE.debugLog(new BrowserOpenWithTitleInvoker(START_WITH_TITLE.state(context, url, title)));
    }

    static void openBody(Context context, String url, JoinPoint joinPoint) {
        // The one-argument form puts a null title extra.
        openWithTitleBody(context, url, null, joinPoint);
    }

    static void openWithTitleBody(Context context, String url, String title, JoinPoint joinPoint) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, title);
        // A context that is not an Activity, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK before it can start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        // The bound title view is handed over as the shared element, so the field must already be
        // bound at this point.
        YcShareElement.setEnterTransitions(this, new ShareElementProvider(this, mTitleView));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading in this WebView instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // For example, 40 shows the bar at 40, and 100 hides it.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // The keys read here are the same ones openWithTitleBody put into the intent.
        setTitleText(getString(INTENT_KEY_IN_TITLE));
        mWebView.loadUrl(getString(INTENT_KEY_IN_URL));
    }
}
