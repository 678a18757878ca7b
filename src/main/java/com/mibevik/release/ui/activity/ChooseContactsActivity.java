/*
 * Lets the user pick people from a department tree loaded from stored JSON and hands the picks
 * back to the caller. initData flattens the top-level departments into breadcrumb title entries
 * and content rows for child departments and users. Tapping a title trims the breadcrumb back to
 * that title and shows its rows. Check changes on rows arrive as EventBus ValueHolder events,
 * which merge or remove users in selectedUsers by id and adjust selectedCount; the title-bar
 * select-all toggle does the same for the whole tree. Events are received only between onStart and
 * onStop, and the confirm button returns selectedUsers in the result intent.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.DepartmentContentAdapter;
import app.adapter.DepartmentTitleAdapter;
import app.ui.helper.UserPrefs;

import com.alibaba.fastjson.JSON;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.ContactsBean;
import com.mibevik.release.http.response.DepartmentContentBean;
import com.mibevik.release.http.response.DepartmentTitleBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.other.DepartmentFilter;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.other.model.TaskDataHolder;
import com.mibevik.release.other.model.ValueHolder;
import com.mibevik.widget.layout.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChooseContactsActivity extends MyActivity {
    @BindView(R.id.title_recyclerView)
    WrapRecyclerView titleRecyclerView;

    @BindView(R.id.content_recyclerView)
    WrapRecyclerView contentRecyclerView;

    @BindView(R.id.tv_choose_number)
    TextView tvChooseNumber;

    @BindView(R.id.btn_confirm)
    TextView tvConfirm;

    /**
     * initData calls setData on both adapters, so initTitleList and initContentAdapter must have
     * created them before that.
     */
    private DepartmentTitleAdapter titleAdapter;
    private DepartmentContentAdapter contentAdapter;

    /**
     * Breadcrumb of opened department levels: addTitleList appends a level, and a title click cuts
     * the list back to the tapped position.
     */
    private List<DepartmentTitleBean> titleList = new ArrayList<>();
    private List<DepartmentContentBean> contentList = new ArrayList<>();

    /**
     * Mirrors the select-all toggle; new content rows and newly opened levels take it as their
     * starting check state, and refreshAllSelect clears it.
     */
    private boolean allSelected = false;
    /**
     * Parsed top-level departments; when this is null or empty, initData stops before building any
     * lists.
     */
    private List<ContactsBean> contacts;

    /**
     * Sum of the top-level userCount strings, used as the denominator of the confirm label; a
     * count that is not an integer makes Integer.parseInt throw.
     */
    private int totalUserCount = 0;
    /**
     * selectedCount is tracked separately from selectedUsers.size(): a check sets it to the
     * selection's size, an uncheck takes off the size of the toggled batch.
     */
    ArrayList<SubDepartmentList> selectedUsers = new ArrayList<>();
    int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_contacts;
    }

    /**
     * Builds a one-person list from a leaf row's own fields and stores it as that row's userList,
     * replacing any earlier list, so a single person goes through the same list code as a
     * department.
     */
    private void wrapAsUserList(DepartmentContentBean item) {
        SubDepartmentList user = new SubDepartmentList();
        user.setDepartmentId(item.getDepartmentId());
        user.setDepartmentName(item.getDepartmentName());
        user.setRealName(item.getRealName());
        user.setId(item.getId());

        List<SubDepartmentList> listTmp = new ArrayList<>();
        listTmp.add(user);
        item.setUserList(listTmp);
    }

    /**
     * Drops every selected entry whose id equals an id in list, matching by id rather than by
     * object; for example, selected ids [a,b,c] minus [b] leave [a,c].
     */
    private void removeSelected(ArrayList<SubDepartmentList> list) {
        if (selectedUsers.size() == 0) return;

        // walk backwards so removals do not shift the entries still to be checked
        for (int i = selectedUsers.size() - 1; i >= 0; i--) {
            for (int j = 0; j < list.size(); j++) {
                if (selectedUsers.get(i).getId().equals(list.get(j).getId())) {
                    selectedUsers.remove(i);
                    break;
                }
            }
        }
    }


    /**
     * Tests allSelected before flipping it, so the first branch undoes a select-all and the second
     * performs one.
     */
    private void toggleSelectAll() {
        if (allSelected) {
            setRightIcon("全选", R.drawable.icon_not_check);
            // Unchecking clears every selection, including people that were checked one by one
            // before select-all.
            contentAdapter.checkAll(false);
            selectedUsers.clear();
            selectedCount = 0;
        } else {
            contentAdapter.checkAll(true);
            DepartmentFilter df = new DepartmentFilter();
            List<SubDepartmentList> list = df.collectUsers(contacts);
            // Entries already in selectedUsers stay, and the collected users are added after them
            // once each. selectedCount is set to the collected size alone.
            addSelected(new ArrayList<>(list));
            selectedCount = list.size();
            setRightIcon("全选", R.drawable.icon_check_blue);
        }

        updateCountText();
        // Flipped only after both branches and the label update, which do not read it, have used
        // the old value.
        allSelected = !allSelected;
        // Check flags changed by checkAll appear on screen only after this refresh.
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Appends list, then removes each later duplicate by id, keeping the first occurrence in
     * place. For example, [a,b] plus [b,c] gives [a,b,b,c]; at i=1 the inner loop removes index 2,
     * leaving [a,b,c]. The inner loop walks down from the end, so a removal shifts only entries it
     * has already checked.
     */
    private void addSelected(ArrayList<SubDepartmentList> list) {
        selectedUsers.addAll(list);

        for (int i = 0; i < selectedUsers.size() - 1; i++) {
            for (int j = selectedUsers.size() - 1; j > i; j--) {
                if (selectedUsers.get(j).getId().equals(selectedUsers.get(i).getId())) {
                    selectedUsers.remove(j);
                }
            }
        }
    }

    private void initContentAdapter() {
        contentAdapter = new DepartmentContentAdapter(this);
        contentRecyclerView.setAdapter(contentAdapter);
    }

    /**
     * Lays the breadcrumb out horizontally and wires title taps to swap the content rows and trim
     * the breadcrumb.
     */
    private void initTitleList() {
        titleAdapter = new DepartmentTitleAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);

        titleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            DepartmentTitleBean item = titleList.get(position);
            List<DepartmentContentBean> itemList = item.getDepartmentContentBeans();

            //进行全选更新 如果是true则全选
            if (allSelected) {
                // When select-all is off, the rows keep whatever check flags they already had.
                for (DepartmentContentBean tmp : itemList) {
                    tmp.setCheck(true);
                }
            }

            //修改content的列表数据
            contentAdapter.setData(item.getDepartmentContentBeans());
            contentAdapter.notifyDataSetChanged();

            // Keeps titles 0 through position inclusive; for example, tapping B in [A,B,C]
            // (position 1) leaves [A,B]. The copy is built first because titleList is cleared
            // next.
            List<DepartmentTitleBean> newList = new ArrayList<>();
            for (int i = 0; i < position + 1; i++) {
                newList.add(titleList.get(i));
            }

            titleList.clear();
            titleList.addAll(newList);
            titleAdapter.notifyDataSetChanged();
        });

        titleRecyclerView.setAdapter(titleAdapter);
    }

    /**
     * Writes both labels from the same two counters; for example, 3 picked out of 20 gives "3人"
     * and a confirm label showing 3/20.
     */
    private void updateCountText() {
        tvChooseNumber.setText(String.format("%d人", selectedCount));
        tvConfirm.setText(String.format("确定（%d/%d）", selectedCount, totalUserCount));
    }

    @Override
    protected void initData() {

        String json = UserPrefs.getString("department_data");
        Log.e("json", json);
        // The null-or-empty check below covers a parse that yields nothing.
        contacts = JSON.parseArray(json, ContactsBean.class);

        //判断数据是否存在 存在则生成数据
        if (contacts == null || contacts.size() == 0) {
            toast("数据异常，请返回重试");
            // Returning here leaves both adapters without data and the confirm label as initView
            // left it.
            return;
        }
        for (int i = 0; i < contacts.size(); i++) {
            ContactsBean contactsBean = contacts.get(i);
            totalUserCount += Integer.parseInt(contactsBean.getUserCount());
            String departmentName = contactsBean.getDepartmentName();
            String departmentId = contactsBean.getId();

            // Iterated without a null check, so each top-level department must carry a department
            // list, even an empty one.
            List<ContactsBean> departmentList = contactsBean.getDepartmentList();


            for (int j = 0; j < departmentList.size(); j++) {
                ContactsBean childDepartment = departmentList.get(j);
                String childName = childDepartment.getDepartmentName();
                String parentId = childDepartment.getParentId();
                String childId = childDepartment.getId();
                String childUserCount = childDepartment.getUserCount();

                DepartmentContentBean childItem = new DepartmentContentBean();
                childItem.setDepartmentId(childId);
                childItem.setParentId(parentId);
                childItem.setUserCount(childUserCount);
                childItem.setDepartmentName(childName);
                List<ContactsBean> childSubDepartments = childDepartment.getDepartmentList();
                // Only non-empty lists are copied, so a child without sub-departments or users
                // keeps the bean's default lists.
                if (childSubDepartments != null && childSubDepartments.size() > 0) {
                    childItem.setDepartmentList(childSubDepartments);
                }
                List<SubDepartmentList> childUsers = childDepartment.getUserList();
                if (childUsers != null && childUsers.size() > 0) {
                    childItem.setUserList(childUsers);
                }
                // A row is marked a leaf when it has neither sub-departments nor users. An empty
                // department is therefore a leaf like a person, but it has no real name, so
                // checking it in addSelectCount adds nobody.
                if ((childDepartment.getDepartmentList() != null
                        && childDepartment.getDepartmentList().size() > 0)
                        ||
                        (childDepartment.getUserList() != null
                                && childDepartment.getUserList().size() > 0)) {
                    childItem.setChild(false);
                } else {
                    childItem.setChild(true);
                }

                // allSelected is still false at this point unless the toggle was used before the
                // data loaded.
                childItem.setCheck(allSelected);

                contentList.add(childItem);

            }


            //判断用户是否为空
            List<SubDepartmentList> subDepartmentLists = contactsBean.getUserList();
            if (subDepartmentLists != null && subDepartmentLists.size() > 0) {
                for (int k = 0; k < subDepartmentLists.size(); k++) {
                    SubDepartmentList subDepartmentList = subDepartmentLists.get(k);
                    String subDepartmentId = subDepartmentList.getDepartmentId();
                    String subid = subDepartmentList.getId();
                    String submobile = subDepartmentList.getMobile();
                    String subrealName = subDepartmentList.getRealName();
                    String subdepartmentName = subDepartmentList.getDepartmentName();
                    String submobileSubDepartmentId = subDepartmentList.getDepartmentId();
                    String fullPortrait = subDepartmentList.getFullPortrait();
                    DepartmentContentBean userItem = new DepartmentContentBean();

                    userItem.setId(subid);
                    // People are always leaves with their id set, which lets addSelectCount wrap
                    // them through wrapAsUserList.
                    userItem.setChild(true);
                    userItem.setDepartmentName(subdepartmentName);
                    userItem.setRealName(subrealName);

                    // A person's parent id is their own department id.
                    userItem.setParentId(subDepartmentId);
                    userItem.setMobile(submobile);
                    userItem.setDepartmentId(submobileSubDepartmentId);
                    userItem.setFullPortrait(fullPortrait);
                    userItem.setCheck(allSelected);
                    contentList.add(userItem);
                }
            }
            // contentList keeps collecting rows across all top-level departments and is passed to
            // each new title at this point.
            titleList.add(new DepartmentTitleBean(contentList, departmentName, departmentId, false));


        }


        titleAdapter.setData(titleList);
        titleAdapter.notifyDataSetChanged();

        contentAdapter.setData(contentList);
        contentAdapter.notifyDataSetChanged();

        // The selection starts empty, so only the total appears in the confirm label.
        tvConfirm.setText(String.format("确定（0/%d）", totalUserCount));

    }

    @Override
    protected void initView() {
        setTitleText("选择发送对象");
        setRightVisible(true);

        setRightTitle("全选");
        setRightIcon("全选", R.drawable.icon_not_check);

        // When there is no right-hand view, the select-all toggle gets no click handler.
        TextView tv = getRightView();

        if (tv != null) {
            tv.setOnClickListener(view -> toggleSelectAll());
        }

        tvChooseNumber.setText("0人");
        // Creates the adapters that initData fills.
        initTitleList();
        initContentAdapter();

        setOnClickListener(R.id.btn_confirm);
    }

    /**
     * Collects the users behind the toggled row into a batch. A named leaf contributes itself. A
     * department contributes the users gathered from its sub-departments plus its direct users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSelectCount(ValueHolder<DepartmentContentBean> holder) {
        if (holder == null) return;

        ArrayList<SubDepartmentList> tmpSelectedList = new ArrayList<>();
        DepartmentContentBean item = holder.getValue();

        if (item.isChild()) {
            //如果当前Item是子部门 则将自己加入已选择列表中
            if (!TextUtils.isEmpty(item.getRealName())) {
                wrapAsUserList(item);
                tmpSelectedList.addAll(item.getUserList());
            }
        } else {
            //过滤出所有子部门
            DepartmentFilter df = new DepartmentFilter();

            tmpSelectedList.addAll(df.collectUsers(item.getDepartmentList()));
            tmpSelectedList.addAll(item.getUserList());
        }


        if (item.isCheck()) {
            addSelected(tmpSelectedList);
            // After the merge, the count equals the number of distinct selected ids.
            selectedCount = selectedUsers.size();
        } else {
            // Subtracts the whole batch, even members that were never selected; for example, a
            // count of 2 minus a batch of 3 gives -1, which is clamped to 0.
            selectedCount -= tmpSelectedList.size();

            if (selectedCount < 0) {
                selectedCount = 0;
            }

            removeSelected(tmpSelectedList);
        }

        updateCountText();
    }

    /**
     * Handles opening a department level. It resets that level's rows to the select-all state,
     * then appends the level to the breadcrumb. Only the title list is refreshed here; the content
     * rows are not replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTitleList(ValueHolder<DepartmentTitleBean> holder) {
        if (holder == null) return;
        DepartmentTitleBean item = holder.getValue();
        List<DepartmentContentBean> data = item.getDepartmentContentBeans();

        if (allSelected) {
            for (DepartmentContentBean tmp : data) {
                tmp.setCheck(true);
            }
        } else {
            for (DepartmentContentBean tmp : data) {
                tmp.setCheck(false);
            }
        }

        // Runs after the reset so that a checked department forces all of its rows on, even when
        // select-all is off.
        if (holder.getValue().isItemIsCheck()) {
            for (DepartmentContentBean tmpChild : data) {
                tmpChild.setCheck(true);
            }
        }

        titleList.add(item);
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            Intent intent = new Intent();

            intent.putExtra("selectList", selectedUsers);
            // The caller receives selectedUsers under "selectList" together with the
            // RESULT_CANCELED code.
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so check and title events posted while the screen
        // is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUserNumber(TaskDataHolder<ContactsBean> holder) {

    }

    //处理全选成员
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAllSelect(IntTriple holder) {
        // Resets only the toggle's icon and flag; selectedUsers, selectedCount and row check flags
        // stay as they are.
        setRightIcon("全选", R.drawable.icon_not_check);
        allSelected = false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

}
