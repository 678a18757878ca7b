/*
 * Keeps two text values and an int background for one tab, all set by the constructor and
 * changeable afterwards.
 */
package com.mibevik.release.http.response;

public class TabItem {
    private String tabText;
    private String tabTitle;
    private int background;

    public TabItem(String tabText, String tabTitle, int background) {
        this.tabText = tabText;
        this.tabTitle = tabTitle;
        this.background = background;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Both text getters return an empty string for null, so callers need no null check, while
     * getBackground returns the int as stored.
     */
    public String getTabTitle() {
        return tabTitle == null ? "" : tabTitle;
    }

    public int getBackground() {
        return background;
    }

    public String getTabText() {
        return tabText == null ? "" : tabText;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
