/*
 * Scans a visitor's code with the camera, looks the visitor up over HTTP, shows their details and
 * registers the visit with a typed temperature. A tap on tv_start_scan goes through startScan and
 * the permission aspect to openScanner. openScanner starts CaptureActivity under REQUEST_SCAN.
 * onActivityResult passes the scanned text to queryVisitor, and VisitScanCallback receives the
 * response. The shared visitor field must be set before the image dialogs, the number toggle or
 * submitVisit can act. reset() clears it along with every shown field.
 */
package com.mibevik.release.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.http.request.GetVisitorEntityRequest;
import app.http.request.VisitorHistoryAddRequest;
import app.ui.helper.DateUtils;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.aop.Permission;
import com.mibevik.release.aop.PermissionsAspect;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.TypeItemBean;
import com.mibevik.release.http.response.VisitRegistration;
import com.bumptech.glide.Glide;
import com.king.zxing.CaptureActivity;

import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class VisitScanActivity extends MyActivity {

    @Override
    protected void initView() {
        // The right title icon is the history entry; onClick opens VisitorSearchActivity when it
        // is tapped.
        this.setRightIconVisible(true);
        this.setRightIcon(R.drawable.img_title_history);

        this.setTitleText(this.getString(R.string.title_visitor_info));
        this.temperatureInput = this.findViewById(R.id.edit_input);
        // Commit starts disabled, the same state reset() returns it to.
        this.commitLayout.setEnabled(false);
        this.typeText = this.findViewById(R.id.tv_type);
        this.nameText = this.findViewById(R.id.tv_name);
        this.mobileText = this.findViewById(R.id.tv_mobile);
        this.timeText = this.findViewById(R.id.tv_time);
        // All these views share one listener, and onClick dispatches on the view id.
        this.setOnClickListener(R.id.icon_back, R.id.tv_start_scan, R.id.tv_type, R.id.reSet,
                R.id.img_title_right, R.id.btn_health_code, R.id.btn_face_iamge, R.id.layout_commit,
                R.id.layout_choose_type, R.id.img_eye);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_visit_new;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_SCAN is the request code openScanner starts the scanner with, so results from
        // other activities are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_SCAN) {
            // The scanned text is sent as the visitor's ID card number in queryVisitor.
            final String result = data.getStringExtra("SCAN_RESULT");
            this.queryVisitor(result);
        }

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_face_iamge: {
                // The head image dialog needs a looked-up visitor, so before a scan or after
                // reset() only a toast is shown.
                if (visitor == null) {
                    this.toast("请先扫码");
                    return;
                }
                // Both image dialogs reuse dialog_image, with an image view and a close button
                // that dismisses the dialog.
                BaseDialog.Builder builder = new BaseDialog.Builder<>(this).setContentView(R.layout.dialog_image);
                View view = builder.getContentView();

                ImageView imageView = view.findViewById(R.id.image);
                Glide.with(this)
                        .load(buildImageUrl(visitor.getHeadImage()))
                        .into(imageView);

                builder.setOnClickListener(R.id.img_close,
                        (BaseDialog.OnViewClickListener<ImageView>) (dialog, clicked) -> dialog.dismiss()).show();
                break;
            }
            case R.id.btn_health_code: {
                if (visitor == null) {
                    this.toast("请先扫码");
                    return;
                }
                BaseDialog.Builder imageBuilder = new BaseDialog.Builder<>(this).setContentView(R.layout.dialog_image);
                View view = imageBuilder.getContentView();
                ImageView imageView = view.findViewById(R.id.image);
                Glide.with(this)
                        .load(buildImageUrl(visitor.getHealthCode()))
                        .into(imageView);
                imageBuilder.setOnClickListener(R.id.img_close,
                        (BaseDialog.OnViewClickListener<ImageView>) (dialog, clicked) -> dialog.dismiss()).show();
                break;
            }
            case R.id.icon_back:
                this.finish();
                break;
            case R.id.img_eye:
                // Nothing is shown before a scan or after reset(), and visitor may then be null,
                // so the tap does nothing.
                if (TextUtils.isEmpty(this.mobileText.getText().toString())) {
                    return;
                }

                // With eyeVisible true, its start value, a tap writes the full number and clears
                // the flag; the next tap masks the number and sets the flag again.
                if (this.eyeVisible) {
                    this.mobileText.setText(this.visitor.getVisitTel());
                    this.imgEye.setImageResource(R.drawable.login_eyeon);
                    this.eyeVisible ^= true;
                } else {
                    // Masking keeps the first 3 and last 4 digits: "13812345678" has length 11, so
                    // end is 7, giving "138" + "****" + "5678".
                    int end = visitor.getVisitTel().length() - 4;
                    this.mobileText.setText(String.format("%s****%s", visitor.getVisitTel().substring(0, 3), visitor.getVisitTel().substring(end, visitor.getVisitTel().length())));
                    this.imgEye.setImageResource(R.drawable.login_eyeoff);
                    this.eyeVisible = eyeVisible ^ true;
                }
                break;
            case R.id.img_title_right:
                this.startActivity(VisitorSearchActivity.class);
                break;
            case R.id.layout_choose_type:
                // With no type list loaded there is nothing to choose from, so no popup opens.
                if (this.typeNames == null || this.typeNames.length == 0) {
                    return;
                }
                (new XPopup.Builder(this)).asCenterList("", typeNames, (position, text) -> {
                    // typeNames and typeIds are parallel, so the chosen row's position picks the
                    // matching id.
                    selectedTypeId = typeIds[position];
                    typeText.setText(text);
                }).show();
                break;
            case R.id.layout_commit:
                this.submitVisit();
                break;
            case R.id.reSet:
                this.reset();
                break;
            case R.id.tv_start_scan:
                this.startScan();
                break;
            default:
                break;
        }

    }

    private void queryVisitor(final String code) {
        // VisitScanCallback gets this activity for both of its parameters and handles the lookup
        // result.
        EasyHttp.get(this)
                .api(new GetVisitorEntityRequest().setVisitIdcard(code))
                .request(new VisitScanCallback(this,this));
    }

    private void submitVisit() {
        // After reset() there is no visitor to register, while a typed temperature still enables
        // the button.
        if (visitor == null) {
            this.toast("请先扫码");
            return;
        }
        // An empty temperature, or text that is not a number such as a lone decimal point, is
        // caught here before Float.valueOf below.
        if (TextUtils.isEmpty(this.temperatureInput.getText().toString()) || !this.temperatureInput.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")) {
            Toast.makeText(this, "请先填写体温", Toast.LENGTH_LONG)
                    .show();
        } else {
            // selectedTypeId is sent as text and is "0" when no type was chosen. The check time is
            // the current time formatted by DateUtils, and a value such as "36." parses to 36.0.
            EasyHttp.post(this)
                    .api(new VisitorHistoryAddRequest().setType("" + selectedTypeId).setVisitCode(this.visitor.getVisitCode()).setVisitIdcard(this.visitor.getVisitIdcard()).setVisitIdtype(this.visitor.getVisitIdtype()).setVisitorListId(this.visitor.getId()).setVisitCheckTime(DateUtils.formatDateTime(System.currentTimeMillis())).setTemperature(Float.valueOf(this.temperatureInput.getText().toString()).floatValue()))
                    .request(new VisitScanRequestCallback(this,this));
        }
    }

    // Woven by AspectJ: the permission aspect runs openScanner once the camera permission is granted.
    @Permission({"android.permission.CAMERA"})
    private void startScan() {
        try {
            // staticPart, built once in the static initializer, describes startScan for this join
            // point.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this);

            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The invoker's state array holds this activity and the join point.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VisitScanAspectInvoker(state)
                    .linkClosureAndJoinPoint(69648);
            // The Permission annotation is read by reflection on the first scan and cached in a
            // static field for later scans.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = VisitScanActivity.class.getDeclaredMethod("startScan").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission)annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones from reflection included, leaves unwrapped; the throw
            // keyword is only there because sneakyThrow itself never returns.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Returns the screen to its pre-scan state: scan button shown, details hidden, small
     * background, grey disabled commit. Clearing visitor and selectedTypeId makes the dialogs and
     * submitVisit demand a new scan.
     */
    final void reset() {
        this.typeText.setText("");
        this.nameText.setText("");
        this.mobileText.setText("");
        this.timeText.setText("");
        this.temperatureInput.setText("");
        this.tvCarNumber.setText("");
        this.scanBtn.setVisibility(View.VISIBLE);
        this.includeInfoLayout.setVisibility(View.GONE);
        this.visitorInfoLayout.setBackgroundResource(R.drawable.visitor_info_bg_small);
        this.commitLayout.setBackgroundColor(Color.parseColor("#C2C6CC"));
        this.commitLayout.setEnabled(false);
        this.visitor = null;
        this.selectedTypeId = 0;
    }

    final void addInputWatcher() {
        // Adds VisitScanInputWatcher to the temperature field, passing this activity.
        this.temperatureInput.addTextChangedListener(new VisitScanInputWatcher(this));
    }

    // Body of the scan start, invoked through the permission aspect.
    static final void openScanner(VisitScanActivity activity, JoinPoint joinPoint) {
        // The title extra uses the same key as EXTRA_TITLE. The result comes back to
        // onActivityResult with REQUEST_SCAN and a "SCAN_RESULT" extra.
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra("key_title", "扫码");
        activity.startActivityForResult(intent, REQUEST_SCAN);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is.
        throw (T) thrown;
    }

    @BindView(R.id.tv_start_scan)
    LinearLayout scanBtn;
    @BindView(R.id.layout_commit)
    FrameLayout commitLayout;
    @BindView(R.id.tv_card_number)
    TextView tvCarNumber;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.include_visitor_info)
    RelativeLayout includeInfoLayout;
    @BindView(R.id.visitor_info_layout)
    RelativeLayout visitorInfoLayout;
    /**
     * Not bound by annotation; initView looks it up by id.
     */
    private EditText temperatureInput;
    TextView typeText;
    TextView nameText;
    TextView mobileText;
    TextView timeText;
    /**
     * Stays 0 until a type is picked from the popup, and reset() sets it back to 0.
     */
    int selectedTypeId;
    String[] typeNames;
    int[] typeIds;
    List<TypeItemBean> visitRecords;
    /**
     * Starts true, so the first eye tap shows the full number.
     */
    private boolean eyeVisible = true;
    private List<String> names;
    /**
     * Null before a scan and after reset(); the image dialogs, the eye toggle and submitVisit read
     * it.
     */
    VisitRegistration visitor;
    public static final int REQUEST_SCAN = 1;
    public static final String EXTRA_TITLE = "key_title";
    private static JoinPoint.StaticPart staticPart = null;
    private static Annotation permissionAnnotation = null;
    static {
        initAspectPoints();
    }

    private static void initAspectPoints() {
        Factory aspectFactory = new Factory("VisitScanActivity.java", VisitScanActivity.class);
        // The modifier string "2" matches java.lang.reflect.Modifier.PRIVATE, which agrees with
        // startScan being private.
        staticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("2", "startScan", "com.mibevik.release.ui.activity.VisitScanActivity", "", "", "", "void"), 107);
    }

}
