/*
 * Builds the photo banner for one handling record once its file list arrives. Each returned path
 * gets a fixed host prefix, and the resulting URLs go into the banner. The banner is then set up
 * with a Glide loader, depth-page paging, 3-second autoplay and its indicator position, and
 * started.
 */
package app.adapter;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.glide.GlideImageLoaderForBanner;
import com.mibevik.release.http.response.EventFileInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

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
        // A null data list makes this loop throw; an empty list leaves the banner with no images.
        for (EventFileInfo info : result.getData()){
            list.add("http://api.example" + info.getPath());
        }

        // Style and loader go in before setImages and start, so the banner shows the URLs with
        // these settings.
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoaderForBanner());

        banner.setImages(list);
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(3000);
        // 设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
