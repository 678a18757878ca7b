/*
 * Wraps a paged list of work tasks: the current page value, page size, total and the WorkInfoBean
 * records. The int fields read 0 when unset, and getRecords returns a new empty ArrayList when
 * Records is null, so a page with no records iterates zero times.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工作任务
 */
public class WorkTaskBean implements Serializable {

    private int Current;
    private List<WorkInfoBean> Records;
    private int Size;
    private int Total;

    public int getCurrent() {
        return Current;
    }

    public List<WorkInfoBean> getRecords() {
        return Records == null ? new ArrayList<>() : Records;
    }

    public int getSize() {
        return Size;
    }

    public int getTotal() {
        return Total;
    }

    public void setCurrent(int current) {
        Current = current;
    }

    public void setRecords(List<WorkInfoBean> records) {
        Records = records;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setTotal(int total) {
        Total = total;
    }

}
