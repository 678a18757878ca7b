/*
 * Shows a popup centred on screen with three texts and an area button, and wires its two buttons.
 * The texts are set once, in onCreate. The area button is shown only when an AreaBean is given,
 * and it opens AreaListActivity for that area. Both the area button and the close button dismiss
 * the popup.
 */
package com.mibevik.release.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mibevik.release.R;
import com.mibevik.release.http.response.AreaBean;
import com.mibevik.release.ui.activity.AreaListActivity;

/**
 * A guard's marker on MapActivity: its name, its distance and whether it is inside a task area;
 * inside one, the area's task list can be opened.
 */
@SuppressLint("ViewConstructor")
public final class InfoWindowMarkerDialog extends CenterPopupView {

    private final String title;
    private final String snippet;
    private final String msg;
    /**
     * May be null. Null hides the area button, so the click handler below, which reads this field,
     * is reached only when an area was given.
     */
    private final AreaBean areaBean;

    public InfoWindowMarkerDialog(@NonNull Context context, String title, String snippet, String msg, AreaBean areaBean) {
        super(context);
        this.title = title;
        this.snippet = snippet;
        this.msg = msg;
        this.areaBean = areaBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_info_window_marker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_snippet)).setText(snippet);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        View areaTask = findViewById(R.id.btn_area_task);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        areaTask.setVisibility(areaBean == null ? View.GONE : View.VISIBLE);
        areaTask.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AreaListActivity.class);
            // The area's id and address are passed under the extras "id" and "location", so the
            // receiving screen must read these keys.
            intent.putExtra("id", areaBean.getId());
            intent.putExtra("location", areaBean.getAddress());
            getContext().startActivity(intent);
            // Dismisses after startActivity, so the popup does not stay over the map once the list
            // has been opened.
            dismiss();
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
