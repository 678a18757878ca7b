/*
 * Serializable page of Records, with Total, Size and Current counters.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BaseListEntity<T> implements Serializable {

    private List<T> Records;
    private int Total;
    private int Size;
    private int Current;

    /**
     * A null list yields a new empty list on each call that is never stored, so items added to it
     * are lost.
     */
    public List<T> getRecords() {
        return Records == null ? new ArrayList<>() : Records;
    }

    public int getTotal() {
        return Total;
    }

    public int getSize() {
        return Size;
    }

    public int getCurrent() {
        return Current;
    }
}
