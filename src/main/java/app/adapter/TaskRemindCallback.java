/*
 * Handles the reply to a reminder status update. On success with status 3 it opens the screen that
 * matches the reminder type. Then, for any status, it signals the refresh, with the adapter
 * supplying the context and starting the activity.
 */
package app.adapter;

import android.content.Intent;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.TaskRemindBean;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.other.model.PushRefreshEvent;
import com.mibevik.release.ui.activity.BrowserActivity;
import com.mibevik.release.ui.activity.MatterReportActivity;
import com.mibevik.release.ui.activity.TaskReportActivity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.EventBus;

class TaskRemindCallback extends HttpCallback<HttpResult> {
    final TaskRemindActionAdapter adapter;
    /**
     * The status that was sent; only 3 leads to opening a screen.
     */
    final int status;
    final TaskRemindBean remindBean;

    TaskRemindCallback(TaskRemindActionAdapter adapter, OnHttpListener listener, int status, TaskRemindBean remindBean) {
        super(listener);
        this.adapter = adapter;
        this.status = status;
        this.remindBean = remindBean;
    }

    @Override
    public void onSucceed(HttpResult result) {
        // 处理时按提醒类型打开对应详情页
        if (status == 3) {
            // Types 1 and 3 open TaskReportActivity with the fid and the notice type, and type 2
            // opens MatterReportActivity with the fid. Type 4 opens the base web URL plus the
            // reminder id, not the fid, and any other type opens nothing.
            if (remindBean.getType() != 1 && remindBean.getType() != 3) {
                if (remindBean.getType() == 2) {
                    Intent intent = new Intent(adapter.getContext(), MatterReportActivity.class);
                    intent.putExtra("id", remindBean.getFid());
                    adapter.startActivity(intent);
                } else if (remindBean.getType() == 4) {
                    BrowserActivity.start(adapter.getContext(), AppEnvironment.getWebUrl() + remindBean.getId());
                }
            } else {
                Intent intent = new Intent(adapter.getContext(), TaskReportActivity.class);
                intent.putExtra("id", remindBean.getFid());
                intent.putExtra("pushType", remindBean.getNoticeType());
                adapter.startActivity(intent);
            }
        }
        // The refresh is signalled three ways, by EventBus with the status, by a "refreshList"
        // broadcast, and by a PushRefreshEvent, so listeners of each kind update.
        EventBus.getDefault().post(new IntTriple(status));
        Intent intent = new Intent("refreshList");
        intent.putExtra("status", status);
        adapter.getContext().sendBroadcast(intent);
        EventBus.getDefault().post(new PushRefreshEvent());
    }

    /**
     * Failure is handed on to the screen, which shows its message; the list is not refreshed.
     */
    @Override
    public void onFail(Exception e) {
        super.onFail(e);
    }
}
