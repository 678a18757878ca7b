/*
 * One page of MatterWorkInfoBean records with Current, Size and Total counters. The counters read
 * 0 when unset and are not checked against the record list's length. getRecords returns a new
 * empty list when Records is null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatterWorkTaskBean implements Serializable {

    private int Current;
    private int Size;
    private int Total;

    private List<MatterWorkInfoBean> Records;

    public int getCurrent() {
        return Current;
    }

    public List<MatterWorkInfoBean> getRecords() {
        // A null field gives a throwaway empty list each call, so records must be stored through
        // setRecords.
        if (Records==null){
            return new ArrayList<>();
        }else {
            return Records;
        }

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

    /**
     * The list is stored by reference, not copied.
     */
    public void setRecords(List<MatterWorkInfoBean> records) {
        Records = records;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
