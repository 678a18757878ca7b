package com.mibevik.release.common;

import android.content.Context;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.other.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the app: holds the items and tells the list when they change.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter {

    private List<T> mDataSet;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * The list is kept as given, not copied.
     */
    public void setData(List<T> data) {
        // Null is allowed. Later changes the caller makes to this list show only after a notify
        // call.
        mDataSet = data;
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public List<T> getData() {
        return mDataSet;
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mDataSet == null) {
            // Created lazily, so adding works before setData. A list given to setData must be
            // modifiable for addData, addItem, remove and clearData.
            mDataSet = new ArrayList<>();
        }
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDataSet != null) {
            mDataSet.clear();
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // This throws when no list is set or the position is out of range.
        return mDataSet.get(position);
    }

    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.add(item);
        // The index of the new last item: a list of size 3 after the add gives position 2.
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void remove(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Turns a path the server returned into a full URL on its host.
     */
    public String getImageUrl(String path) {
        // Plain concatenation, with no slash added or removed between the parts; a null path
        // appends the text null.
        return AppEnvironment.getHostUrl() + path;
    }

    public String resolveUrl(String path) {
        return getImageUrl(path);
    }
}
