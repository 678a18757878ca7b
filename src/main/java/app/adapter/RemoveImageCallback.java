/*
 * Finishes a remote attachment delete started by ImageGridAdapter.deleteRemoteImage: only when the
 * request succeeds is the cell at the saved position removed locally.
 */
package app.adapter;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

class RemoveImageCallback extends HttpCallback<HttpResult> {
    final ImageGridAdapter owner;
    final int position;

    /**
     * The position is fixed when the delete is sent and used unchanged when the reply arrives.
     */
    RemoveImageCallback(ImageGridAdapter owner, OnHttpListener context, int position) {
        super(context);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult result) {
        owner.removeImage(position);
    }
}
