/*
 * Connects Glide's loading of GlideUrl models to OkHttp. Glide asks the nested factory for a
 * loader, and the factory passes its Call.Factory to a new OkHttpModelLoader. Each buildLoadData
 * call then pairs the URL with an OkHttpFetcher that performs the request. The one Call.Factory is
 * shared by every loader the factory builds and by every fetcher those loaders create.
 */
package com.mibevik.release.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 *    desc   : 自定义的 ModelLoader
 */
public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    private OkHttpModelLoader(@NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        // width, height and options are ignored, and the URL itself serves as the source key.
        return new LoadData<>(url, new OkHttpFetcher(callFactory, url));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so this loader never declines a URL model.
        return true;
    }

    /**
     * 创建 OkHttpModelLoader 的工厂类，真正执行网络请求加载图片的类是 OkHttpFetcher
     **/
    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpLoaderFactory(@NonNull Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each call returns a new loader, but all of them share the factory's Call.Factory.
            return new OkHttpModelLoader(callFactory);
        }

        @Override
        public void teardown() {
            // nothing to do
        }
    }
}
