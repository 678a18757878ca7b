/*
 * A WorkInfoBean list adapter with load-more support whose convert sets nothing, so each row shows
 * its layout exactly as inflated from the resource id passed to the constructor.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.mibevik.release.http.response.WorkInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class EmptyTaskAdapter extends BaseQuickAdapter<WorkInfoBean, BaseViewHolder> implements LoadMoreModule {

    public EmptyTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkInfoBean item) {

    }
}
