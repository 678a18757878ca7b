/*
 * Renders event handling records as rows, each with a role icon chosen by state, a two-line time,
 * the handler's name and message, and the first attached image as a cover. Tapping the cover opens
 * ImageActivity with every image attached to that record. Because a message can wrap, each bind
 * ends by measuring tvContent's line count after layout and resizing the row container to fit.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.helper.DensityUtils;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.glide.GlideUtils;
import com.mibevik.release.http.response.EventHandleRecord;
import com.mibevik.release.http.response.ImageUrlBean;
import com.mibevik.release.ui.activity.ImageActivity;

import java.util.ArrayList;

/**
 *    desc   : 事件进展适配器
 */
public final class EventProgressAdapter extends BaseRecyclerAdapter<EventHandleRecord> {

    public EventProgressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public EventProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventProgressHolder();
    }

    final class EventProgressHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.img_identity)
        ImageView imgIdentity;

        @butterknife.BindView(R.id.tv_time)
        TextView tvTime;

        @butterknife.BindView(R.id.tv_title)
        TextView tvTitle;

        @butterknife.BindView(R.id.tv_content)
        TextView tvContent;

        @butterknife.BindView(R.id.img_event)
        ImageView imgEvent;

        @butterknife.BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        String coverUrl = "";

        EventProgressHolder() {
            super(R.layout.item_event_progress);
        }

        /**
         * 调整item高度，避免文字占多行时item高度固定导致文字被截断显示不完。
         */
        private void adjustItemHeight() {
            int defaultHeight = DensityUtils.dp2px(getContext(), 88); // 默认item高度
            int increaseHeightPerLine = DensityUtils.dp2px(getContext(), 24); // 每行增加的高度

            // The same LayoutParams object is changed inside the posted task and then set back on
            // itemLayout, which makes the container lay out again with the new height.
            ViewGroup.LayoutParams relativeLayoutParams = itemLayout.getLayoutParams();

            // getLineCount is only meaningful after tvContent has been laid out with the new text,
            // so the measurement is posted to run later. For example, 5 lines give the 88 dp
            // default plus 3 × 24 dp, while 1 or 2 lines keep the default.
            tvContent.post(() -> {
                int lineCount = tvContent.getLineCount();
                if (lineCount > 2) {
                    int additionalHeight = (lineCount - 2) * increaseHeightPerLine;
                    relativeLayoutParams.height = defaultHeight + additionalHeight;
                } else {
                    relativeLayoutParams.height = defaultHeight;
                }
                itemLayout.setLayoutParams(relativeLayoutParams);
            });

        }

        @Override
        public void bindData(int position) {

            EventHandleRecord record = getItem(position);
            setTimeText(record.getReportingTime());
            tvTitle.setText(record.getRealName());
            tvContent.setText(record.getHandleMessage());

            // coverUrl is a holder field: a row without images clears it and the click listener, so a
            // recycled holder neither loads nor opens the previous row's pictures.
            if (record.getHistoryImgUrl() != null && record.getHistoryImgUrl().size() > 0) {
                coverUrl = record.getHistoryImgUrl().get(0).getImgUrl();
                // The listener reads the record's full image list at click time and resolves each
                // URL, then opens ImageActivity at index 0, the first image.
                imgEvent.setOnClickListener(v -> {
                    ArrayList<String> bannerList = new ArrayList<>();
                    for (ImageUrlBean bean : record.getHistoryImgUrl()) {
                        bannerList.add(resolveUrl(bean.getImgUrl()));
                    }
                    ImageActivity.start(getContext(), bannerList, 0);
                });
            } else {
                coverUrl = "";
                imgEvent.setOnClickListener(null);
            }

            // States 1 and 2 have their own icons; every other value, 0 and negatives included,
            // falls back to the police icon.
            switch (record.getState()) {
                case 1:
                    imgIdentity.setImageResource(R.drawable.icon_dialog_exam);
                    break;
                case 2:
                    imgIdentity.setImageResource(R.drawable.icon_dialog_apply);
                    break;
                default:
                    imgIdentity.setImageResource(R.drawable.icon_dialog_police);

            }

            GlideUtils.loadImage(getContext(), resolveUrl(coverUrl), imgEvent);

            // Called after tvContent's text is set, so the posted measurement sees this record's
            // message.
            adjustItemHeight();

        }

        /**
         * Splits the reporting time at "T" and shows the part after it on the first line and the
         * part before it on the second, e.g. "A T B" becomes "B" over "A". Values without "T"
         * leave tvTime untouched.
         */
        private void setTimeText(String reportingTime) {
            if (reportingTime.contains("T")) {
                String[] split = reportingTime.split("T");
                String time = "";
                int length = split.length;
                if (length > 1) {
                    if (split.length > 1) {
                        time = String.format("%s\n%s", split[1], split[0]);
                    }
                }
                SpannableStringBuilder sp = new SpannableStringBuilder(time);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_8A9199));
                // Colours characters 0 to 8, which begin with the part taken from after the "T".
                sp.setSpan(colorSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置textView的显示颜色
                tvTime.setText(sp);
            }
        }

    }

}
