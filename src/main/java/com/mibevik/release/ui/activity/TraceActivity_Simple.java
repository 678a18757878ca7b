package com.mibevik.release.ui.activity;

/**
 * 管理员告警申报审核 (行为分析审核): the alarm declarations that await review; a row opens
 * WarnResultActivity to review it.
 */
public final class TraceActivity_Simple extends VideoListActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle("行为分析审核");
    }

    @Override
    protected String getVerifyState() {
        // Only alarms of verify state "1" are loaded. The base class sends "" for all.
        return "1";
    }
}
