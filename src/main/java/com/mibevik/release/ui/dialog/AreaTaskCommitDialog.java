/*
 * Reuses the photo-and-text commit dialog for an area task and swaps its solution list for
 * selectable labels. The caller's LabelBean objects hold the selection: onCreate clears it, and
 * the label view writes each toggle back. onCommit gathers the selected beans and posts them on
 * EventBus with the text, the photos and the position given at construction.
 */
package com.mibevik.release.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;
import com.mibevik.release.http.response.LabelBean;
import com.mibevik.release.other.model.AreaCommitEvent;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ViewConstructor")
public class AreaTaskCommitDialog extends PhotoCommitDialog {

    List<LabelBean> labelBeans;
    /**
     * Passed unchanged into the posted event, so the receiver can tell which item the commit
     * belongs to.
     */
    private final int position;

    public AreaTaskCommitDialog(@androidx.annotation.NonNull Context context, String title,
                                int maxCount, List<LabelBean> list, int position) {
        super(context, title, maxCount);
        this.labelBeans = list;
        this.position = position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LabelsView labels = findViewById(R.id.labels);
        labels.setVisibility(View.VISIBLE);
        RecyclerView rcSolution = findViewById(R.id.rc_solution);
        rcSolution.setVisibility(View.GONE);
        TextView tvShowPopup = findViewById(R.id.tv_show_popup);
        tvShowPopup.setVisibility(View.GONE);
        setupLabels();
        // A null or empty label list hides the label view, and a later commit then posts an empty
        // label list.
        if(labelBeans == null || labelBeans.size()==0){
            labels.setVisibility(View.GONE);
        }else {
            // A new dialog starts with no label selected, as the label view shows them.
            for (LabelBean bean : labelBeans) {
                bean.setSelected(false);
            }
            labels.setLabels(labelBeans,
                    (label, index, data) -> data.getValue());
            labels.setOnLabelClickListener((label, data, index) -> {
            });
            labels.setOnLabelSelectChangeListener((label, data, isSelect, index) -> {
                // index is the label's place in labelBeans, because the view was filled from that
                // same list in the same order.
                labelBeans.get(index).setSelected(isSelect);
            });
            tvShowPopup.setOnClickListener(v->{
            });
        }

    }

    private void setupLabels() {
    }

    @Override
    public void onCommit(List<String> list, String text) {
        // Selected labels keep their order from labelBeans; with null labelBeans the event still
        // carries an empty list rather than null.
        List<LabelBean> labels = new ArrayList<>();
        if (labelBeans != null) {
            for(int i = 0; i< labelBeans.size(); i++){
                if(labelBeans.get(i).isSelected()){
                    labels.add(labelBeans.get(i));
                }
            }
        }
        EventBus.getDefault().post(new AreaCommitEvent(labels,text,position,list));
    }
}
