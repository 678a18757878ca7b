package com.mibevik.release.http.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 *    desc   : 自定义请求选项，GlideRequests 保存的选项都是它
 */
public final class GlideOptions extends RequestOptions {
}
