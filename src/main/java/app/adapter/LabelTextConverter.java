/*
 * Gives LabelsView each label's text by returning LabelBean.getValue(). AreaHistoryAdapter passes
 * one of these in when it fills a row's labels, and the stored adapter reference is not read here.
 */
package app.adapter;

import android.widget.TextView;

import com.mibevik.release.http.response.LabelBean;
import com.donkingliang.labels.LabelsView;

class LabelTextConverter implements LabelsView.LabelTextProvider<LabelBean> {
    LabelTextConverter(AreaHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    final AreaHistoryAdapter adapter;

    @Override
    public CharSequence getLabelText(TextView textView, int position, LabelBean label) {
        return label.getValue();
    }
}
