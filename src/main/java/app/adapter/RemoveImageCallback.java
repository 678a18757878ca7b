package app.adapter;

import c.e.b.d.HttpCallback;
import c.e.b.d.RequestContext;

import app.http.response.HttpResult;

/**
 * After a server delete succeeds, removes the same grid position locally; on failure the grid is
 * left unchanged.
 */
class RemoveImageCallback extends HttpCallback<HttpResult> {
    final ImageGridAdapter owner;
    final int position;

    RemoveImageCallback(ImageGridAdapter owner, RequestContext context, int position) {
        super(context);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(HttpResult result) {
        owner.removeImage(position);
    }
}
