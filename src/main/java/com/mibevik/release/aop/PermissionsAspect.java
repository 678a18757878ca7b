/*
 * Around advice for Permission. It requests the annotation's permissions and proceeds only inside
 * the grant callback, so the method runs later, if at all, and its result is dropped.
 */
package com.mibevik.release.aop;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

import app.manager.ActivityStack;

/**
 * Permission 的切面：申请注解中的权限，全部授予后才执行方法。
 */
public class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Requests on the activity the method runs on, or else on the top activity. A permanent
     * denial opens the app's permission page.
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permission permission) {
        // An instance method on an activity uses that activity. Static methods and methods of
        // other classes fall back to ActivityStack's top activity.
        Activity activity = joinPoint.getThis() instanceof Activity
                ? (Activity) joinPoint.getThis() : ActivityStack.getInstance().getTopActivity();
        XXPermissions.with(activity)
                .permission(permission.value())
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // If only part of the list is granted, nothing runs; the method needs
                        // every permission.
                        if (!all) {
                            return;
                        }
                        try {
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            // A checked throwable from the method is wrapped, because the callback
                            // cannot declare it.
                            throw new RuntimeException(throwable);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtils.show("被永久拒绝授权，请手动授予权限");
                            // On a permanent denial the user is sent to grant the permission by
                            // hand, and the method is not run.
                            XXPermissions.startPermissionActivity(activity);
                            return;
                        }
                        ToastUtils.show("获取权限失败");
                    }
                });
    }
}
