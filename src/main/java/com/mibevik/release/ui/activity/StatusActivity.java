/*
 * Demo of the hint states. The list shows the state names, and the title bar's right button opens
 * a picker over the same names. The picked position chooses which StatusAction state the hint
 * layout shows, and the error state offers a retry that reopens the picker.
 */
package com.mibevik.release.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.action.StatusAction;
import app.adapter.StatusAdapter;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.dialog.PickerDialog;
import com.mibevik.release.widget.HintLayout;

import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 状态布局: the list of states, over which the state picked from the title bar's
 *    picker is shown.
 */
public final class StatusActivity extends MyActivity implements StatusAction {

    /**
     * The order is the contract with onItemPicked: position 0 loading, 1 error, 2 empty, 3
     * complete.
     */
    private static final List<String> STATES = Arrays.asList("加载中", "请求错误", "空数据提示", "加载完成");

    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;
    @BindView(R.id.rv_status_list)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_status;
    }

    @Override
    protected void initView() {
        setTitleText("状态");
        setRightTitle("切换");
        setRightClickListener(v -> showPicker());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        StatusAdapter adapter = new StatusAdapter(this);
        adapter.setData(STATES);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    private void showPicker() {
        // Uses the same STATES list as the rows, so each picker position matches the switch below.
        new PickerDialog.Builder(this).setList(STATES).setListener(new StatusPickerListener(this)).show();
    }

    public void onItemPicked(BaseDialog dialog, int position, Object value) {
        // Any position past 2 falls to the complete state, for example 3 for 加载完成.
        switch (position) {
            case 0:
                showLoading();
                break;
            case 1:
                // Retry from the error view only reopens the picker; nothing is reloaded.
                showError(v -> showPicker());
                break;
            case 2:
                showEmpty();
                break;
            default:
                showComplete();
                break;
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Hands StatusAction the hint layout bound from activity_status.
        return mHintLayout;
    }
}
