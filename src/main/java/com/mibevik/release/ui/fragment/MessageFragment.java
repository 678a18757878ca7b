/*
 * Hosts two child fragments in one container and shows count badges on the two tab labels. Both
 * children are added once, and switching tabs only hides one and shows the other. A
 * BroadcastReceiver is registered on the host activity in initView and unregistered in onDestroy.
 * It either updates both badges from the intent's extras, or resets both children to page 1 and
 * reloads them.
 */
package com.mibevik.release.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.ui.activity.HomeActivity;

/**
 * 消息 tab: the reminders to act on (TaskRemindFragment) and the notices to read
 * (TaskNotifyFragment), one shown at a time, with their unread counts. It hears
 * "refreshUnreadCount" (the counts HomeActivity loads) and "refreshList" (a reminder was handled,
 * or a push came), which reloads both lists.
 */
public final class MessageFragment extends BaseFragment<HomeActivity> {

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.tv_remind_count)
    TextView tvRemindCount;
    @BindView(R.id.tv_notify_count)
    TextView tvNotifyCount;

    /**
     * Created with this fragment and kept for its lifetime, so the receiver and onClick always
     * address the same instances that were added.
     */
    private final TaskRemindFragment remindFragment = TaskRemindFragment.newInstance();
    private final TaskNotifyFragment notifyFragment = TaskNotifyFragment.newInstance();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refreshUnreadCount".equals(intent.getAction())) {
                // A missing extra counts as 0, which hides the badge.
                showCount(tvRemindCount, intent.getIntExtra("notifyUnreadCount", 0));
                showCount(tvNotifyCount, intent.getIntExtra("newsUnreadCount", 0));
            } else {
                // The page is reset before loading, so the request asks for page 1 rather than the
                // page last scrolled to.
                remindFragment.pageIndex = 1;
                remindFragment.loadData();
                notifyFragment.mPage = 1;
                notifyFragment.loadData();
            }
        }
    };

    private static void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        // Example: 3 shows "3", while 0 or a negative count hides the badge.
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_remind, R.id.tv_notify);
        // The children are only shown or hidden after this, so their loaded data survives tab
        // switches. commitNow applies the transaction before the receiver is registered.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_message, remindFragment)
                .add(R.id.fl_message, notifyFragment)
                .hide(notifyFragment)
                .commitNow();
        // The remind tab starts selected, matching the hidden notify child.
        tvRemind.setSelected(true);
        IntentFilter filter = new IntentFilter("refreshUnreadCount");
        filter.addAction("refreshList");
        getAttachActivity().registerReceiver(receiver, filter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        boolean remind = view.getId() == R.id.tv_remind;
        tvRemind.setSelected(remind);
        tvNotify.setSelected(!remind);
        // Clicking the tab that is already selected shows and hides the same children again, so
        // nothing visibly changes.
        getChildFragmentManager().beginTransaction()
                .show(remind ? remindFragment : notifyFragment)
                .hide(remind ? notifyFragment : remindFragment)
                .commitNow();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView. Without it, the activity would keep a receiver
        // that points at a destroyed fragment.
        getAttachActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }
}
