/*
 * Shows a full-screen, swipeable preview of one or more image URLs with a page indicator, opened
 * through the static start overloads. Each start funnels into openPreview, which builds an AspectJ
 * join point, hands it to the DebugLog aspect and caches annotations looked up by reflection.
 * startWithNetCheck shows a toast and stops when the device reports no connected network;
 * otherwise startWithAspect_aroundBody0 puts the URL list and start index into the Intent.
 * initData reads them back and finishes at once on an empty list.
 */
package com.mibevik.release.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.manager.ActivityStack;
import app.pager.ImagePagerAdapter;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;

import com.mibevik.release.R;
import com.mibevik.release.aop.CheckNet;
import com.mibevik.release.aop.CheckNetAspect;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.DebugLogAspect;
import com.mibevik.release.common.MyActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rd.PageIndicatorView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 图片预览界面
 */
public final class ImageActivity extends MyActivity {

    /** 图片地址 */
    private static final String INTENT_KEY_IN_URLS = "picture";
    /** 初始位置 */
    private static final String INTENT_KEY_IN_INDEX = "index";

    @BindView(R.id.pv_image_indicator)
    PageIndicatorView mIndicatorView;
    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        ArrayList<String> urls = getStringArrayList(INTENT_KEY_IN_URLS);
        int index = getInt(INTENT_KEY_IN_INDEX);

        // An absent or empty list leaves nothing to show, so the screen closes before any adapter
        // is set.
        if (urls == null || urls.size() <= 0) {
            finish();
            return;
        }

        mViewPager.setAdapter(new ImagePagerAdapter(this, urls));
        // Index 0 is already the pager's first page, so only a nonzero index moves it; for
        // example, three URLs with index 2 open on the third image.
        if (index != 0 && index <= urls.size()) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void bindViewPager() {
        // Ties the indicator dots to the pager so they follow the current page.
        mIndicatorView.setViewPager(mViewPager);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Hides the status bar and makes the navigation bar transparent so the image fills the
        // screen.
        return super.createStatusBarConfig()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar();
    }

    @Override
    public boolean isSwipeEnabled() {
        // Returning false keeps swiping switched off for this screen.
        return false;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Wraps the single URL in a one-element list and opens it at index 0.
     */
    public static void start(Context context, String url) {
        ArrayList<String> pictureList = new ArrayList<>(1);
        pictureList.add(url);
        start(context, pictureList);
    }

    public static void start(Context context, ArrayList<String> urls) {
        openPreview(context, urls, 0);
    }

    public static void start(Context context, ArrayList<String> urls, int index) {
        openPreview(context, urls, index);
    }

    // 方法名 "openPreview" 会被下方的注解反射查找所使用
    @DebugLog
    @CheckNet
    public static void openPreview(Context context, ArrayList<String> urls, int index) {
        try {
            // The join point records the three arguments; the int index is boxed because the array
            // holds objects.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null,
                    new Object[]{context, urls, Conversions.intObject(index)});
            DebugLogAspect debugLogAspect = DebugLogAspect.aspectOf();
            Object[] args = {context, urls, Conversions.intObject(index), joinPoint};
            // The closure carries the same arguments plus the join point, so the aspect can resume
            // the call through it.
            AroundClosure closure = new ImageActivityAspectInvoker(args);
            ProceedingJoinPoint pjpWithAspect = closure.linkClosureAndJoinPoint(65536);
            Annotation annotation = ajc$anno$1;
            // The DebugLog annotation is looked up by reflection once and cached; the lookup uses
            // the name "openPreview" and its exact parameter types, so renaming openPreview or
            // changing its parameters makes getDeclaredMethod throw.
            if (annotation == null) {
                annotation = ImageActivity.class.getDeclaredMethod("openPreview", Context.class, ArrayList.class, int.class)
                        .getAnnotation(DebugLog.class);
                ajc$anno$1 = annotation;
            }
            DebugLog debugLog = (DebugLog) annotation;
            try {
                // The DebugLog aspect decides when to proceed; the closure is unlinked whether the
                // aspect returns or throws.
                debugLogAspect.aroundJoinPoint(pjpWithAspect, debugLog);
                closure.unlink();
                return;
            } catch (Throwable throwable) {
                closure.unlink();
                throw throwable;
            }
        } catch (Throwable throwable) {
            // Checked throwables from the reflection or the aspect pass through rethrow unchanged,
            // so the method needs no throws clause.
            throw rethrow(throwable);
        }
    }

    // --- AspectJ AOP Start ---
    private static JoinPoint.StaticPart ajc$tjp_0;
    /** CheckNet 注解缓存 */
    private static Annotation ajc$anno$0;
    /** DebugLog 注解缓存 */
    private static Annotation ajc$anno$1;

    /**
     * Builds the static join-point part once, from the static initializer, before any call to openPreview.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("ImageActivity.java", ImageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.mibevik.release.ui.activity.ImageActivity", "android.content.Context:java.util.ArrayList:int", "context:urls:index", "", "void"), 48);
    }

    static {
        ImageActivity.ajc$preClinit();
    }

    /**
     * Looks up and caches the CheckNet annotation of openPreview in the same once-only way as the
     * DebugLog one, then runs the network check.
     */
    static final void startWithAspect(Context context, ArrayList<String> urls, int index, JoinPoint sfjpWithAspect) {
        try {
            CheckNetAspect checkNetAspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint pjpWithAspect = (ProceedingJoinPoint) sfjpWithAspect;
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ImageActivity.class.getDeclaredMethod("openPreview", Context.class, ArrayList.class, int.class)
                        .getAnnotation(CheckNet.class);
                ajc$anno$0 = annotation;
            }
            startWithNetCheck(context, urls, index, sfjpWithAspect, checkNetAspect, pjpWithAspect, (CheckNet) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static final void startWithAspect_aroundBody0(Context context, ArrayList<String> urls, int index, JoinPoint sfjpWithAspect) {
        // The extras use the same keys that initData reads, so the list and the index reach the
        // new screen.
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(INTENT_KEY_IN_URLS, urls);
        intent.putExtra(INTENT_KEY_IN_INDEX, index);
        context.startActivity(intent);
    }

    // 无网络连接时提示并中断跳转
    private static final void startWithNetCheck(Context context, ArrayList<String> urls, int index, JoinPoint sfjpWithAspect,
            CheckNetAspect checkNetAspect, ProceedingJoinPoint pjpWithAspect, CheckNet checkNet) {
        // The network check runs only when it can: with no Application or no ConnectivityManager,
        // the check is skipped and the screen opens anyway.
        Application application = ActivityStack.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                // With no active network, or one that is not connected, the common_network toast
                // is shown and the preview is not opened.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network);
                    return;
                }
            }
        }
        startWithAspect_aroundBody0(context, urls, index, pjpWithAspect);
    }

    // 不声明即可抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, be thrown undeclared; it
        // never returns, and the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
    // --- AspectJ AOP End ---

}
