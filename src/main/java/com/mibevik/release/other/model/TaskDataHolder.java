/*
 * Groups a list of items of any type with a title, a count, a file list and a label list, filled
 * through one of four constructors or the setters. The getters for title, items, files and labels
 * never return null: a null title becomes an empty string and a null list becomes a new empty
 * ArrayList.
 */
package com.mibevik.release.other.model;

import com.mibevik.release.http.response.LabelBean;
import com.mibevik.release.http.response.TaskFileBean;

import java.util.ArrayList;
import java.util.List;

public class TaskDataHolder<T> {
    private String title;
    private List<T> items;
    private int count;
    private List<TaskFileBean> files;
    private List<LabelBean> labels;

    public TaskDataHolder(List<T> items, String title) {
        this.items = items;
        this.title = title;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public List<LabelBean> getLabels() {
        // The fallback list is a new instance on each call and is not stored, so items added to it
        // are lost. Call setLabels to keep a list.
        return labels == null ? new ArrayList<>() : labels;
    }

    /**
     * Leaves title, files and labels null and count at 0. The getters mask those nulls.
     */
    public TaskDataHolder(List<T> items) {
        this.items = items;
    }

    public List<TaskFileBean> getFiles() {
        return files == null ? new ArrayList<>() : files;
    }

    public int getCount() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public TaskDataHolder(List<T> items, String title, List<LabelBean> labels) {
        this.items = items;
        this.title = title;
        this.labels = labels;
    }

    public TaskDataHolder(List<T> items, String title, int count, List<TaskFileBean> files) {
        this.items = items;
        this.title = title;
        this.count = count;
        this.files = files;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setFiles(List<TaskFileBean> files) {
        this.files = files;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
