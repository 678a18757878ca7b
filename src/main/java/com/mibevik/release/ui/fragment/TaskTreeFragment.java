/*
 * Shows a large in-memory tree of string nodes in a RecyclerView, and filters rapid repeat clicks
 * through a hand-built call into SingleClickAspect. initView builds the tree and then attaches a
 * TreeNodeAdapter over the top-level list. onClick makes a join point from the static part
 * prepared once at class load, then looks up and caches the SingleClick annotation. It passes both
 * to aroundClick, which checks the time and view id against the aspect's last recorded click.
 * Switch changes toast the new checked state.
 */
package com.mibevik.release.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.aop.SingleClickAspect;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.ui.activity.HomeActivity;
import com.mibevik.widget.view.SwitchButton;

import org.aspectj.runtime.reflect.Factory;

import treenode.TreeNode;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public final class TaskTreeFragment  extends BaseFragment<HomeActivity> implements
        SwitchButton.OnCheckedChangeListener {

    /**
     * Prepared by the static block before any onClick runs, and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Cached SingleClick annotation of onClick; it stays null until the first click fills it, and
     * after that the reflective lookup is skipped.
     */
    private static Annotation clickAnnotation;
    static {
        initJoinPoint();
    }

    /**
     * Holds only the top-level year nodes; the deeper levels hang off them as children.
     */
    List<TreeNode<String>> mTreeNodes = new ArrayList<>();
    private RecyclerView mTreeView;
    private void initTreeView() {
        TreeNodeAdapter treeAdapter = new TreeNodeAdapter(this,getHostActivity(),R.layout.item_test_1,mTreeNodes);
        mTreeView.setAdapter(treeAdapter);
        mTreeView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    }

    public static TaskTreeFragment newInstance() {
        return new TaskTreeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tree_list;
    }

    @Override
    protected void initView() {
        mTreeView = (RecyclerView) findViewById(R.id.testView);
        // There are five nested levels: 10 years, 12 months each, 4 weeks, 10 events and 4
        // handlers. That gives 10 + 120 + 480 + 4800 + 19200 = 24610 nodes, all built before the
        // adapter is set.
        for (int i = 0; i < 10; i++) {
            TreeNode<String> year = new TreeNode<>((2020 - i) + "年");
            mTreeNodes.add(year);
            for (int j = 0; j < 12; j++) {
                TreeNode<String> month = new TreeNode<>((j + 1) + "月份");
                year.addChild(month);
                for (int k = 0; k < 4; k++) {
                    TreeNode<String> week = new TreeNode<>("第" + (k + 1) + "周");
                    month.addChild(week);
                    for (int l = 0; l < 10; l++) {
                        TreeNode<String> event = new TreeNode<>("今天发生的第" + (l + 1) + "件事");
                        week.addChild(event);
                        for (int m = 0; m < 4; m++) {
                            TreeNode<String> handler = new TreeNode<>("处理人 " + (m + 1) + "号");
                            event.addChild(handler);
                        }
                    }
                }
            }
        }
        // Called after the loops so the adapter receives the fully built list.
        initTreeView();
    }

    @Override
    protected void initData() {

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                // getDeclaredMethod looks only at this class, where onClick is declared, so the
                // lookup finds the annotated method.
                annotation = this.getClass().getDeclaredMethod(
                        "onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aroundClick(this, v, joinPoint, SingleClickAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only ends the method, and the caught Throwable
            // propagates unchanged, even a checked one.
            throw sneakyThrow(thrown);
        }
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("TaskTreeFragment.java", TaskTreeFragment.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick", "com.mibevik.release.ui.fragment.TaskTreeFragment",
                "android.view.View", "v", "", "void"), 151);
    }
    private static final void aroundClick(TaskTreeFragment fragment, View v, JoinPoint point,
                                          SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint,
                                          SingleClick singleClick) {
        View clickedView = null;
        // Keeps the last View among the arguments; with no View argument nothing below runs and
        // the click is ignored.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long quickClickTime = currentTime - SingleClickAspect.getLastClickTime(aspect);
            // A click is dropped only when it comes within singleClick.value() milliseconds of the
            // last accepted click and is on the same view id. For example, with a value of 500 and
            // the last accepted click at 1000 on the same id, a click at 1300 (gap 300) is dropped
            // and one at 1600 (gap 600) passes. A click on a different id always passes.
            if (quickClickTime < singleClick.value() &&
                    clickedView.getId() == SingleClickAspect.getLastViewId(aspect)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // The time and id are recorded only for accepted clicks, so dropped clicks do not
            // extend the window.
            SingleClickAspect.setLastClickTime(aspect, currentTime);
            SingleClickAspect.setLastViewId(aspect, clickedView.getId());
            handleClick(fragment, v, proceedingJoinPoint);
        }
    }
    private static final void handleClick(TaskTreeFragment fragment, View v, JoinPoint joinPoint ) {

    }

    /**
     * {@link SwitchButton.OnCheckedChangeListener}
     * @param button            开关按钮对象
     * @param checked           是否切换到打开状态
     */
    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        toastObject(checked);
    }
    @Override
    public boolean isFeatureEnabled() {
        return !super.isFeatureEnabled();
    }

    // rethrows the caught exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
