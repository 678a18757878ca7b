/*
 * Tracks the app's live activities through lifecycle callbacks. Creation appends to a list and
 * destruction removes from it, so the end of the list is the newest activity still alive. The
 * finish methods loop over a copy of the list because each finish can lead to onActivityDestroyed
 * removing from it. exitApp finishes everything, then kills its own process.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：记录应用里存活的 Activity，供关闭页面和退出应用使用。
 * The Application calls register once at start; until then the stack is empty and
 * getApplication returns null.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Eager singleton shared by all callers; this same instance is what register hands to the
     * Application as its callback.
     */
    private static final ActivityStack INSTANCE = new ActivityStack();

    private Application application;
    /** 存活的 Activity，最后创建的在末尾 */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {}

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 最上层（最后创建且未销毁）的 Activity，没有时返回 null
     */
    public Activity getTopActivity() {
        // Example: after A and then B are created and B is destroyed, the list is [A], so A is
        // returned.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭指定类的所有 Activity
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so a subclass of clazz is not finished here, and
            // finishAllExcept does not spare it.
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除指定类以外的所有 Activity
     */
    public void finishAllExcept(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 关闭所有 Activity 并结束进程
     */
    public void exitApp() {
        finishAll();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Once an activity is removed, getTopActivity falls back to the one created before it.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
