package app.adapter;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.glide.GlideImageLoaderForBanner;
import com.mibevik.release.http.response.EventFileInfo;
import com.youth.banner.Banner;
import com.youth.banner.h;

import java.util.ArrayList;
import java.util.List;

class BannerLoadCallback extends HttpCallback<HttpResult<List<EventFileInfo>>> {

    final ProgressAdapter owner;
    final Banner banner;

    BannerLoadCallback(ProgressAdapter owner, OnHttpListener progressListener, Banner banner) {
        super(progressListener);
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onSucceed(HttpResult<List<EventFileInfo>> result) {
        List<String> list = new ArrayList<>();
        // Each file path is appended directly to the fixed host, so the server must return paths
        // that begin with a slash. A null data list throws here.
        for (EventFileInfo info : result.getData()){
            list.add("http://api.example" + info.getPath());
        }

        banner.a(1);
        // 设置图片加载器
        banner.a(new GlideImageLoaderForBanner());

        banner.b(list);
        // 设置banner动画效果
        banner.a(h.g);
        // 设置自动轮播
        banner.a(true);
        // 设置轮播时间
        banner.b(3000);
        // 设置指示器位置
        banner.c(6);
        //banner设置方法全部调用完毕时最后调用
        banner.b();
    }
}
