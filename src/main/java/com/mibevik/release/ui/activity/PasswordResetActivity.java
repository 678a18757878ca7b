/*
 * Screen for changing the account password, with the old password entered alongside a new one that
 * must be typed twice. The commit button is gated on simple length and match checks, and a
 * debounced tap posts the change request. The static start() and onClick() go through aspects:
 * each builds a join point from a static part that the class initializer prepares, and looks up
 * its method annotation by reflection once before handing control to the aspect.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.DebugLogAspect;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.aop.SingleClickAspect;
import com.mibevik.release.common.MyActivity;

import library.app.core.helper.InputChecker;
import app.http.request.ModifyPasswordRequest;
import com.hjq.http.EasyHttp;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 修改密码
 */
public final class PasswordResetActivity extends MyActivity {


    /**
     * Static part for the execution of start(), filled in by initJoinPoints() during class
     * initialization.
     */
    private static JoinPoint.StaticPart startJoinPoint;

    @BindView(R.id.et_password_reset_password1)
    EditText mNewPasswordView;

    @BindView(R.id.et_password_reset_password2)
    EditText mConfirmPasswordView;

    @BindView(R.id.et_password_reset_password3)
    EditText mOldPasswordView;

    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;

    // Its annotation is looked up by the name "start" below
    @DebugLog
    public static void start(Context context, String phone, String code) {
        try {
            DebugLogAspect aspectOf = DebugLogAspect.aspectOf();
            // The arguments array carries the three call arguments followed by the join point
            // built from them.
            ProceedingJoinPoint linkClosureAndJoinPoint = new PasswordResetAspectTask(new Object[]{context, phone, code,
                    Factory.makeJP(startJoinPoint, null, null, new Object[]{context, phone, code})}).linkClosureAndJoinPoint(65536);
            // The annotation is looked up once and kept in a static field, so later calls skip the
            // reflection.
            Annotation annotation = PasswordResetActivity.startAnnotation;
            if (annotation == null) {
                // The method is looked up by the name "start" and these exact parameter types.
                // Renaming either one makes this throw NoSuchMethodException, which is then
                // rethrown unchecked.
                annotation = PasswordResetActivity.class.getDeclaredMethod("start", new Class[]{Context.class, String.class, String.class}).getAnnotation(DebugLog.class);
                PasswordResetActivity.startAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, the reflection or the wrapped call propagates
            // unchanged rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // This must run before start() or onClick(), which read the static join point fields.
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory aspectFactory = new Factory("PasswordResetActivity.java", PasswordResetActivity.class);
        // The signature strings must match the real method names, parameter types and parameter
        // names, or the aspects see the wrong signature.
        startJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "start", "com.mibevik.release.ui.activity.PasswordResetActivity", "android.content.Context:java.lang.String:java.lang.String", "context:phone:code", "", "void"), 36);
        onClickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.mibevik.release.ui.activity.PasswordResetActivity", "android.view.View", "v", "", "void"), 77);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

        InputChecker.with(this)
                .addView(mNewPasswordView)
                .addView(mConfirmPasswordView)
                .addView(mOldPasswordView)
                .setMainView(mCommitView)
                .setListener(input ->
                        mOldPasswordView.getText().toString().length() >= 6 &&
                                mNewPasswordView.getText().toString().length() >= 6 &&
                                mNewPasswordView.getText().toString().equals(mConfirmPasswordView.getText().toString()))
                .build();

        setOnClickListener(R.id.btn_password_reset_commit);
    }

    /**
     * This has no initializer, so declaring it below the static block does not clear the value
     * that initJoinPoints() set there.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The join point names this activity as both caller and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ProceedingJoinPoint linkClosureAndJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = PasswordResetActivity.onClickAnnotation;
            if (annotation == null) {
                annotation = PasswordResetActivity.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                PasswordResetActivity.onClickAnnotation = annotation;
            }
            // The debounce check and the submission run here instead of the aspect's own around
            // advice.
            checkSingleClick(this, v, joinPoint, aspectOf, linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Both start out null until the first call to their method stores the annotation found by
     * reflection.
     */
    private static Annotation startAnnotation;
    private static Annotation onClickAnnotation;

    /**
     * Opens this screen with the phone number and code stored as the "phone" and "code" intent
     * extras.
     */
    static final void startActivityImpl(Context context, String phone, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    private static final  void checkSingleClick(PasswordResetActivity activity, View view, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        View clickedView = null;
        // If several arguments were Views the last one would be used, and with no View the click
        // is dropped silently.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Calendar calendar = Calendar.getInstance();
            long timeInMillis = calendar.getTimeInMillis();
            // A tap is dropped only if it comes within singleClick.value() milliseconds of the
            // last one and on the same view. With a value of 1000 and a last tap at 5000, a tap at
            // 5600 is dropped, while one at 6200 goes through and becomes the new reference.
            if (timeInMillis - SingleClickAspect.getLastClickTime(aspectOf) < singleClick.value() && clickedView.getId() == SingleClickAspect.getLastViewId(aspectOf)) {
                Log.i("SingleClick", "发生快速点击");
                return;
            }
            // The time and view id are stored on the shared aspect, so the debounce covers every
            // method that uses it, not just this screen.
            SingleClickAspect.setLastClickTime(aspectOf, timeInMillis);
            SingleClickAspect.setLastViewId(aspectOf, clickedView.getId());
            submitReset(activity, view, proceedingJoinPoint);
        }
    }
    private static final  void submitReset(PasswordResetActivity passwordResetActivity, View view, JoinPoint joinPoint) {

        // Only the commit button sends anything; other view ids are ignored.
        if (view.getId() == R.id.btn_password_reset_commit) {
            // The confirmation field is not sent; the request carries only the new and old
            // passwords, and the response goes to PasswordResetCallback.
            EasyHttp.post(passwordResetActivity)
                    .api(new ModifyPasswordRequest()
                            .setNewPassword(passwordResetActivity.mNewPasswordView.getText().toString())
                            .setOldPassword(passwordResetActivity.mOldPasswordView.getText().toString()))
                    .request(new PasswordResetCallback(passwordResetActivity, passwordResetActivity));
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as it is. Callers
        // write "throw sneakyThrow(...)" so the compiler sees the method end.
        throw (T) thrown;
    }
}
