/*
 * Recycler adapter that shows the handling records of an event as a timeline. Each row gets a
 * title, margins that differ for the first row, and a text block with a clickable "查看上报照片" phrase.
 * Tapping the phrase opens a dialog whose banner is half the screen height, then starts a GET
 * request for that record's files. BannerLoadCallback fills and starts the banner when the request
 * succeeds.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.http.request.GetVideoTrajectoryFileListRequest;
import app.ui.helper.DensityUtils;
import app.ui.helper.ScreenUtil;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.EventHandleRecord;
import com.youth.banner.Banner;

/**
 * The adapter is its own OnHttpListener for banner requests; both callbacks are empty, so
 * request errors have no visible effect.
 */
public final class ProgressAdapter extends BaseRecyclerAdapter<EventHandleRecord> implements OnHttpListener {


    /**
     * Kept for dp conversion, for building the photo dialog and for binding the HTTP request.
     */
    private Context context;
    public ProgressAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgressViewHolder();
    }

    final class  ProgressViewHolder extends BaseViewHolder {

        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_img)
        ImageView imageView;
        @BindView(R.id.item_title)
        TextView tvTitle;
        @BindView(R.id.item_content)
        TextView tvContent;

        ProgressViewHolder() {
            super(R.layout.item_video_progress);
        }

        @Override
        public void bindData(int position) {

            EventHandleRecord item = getItem(position);
            tvTitle.setText(item.getHandleEvent());

            // Only the first record gets custom margins, and it keeps the icon from its layout.
            // Other rows get the green dot and the layout's margins back, as a recycled view may
            // have been the first row.
            if (position==0){
                int dpx14 = DensityUtils.dp2px(context,14);
                int dpx15 = DensityUtils.dp2px(context,15);
                LinearLayout.LayoutParams layoutParamsImg = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParamsImg.setMargins(dpx14,dpx15,0,0);
                imageView.setLayoutParams(layoutParamsImg);

                LinearLayout.LayoutParams layoutParamsLine = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The line is set 7dp in, and its negative top and bottom margins let it reach 2dp
                // and 1dp past its slot.
                layoutParamsLine.setMargins(DensityUtils.dp2px(context,7),DensityUtils.dp2px(context,-2),0,DensityUtils.dp2px(context,-1));
                line.setLayoutParams(layoutParamsLine);

                LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParamsTitle.setMargins(dpx15,dpx15,0,dpx15);
                tvTitle.setLayoutParams(layoutParamsTitle);
            }else {
                imageView.setImageResource(R.drawable.circular_bg_green_full);
                LinearLayout.LayoutParams layoutParamsImg = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParamsImg.setMargins(DensityUtils.dp2px(context,14),0,0,0);
                imageView.setLayoutParams(layoutParamsImg);

                LinearLayout.LayoutParams layoutParamsLine = (LinearLayout.LayoutParams) line.getLayoutParams();
                layoutParamsLine.setMargins(DensityUtils.dp2px(context,20),0,0,0);
                line.setLayoutParams(layoutParamsLine);

                LinearLayout.LayoutParams layoutParamsTitle = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParamsTitle.setMargins(DensityUtils.dp2px(context,15),0,0,0);
                tvTitle.setLayoutParams(layoutParamsTitle);
            }

            // Both ids go into the span, so a tap fetches the files of this exact record.
            String eventId= item.getEventId();
            String recordId = item.getId();

            // String.format prints a null field as the text "null".
            String text = String.format("处理信息：%s\n\n处理人：%s 查看上报照片\n\n处理时间：%s",
                    item.getHandleMessage(),item.getReportPeople(),item.getReportingTime());
            setClickableText(text,tvContent,eventId,recordId);
        }
        // 让文本中的“查看上报照片”可点击
        private void setClickableText(String text,TextView textView,String eventId,String recordId) {
            SpannableStringBuilder spanableInfo = new SpannableStringBuilder(text);
            // If the phrase is missing, start is -1 and setSpan throws. The end offset of 6 is the
            // phrase's length in chars.
            int start = text.indexOf("查看上报照片");
            spanableInfo.setSpan(new ReportImageSpan(eventId,recordId), start, start + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the span is drawn but never receives taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spanableInfo);
        }
    }

    /**
     * Non-static so that a click can reach the adapter's showImageDialog and its context.
     */
    public class ReportImageSpan extends ClickableSpan   {

        private String eventId;
        private String recordId;
        public ReportImageSpan(String eventId,String recordId){
            this.eventId = eventId;
            this.recordId = recordId;
        }
        @Override
        public void onClick(View widget) {
            showImageDialog(eventId,recordId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link colour with fixed blue and draws an underline.
            ds.setColor(Color.parseColor("#0000FF"));
            ds.setUnderlineText(true);
        }

    }

    private void showImageDialog(String eventId,String recordId){
        // A no-argument ColorDrawable has color 0, so the window background becomes transparent.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // show() comes before setContentView, so the dialog layout is installed and findViewById
        // can locate the banner.
        dialog.show();
        dialog.setContentView(R.layout.dialog_image_banner);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Banner banner = dialog.findViewById(R.id.banner);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Half the screen height, for example 1920 px gives 960 px. The width is only logged and
        // is left unchanged.
        layoutParams.height = ScreenUtil.getScreenHeight(context) / 2;
        Log.e("ImageDialog", "height = " + ScreenUtil.getScreenHeight(context) / 2 + "  width = " + ScreenUtil.getScreenWidth(context) / 2);

        layoutParams.gravity = Gravity.CENTER;// 作用于父布局对应控件居中
        banner.setLayoutParams(layoutParams);

        // The banner stays empty until the response arrives and BannerLoadCallback starts it.
        loadBanner(eventId,recordId,banner);
    }

    private void loadBanner(String eventId,String recordId,Banner banner){
        EasyHttp.get(context)
                .api(new GetVideoTrajectoryFileListRequest()
                        .setEventId(eventId)
                        .setTrajectoryId(recordId))
                .request(new BannerLoadCallback(this, this,banner));
    }
    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onSucceed(Object data) {

    }

}
