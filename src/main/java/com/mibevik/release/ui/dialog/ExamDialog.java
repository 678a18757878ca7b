/*
 * Shows a centered pass-or-reject dialog with a title, a reason box and one action image chosen by
 * type. Tapping the image posts the typed reason and the type on EventBus for another component to
 * act on. For TYPE_REJECT, an empty reason is refused with a toast and nothing is posted.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.helper.DensityUtils;
import app.ui.helper.ScreenUtil;
import com.hjq.toast.ToastUtils;

import com.mibevik.release.R;
import com.mibevik.release.other.model.TextWithCount;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

public class ExamDialog extends CenterPopupView {
   public static final int TYPE_REJECT = 2;
   private int type;
   private String title;

    /**
     * Leaves type at 0 and title null, so the default image shows and the title text is empty.
     */
    public ExamDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public ExamDialog(@androidx.annotation.NonNull Context context,int type,String title) {
        super(context);
        this.type = type;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exam;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.icon_close).setOnClickListener(v->{
            dismiss();
        });
        EditText editText = findViewById(R.id.edit_reason);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView icon_exam = findViewById(R.id.btn_exam);
        if(type==TYPE_PASS){
            icon_exam.setImageResource(R.drawable.btn_pass);
        }else {
            icon_exam.setImageResource(R.drawable.btn_default);
        }
        tv_title.setText(title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon_exam.getLayoutParams();
        // The width is three quarters of the screen minus 40dp in pixels: a 1080-pixel screen at
        // density 3 gives 810 - 120 = 690.
        params.width = ScreenUtil.getScreenWidth(getContext())*3/4
                -DensityUtils.dp2px(getContext(),40.0F);
        icon_exam.setLayoutParams(params);
        icon_exam.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon_exam.setOnClickListener(v->{
            String reason = editText.getText().toString();
            if(TextUtils.isEmpty(reason)&&type==TYPE_REJECT){
                ToastUtils.show("请先填写内容");
                return;
            }
            // The dialog does not dismiss itself here, so each further tap posts another event.
            EventBus.getDefault().post(new TextWithCount(reason,type));
        });
    }

    /**
     * Any other type, including TYPE_REJECT, shows the default image.
     */
    public static final int TYPE_PASS = 1;
}
