/*
 * Builds the work tab. initView sets up two vertical lists, one of tasks and one of matters, and
 * puts CooperationFragment in its container. When a user id is stored, initData requests page 1 of
 * both lists with that id. The replies go to WorkTaskCallback and WorkMatterCallback along with
 * this fragment. updateWeather lets other code set the three weather texts. Loading and the "more"
 * click both pass through checkLogin.
 */
package com.mibevik.release.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MatterWorkAdapter;
import app.adapter.TaskAdapter;
import app.http.request.ListMatterUserByUserRequest;
import app.http.request.UserTaskListRequest;
import app.ui.helper.UserPrefs;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.ui.activity.HomeActivity;
import com.mibevik.release.ui.activity.LoginActivity;
import com.mibevik.release.ui.activity.WorkHistoryActivity;

/**
 * 工作 tab: the live weather, the grid of functions (CooperationFragment), and the first page of
 * the user's tasks and matters, whose rows open their report screens; "全部" opens the history.
 */
public final class WorkFragment extends BaseFragment<HomeActivity> {

    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_matter)
    RecyclerView rvMatter;

    /**
     * Created in initView, before initData sends any request that could fill them.
     */
    TaskAdapter taskAdapter;
    MatterWorkAdapter matterAdapter;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    /** The same check as the other tabs: an empty "user_id" opens the login screen. */
    private boolean checkLogin() {
        // TextUtils.isEmpty treats null and "" alike, so a missing id and an empty id both open
        // the login screen.
        if (TextUtils.isEmpty(UserPrefs.getString("user_id"))) {
            startActivity(LoginActivity.class);
            // Returns false after starting login, so the caller skips its request or navigation.
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_task_more);
        taskAdapter = new TaskAdapter(getAttachActivity());
        rvTask.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rvTask.setAdapter(taskAdapter);
        matterAdapter = new MatterWorkAdapter(R.layout.item_choose_task, MatterWorkAdapter.MODE_REPORT, MatterWorkAdapter.TYPE_DEFAULT);
        rvMatter.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rvMatter.setAdapter(matterAdapter);
        // replace with commitNow puts the function grid in place synchronously during initView.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_cooperation, CooperationFragment.newInstance()).commitNow();
    }

    @Override
    protected void initData() {
        // Without a stored id nothing is requested, so both lists stay empty.
        if (checkLogin()) {
            loadTasks();
            loadEvents();
        }
    }

    public void loadTasks() {
        EasyHttp.get(getAttachActivity())
                .api(new UserTaskListRequest().setUserId(UserPrefs.getString("user_id")).setCurrent(1))
                .request(new WorkTaskCallback(this, getAttachActivity()));
    }

    public void loadEvents() {
        EasyHttp.get(getAttachActivity())
                .api(new ListMatterUserByUserRequest().setUserId(UserPrefs.getString("user_id")).setCurrent(1))
                .request(new WorkMatterCallback(this, getAttachActivity()));
    }

    /** The temperature already carries its "°". */
    public void updateWeather(String weather, String temp, String city) {
        // The texts are set exactly as given, so the caller does the formatting.
        tvWeather.setText(weather);
        tvTemperature.setText(temp);
        tvCity.setText(city);
    }

    @Override
    public void onClick(View view) {
        // The login check runs only for the "more" view. Any other view does nothing here.
        if (view.getId() == R.id.tv_task_more && checkLogin()) {
            startActivity(WorkHistoryActivity.class);
        }
    }
}
