/*
 * Fills the visitor form from a scanned registration. The returned visitor is stored on the
 * activity, its name, masked phone, time and car number are shown, and the scan button gives way
 * to the info layout. The visit types are copied into the parallel typeNames and typeIds arrays,
 * and the type that matches the visitor's own is preselected.
 */
package com.mibevik.release.ui.activity;

import android.view.View;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.R;
import com.mibevik.release.http.response.VisitRegistration;

class VisitScanCallback extends HttpCallback<HttpResult<VisitRegistration>> {

    /** 宿主 */
    final VisitScanActivity activity;

    VisitScanCallback(VisitScanActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<VisitRegistration> result) {
        activity.visitor = result.getData();
        // The server message is toasted before the null check, so it shows even when no visitor
        // comes back and the screen stays unchanged.
        activity.toast(result.getMessage());
        if (activity.visitor == null) {
            return;
        }

        activity.addInputWatcher();

        activity.includeInfoLayout.setVisibility(View.VISIBLE);
        activity.visitorInfoLayout.setBackgroundResource(R.drawable.visitor_info_bg_small);
        activity.scanBtn.setVisibility(View.GONE);
        activity.nameText.setText(String.format("%s", activity.visitor.getVisitName()));
        // Keeps the first three and last four characters, so 12345678901 becomes 123****8901; the
        // number must have at least four characters.
        activity.mobileText.setText(String.format("%s****%s", activity.visitor.getVisitTel().substring(0, 3), activity.visitor.getVisitTel().substring(activity.visitor.getVisitTel().length() - 4, activity.visitor.getVisitTel().length())));
        activity.timeText.setText(String.format("%s", activity.visitor.getVisitTime()));
        activity.tvCarNumber.setText(activity.visitor.getVisitCar());
        activity.visitRecords = activity.visitor.getVisitTypes();
        if (activity.typeNames != null) {
            activity.typeNames = null;
        }
        if (activity.typeIds != null) {
            activity.typeIds = null;
        }
        // Both arrays are rebuilt at the size of visitRecords, with index i in each describing the
        // same type. An empty list gives empty arrays and no preselection.
        activity.typeNames = new String[activity.visitRecords.size()];
        activity.typeIds = new int[activity.visitRecords.size()];
        if (activity.visitRecords.size() > 0) {
            for (int i = 0; i < activity.visitRecords.size(); i++) {
                activity.typeNames[i] = activity.visitRecords.get(i).getTypeName();
                activity.typeIds[i] = activity.visitRecords.get(i).getTypeKey();
                // visitor.getType() must parse as an integer. Types keyed 1 "A" and 2 "B" with
                // visitor type "2" set selectedTypeId to 2 and the label to B; with no match, both
                // keep their earlier values.
                if (activity.visitRecords.get(i).getTypeKey() == Integer.valueOf(activity.visitor.getType())) {
                    activity.selectedTypeId = Integer.valueOf(activity.visitor.getType());
                    activity.typeText.setText(activity.visitRecords.get(i).getTypeName());
                }
            }
        }
    }

    /**
     * Only the base failure handling runs; the form is left as it was.
     */
    @Override
    public void onFail(Exception e) {
        super.onFail(e);
    }
}
