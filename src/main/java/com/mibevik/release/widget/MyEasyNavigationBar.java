/*
 * Builds a vertical layout with a content frame above a tab bar and swaps fragments in that frame
 * as tabs are picked. The chained setters only store values, and build() reads them all, so every
 * setter, above all setFragmentManager, must be called before it. build() adds every fragment
 * hidden, makes one view per tab through item(), which also fills the parallel icons, texts and
 * badges lists, and then selects the default tab. selectTab and setMsgPointCount use one tab
 * position to index those lists, the fragments and both icon arrays.
 */
package com.mibevik.release.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation of the home screen: a content area above a row of tabs (icon, text, unread
 * badge) with a centre button after the tab at the centre position. All tab fragments are added
 * when the bar is built and shown one at a time, so each can be reached before its tab is picked.
 * Positions are 0-based. Set it up with the chained setters, then build().
 */
public final class MyEasyNavigationBar extends LinearLayout {

    /** Tab clicks; returning true keeps the current tab. */
    public interface OnTabClickListener {
        /**
         * Returning true stops the bar from switching; the listener can still call selectTab
         * itself.
         */
        boolean onTabSelect(View view, int position);

        /**
         * The result is what the tab's long-click listener returns, so true consumes the long
         * press.
         */
        boolean onTabLongClick(View view, int position);
    }

    public interface OnCenterClickListener {
        /**
         * The bar ignores the returned value.
         */
        boolean onCenterClick(View view);
    }

    public interface OnLayoutReady {
        /**
         * Called at the end of build(), after the default tab is selected.
         */
        void onReady();
    }

    /**
     * Fragment transactions find their container by id, which is why the constructor gives this
     * frame a generated id.
     */
    private final FrameLayout content;
    private final LinearLayout tabBar;
    /**
     * item() fills these for tabs only, in tab order, so index i is tab position i; the centre
     * button has no entry.
     */
    private final List<TextView> texts = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    /**
     * Empty by default, so build() without texts makes no tabs; tabIcons and selectedTabIcons need
     * at least as many entries as this array.
     */
    private String[] tabTexts = {};
    private int[] tabIcons;
    private int[] selectedTabIcons;
    /**
     * Fragment i belongs to tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int centerIcon;
    private String centerText;
    private int centerPosition;
    private boolean centerLayoutVisible;
    private int iconStyle;
    private Anim anim;
    private boolean animationEnabled;
    private int textColorNormal;
    private int textColorSelected;
    /**
     * -1 matches no tab, so the first selectTab call, even for position 0, gets past the early
     * return.
     */
    private int selectIndex = -1;
    private int defaultSelectIndex;
    private OnTabClickListener onTabClickListener;
    private OnCenterClickListener onCenterClickListener;
    private OnLayoutReady onLayoutReady;

    public MyEasyNavigationBar(Context context) {
        this(context, null);
    }

    public MyEasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        // Height 0 with weight 1 gives the content all the height the tab bar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MyEasyNavigationBar setTabTexts(String[] tabTexts) {
        this.tabTexts = tabTexts;
        return this;
    }

    public MyEasyNavigationBar setTabIcons(int[] tabIcons) {
        this.tabIcons = tabIcons;
        return this;
    }

    public MyEasyNavigationBar setSelectedTabIcons(int[] selectedTabIcons) {
        this.selectedTabIcons = selectedTabIcons;
        return this;
    }

    public MyEasyNavigationBar setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public MyEasyNavigationBar setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public MyEasyNavigationBar setCenterIcon(int centerIcon) {
        this.centerIcon = centerIcon;
        return this;
    }

    public MyEasyNavigationBar setCenterText(String centerText) {
        this.centerText = centerText;
        return this;
    }

    /** The centre button comes after the tab at this position. */
    public MyEasyNavigationBar setCenterPosition(int centerPosition) {
        this.centerPosition = centerPosition;
        return this;
    }

    public MyEasyNavigationBar setCenterLayoutVisible(boolean centerLayoutVisible) {
        this.centerLayoutVisible = centerLayoutVisible;
        return this;
    }

    /** 0: icon above text; otherwise text only. */
    public MyEasyNavigationBar setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        return this;
    }

    public MyEasyNavigationBar setAnimation(Anim anim) {
        this.anim = anim;
        return this;
    }

    public MyEasyNavigationBar setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public MyEasyNavigationBar setTextColorNormal(int textColorNormal) {
        this.textColorNormal = textColorNormal;
        return this;
    }

    public MyEasyNavigationBar setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        return this;
    }

    public MyEasyNavigationBar setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
        return this;
    }

    public MyEasyNavigationBar setOnNavigationListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    public MyEasyNavigationBar setOnCenterClickListener(OnCenterClickListener listener) {
        this.onCenterClickListener = listener;
        return this;
    }

    public MyEasyNavigationBar setOnLayoutReady(OnLayoutReady onLayoutReady) {
        this.onLayoutReady = onLayoutReady;
        return this;
    }

    /** Lays out the tabs and the centre button, adds the fragments and selects the default tab. */
    public void build() {
        // All fragments are added and hidden in one transaction committed at once, so selectTab
        // below can show one of them straight away.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(content.getId(), fragment).hide(fragment);
        }
        transaction.commitNow();
        for (int i = 0; i < tabTexts.length; i++) {
            // The lambdas need an effectively final copy of i.
            int position = i;
            View tab = item(tabIcons[i], tabTexts[i], true);
            tab.setOnClickListener(v -> {
                // With no listener, or one that returns false, the tab is switched.
                if (onTabClickListener == null || !onTabClickListener.onTabSelect(v, position)) {
                    selectTab(position);
                }
            });
            // Without a listener the long press is not consumed.
            tab.setOnLongClickListener(v -> onTabClickListener != null && onTabClickListener.onTabLongClick(v, position));
            // item() appends to the bar in call order, so the centre button sits right after tab
            // centerPosition: with four tabs and position 1 the order is tab 0, tab 1, centre, tab
            // 2, tab 3. A position outside the tab range gives no centre button.
            if (centerLayoutVisible && i == centerPosition) {
                View center = item(centerIcon, centerText, false);
                center.setOnClickListener(v -> {
                    if (onCenterClickListener != null) {
                        onCenterClickListener.onCenterClick(v);
                    }
                });
            }
        }
        selectTab(defaultSelectIndex);
        if (onLayoutReady != null) {
            onLayoutReady.onReady();
        }
    }

    /** Shows the tab's fragment and marks the tab as selected. */
    public void selectTab(int position) {
        // Picking the selected tab again does nothing, so the fragments are not touched and the
        // animation does not replay.
        if (position == selectIndex) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A position that has no fragment leaves every fragment hidden.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNow();
        selectIndex = position;
        // Every tab's text colour and icon are reset, and the picked tab gets its selected colour
        // and icon.
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).setTextColor(i == position ? textColorSelected : textColorNormal);
            icons.get(i).setImageResource(i == position ? selectedTabIcons[i] : tabIcons[i]);
        }
        // ZoomIn is the only handled animation: the icon drops to 80% size and grows back over 200
        // ms. The size check skips positions that have no tab.
        if (animationEnabled && anim == Anim.ZoomIn && position < icons.size()) {
            View icon = icons.get(position);
            icon.setScaleX(0.8f);
            icon.setScaleY(0.8f);
            icon.animate().scaleX(1).scaleY(1).setDuration(200).start();
        }
    }

    /** The unread count shown on the tab's badge; 0 hides it. */
    public void setMsgPointCount(int position, int count) {
        // Badges exist only after build(), and an unknown position is ignored.
        if (position < badges.size()) {
            // Counts above 99 read 99+, so 150 shows 99+; a count of 0 or less hides the badge.
            badges.get(position).setText(count > 99 ? "99+" : String.valueOf(count));
            badges.get(position).setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Makes one bar entry and appends it to tabBar; when tab is true it also adds a hidden badge
     * and records the icon, text and badge at the tab's position.
     */
    private View item(int icon, String text, boolean tab) {
        Context context = getContext();
        // Sizes are given in dp and converted to pixels: at density 3 the 26 dp icon is 78 px and
        // the 4 dp padding is 12 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
        FrameLayout iconLayout = new FrameLayout(context);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        // A non-zero iconStyle hides the tab icons only; the centre button always shows its icon.
        iconView.setVisibility(iconStyle == 0 || !tab ? VISIBLE : GONE);
        iconLayout.addView(iconView, new FrameLayout.LayoutParams((int) (26 * density), (int) (26 * density)));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(11);
        // Every entry starts in the normal colour, and selectTab later colours the picked tab.
        textView.setTextColor(textColorNormal);
        item.addView(iconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (tab) {
            TextView badge = new TextView(context);
            badge.setTextSize(9);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(0xFFE81123);
            badge.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
            badge.setVisibility(GONE);
            // The badge sits in the top end corner of the icon's frame, over the icon.
            iconLayout.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            icons.add(iconView);
            texts.add(textView);
            badges.add(badge);
        }
        // Width 0 with weight 1 gives each entry, the centre button included, an equal share of
        // the bar's width.
        tabBar.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }
}
