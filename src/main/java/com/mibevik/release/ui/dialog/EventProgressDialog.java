/*
 * Shows a centered popup with one event's type, camera name, address and level icon above a list
 * of its handling records. The records are copied into the dialog's own list at construction and
 * handed to EventProgressAdapter in onCreate. The dialog's height is fixed at two thirds of the
 * screen after the views are filled.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.EventProgressAdapter;
import app.ui.helper.ScreenUtil;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.EventHandleRecord;
import com.mibevik.release.http.response.EventVideoInfo;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class EventProgressDialog extends CenterPopupView {
    private final EventVideoInfo eventInfo;
    private List<EventHandleRecord> items = new ArrayList<>();

    public EventProgressDialog(@androidx.annotation.NonNull Context context, EventVideoInfo eventInfo, List<EventHandleRecord> records) {
        super(context);
        this.eventInfo = eventInfo;
        // addAll copies the entries, so changes to the caller's list after construction do not
        // reach the dialog; records must not be null.
        items.addAll(records);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_event_progress;
    }

    private void setDialogHeight(){
        LinearLayout layout = findViewById(R.id.dialog_layout);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // Two thirds of the screen height, so a height of 1920 gives 1280; multiplying before
        // dividing keeps integer division from losing more than a fraction.
        lp.height = ScreenUtil.getScreenHeight(getContext())*2/3;
        layout.setLayoutParams(lp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.img_close).setOnClickListener(v->{
            dismiss();
        });
        WrapRecyclerView recyclerView = findViewById(R.id.rv_progress_list);
        BaseRecyclerAdapter<EventHandleRecord> adapter = new EventProgressAdapter(getContext());
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        TextView tv_title = findViewById(R.id.tv_title_event);
        TextView tv_device = findViewById(R.id.tv_device);
        TextView tv_location = findViewById(R.id.tv_location);
        ImageView img_level = findViewById(R.id.img_level);

        tv_title.setText(eventInfo.getEventType());
        tv_device.setText(String.format("设备名称：   %s",eventInfo.getCameraName()));
        tv_location.setText(String.format("具体位置：   %s",eventInfo.getDeviceAddress()));
        // Only the exact strings "低" and "高" pick the low and high icons, and any other level,
        // including an empty one, shows the medium icon. The level must not be null, because a
        // switch on a null string throws.
        switch (eventInfo.getDeviceLevel()){
            case "低":
                img_level.setImageResource(R.drawable.icon_level_low);
                break;
            case "高":
                img_level.setImageResource(R.drawable.icon_level_high);
                break;
            default:
                img_level.setImageResource(R.drawable.icon_level_med);
        }
        setDialogHeight();
    }
}
