/*
 * Narrows Glide's request manager so that the request builders it hands out are typed as
 * GlideRequest and the options it stores are GlideOptions. The as() override is where builders are
 * created. The asX, load and download overrides call the superclass and cast its result, relying
 * on the superclass to produce its builders from as(). The default-option and listener methods
 * delegate to the superclass and then return this, so calls keep chaining on the GlideRequests
 * type. setRequestOptions turns plain RequestOptions into GlideOptions before handing them on.
 */
package com.mibevik.release.http.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.RawRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 *    desc   : 自定义请求管理类
 */
public class GlideRequests extends RequestManager {

    /**
     * Takes the same four collaborators as RequestManager and passes them through unchanged, so
     * lifecycle handling and request tracking stay in the superclass.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // The cast relies on RequestManager building this builder through as(), which is
        // overridden below to return a GlideRequest. A builder created any other way would fail
        // here with a ClassCastException.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Holds the monitor on this while delegating, then returns this typed as GlideRequests so the
     * caller can keep chaining.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    /**
     * A plain RequestOptions, for example one carrying only a placeholder, is applied onto a fresh
     * GlideOptions. The stored defaults then have the GlideOptions type and still carry that
     * placeholder.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // 已经是 GlideOptions 时直接使用
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // 否则先转换为 GlideOptions 再使用
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    // 返回自定义的 GlideRequest 对象

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Creates a new GlideRequest bound to this manager, its Glide instance and its context,
        // for the requested resource class; the casts in the other overrides depend on this.
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    /**
     * Delegates to the superclass with the given options, then returns this so the chain stays on
     * the GlideRequests type.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    /**
     * Registers the listener through the superclass and returns this so chaining continues on the
     * GlideRequests type.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Overrides the deprecated URL overload of the superclass and casts its result the same way as
     * the other load methods.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Covers models without a dedicated overload; the superclass chooses how to load them from
        // the model's runtime type.
        return (GlideRequest<Drawable>) super.load(model);
    }
}
