/*
 * Shows one reported event, identified by the "eid" extra, and lets the user resubmit it or
 * escalate it to a leader. initData reads the id and fetches the event's handling details. The two
 * buttons post that same id to two different endpoints. Each request passes its response to a
 * separate subscriber object, which gets this activity twice: once as its owner and once as its
 * lifecycle listener.
 */
package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.http.request.GetHandleEventsRequest;
import app.http.request.SubmitEventToLeaderRequest;
import app.http.request.SubmitHandleEventRequest;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.layout.WrapRecyclerView;

public final class CarReportActivity extends MyActivity {

    @BindView(R.id.tv_detail_event_title)
    TextView tvDetailTitle;

    @BindView(R.id.tv_detail_event_desc)
    TextView tvDetailDesc;

    @BindView(R.id.rv_photo_list)
    WrapRecyclerView rvPhoto;

    /**
     * Starts as "0" and is replaced in initData; each request method sends whatever value it holds
     * when called.
     */
    private String eventId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_report;
    }

    private void reReport() {
        EasyHttp.post(this)
                .api(new SubmitHandleEventRequest()
                .setEid(eventId))
                .request(new CarReportResubmitSubscriber(this,this));
    }

    private void reportToLeader() {
        EasyHttp.post(this)
                .api(new SubmitEventToLeaderRequest().setEid(eventId))
                .request(new CarReportToLeaderSubscriber(this,this));
    }

    private void loadReportDetail() {
        EasyHttp.get(this)
                .api(new GetHandleEventsRequest().setEid(eventId))
                .request(new CarReportPhotoSubscriber(this,this));
    }

    @Override
    protected void initData() {
        // Must run before loadReportDetail, which reads eventId while building its request.
        eventId = getString("eid");
        loadReportDetail();
    }

    @Override
    protected void initView() {
        // Routes both buttons to onClick, which picks the request to send by view id; any other id
        // falls through to the default branch and does nothing.
        setOnClickListener(R.id.btn_report_leader, R.id.btn_reReport);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reReport:
                reReport();
                break;
            case R.id.btn_report_leader:
                reportToLeader();
                break;
            default:
                break;
        }
    }

}
