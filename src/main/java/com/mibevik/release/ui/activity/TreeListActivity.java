/*
 * Test screen that builds a fixed three-level tree in memory and hands its year roots to
 * TreeListAdapter, which draws the rows with item_test_1.
 */
package com.mibevik.release.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;

import treenode.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 树形列表: a tap opens or closes a node, and a leaf shows its text.
 */
public final class TreeListActivity extends MyActivity {

    @BindView(R.id.rv_tree_list)
    RecyclerView mTreeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_list;
    }

    @Override
    protected void initView() {
        setTitleText("树形列表");
        mTreeView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // years, their months, and the weeks of each month
        List<TreeNode<String>> years = new ArrayList<>();
        // i runs from 0 to 2 and counts back from 2020, giving 2020年, 2019年 and 2018年.
        for (int i = 0; i < 3; i++) {
            TreeNode<String> year = new TreeNode<>((2020 - i) + "年");
            years.add(year);
            for (int j = 1; j <= 12; j++) {
                TreeNode<String> month = new TreeNode<>(j + "月份");
                year.addChild(month);
                for (int k = 1; k <= 4; k++) {
                    // Each year holds 12 months of 4 weeks each, so the tree has 3 + 36 + 144 =
                    // 183 nodes.
                    month.addChild(new TreeNode<>("第" + k + "周"));
                }
            }
        }
        // Only the year nodes are passed; months and weeks reach the adapter as their children.
        mTreeView.setAdapter(new TreeListAdapter(this, this, R.layout.item_test_1, years));
    }
}
