package com.mibevik.release.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.mibevik.release.R;
import com.mibevik.release.other.model.FieldSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Filter panel shown under the title bar of the history lists. Type 1 (vehicles): start time, end
 * time and car number, posted as FieldSet(start, end, car, "", "", ""). Type 2 (visitors): visit
 * day, name, phone and host, posted as FieldSet("", day, name, phone, host, "").
 */
@SuppressLint("ViewConstructor")
public class VisitorSearchTopDialog extends AttachPopupView {

    /**
     * Any type other than TYPE_CAR gets the visitor filter, not only type 2.
     */
    public static final int TYPE_CAR = 1;
    private final int type;

    public VisitorSearchTopDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_visitor_search;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Hides the filter that doesn't match the type, so only one set of fields shows.
        findViewById(type == TYPE_CAR ? R.id.layout_visitor_filter : R.id.layout_car_filter).setVisibility(View.GONE);
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            if (type == TYPE_CAR) {
                // The slot order is what readers of FieldSet go by: here the first three slots
                // carry start, end and car number.
                EventBus.getDefault().post(new FieldSet(text(R.id.edit_start_time), text(R.id.edit_end_time),
                        text(R.id.edit_car_number), "", "", ""));
            } else {
                EventBus.getDefault().post(new FieldSet("", text(R.id.edit_visit_day), text(R.id.edit_visit_name),
                        text(R.id.edit_visit_phone), text(R.id.edit_visit_host), ""));
            }
            dismiss();
        });
    }

    private String text(int id) {
        // The text is trimmed, so a field left blank or holding only spaces posts "".
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
