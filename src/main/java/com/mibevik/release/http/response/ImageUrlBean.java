/*
 * Serializable holder for one image address string; getImgUrl returns "" instead of null, so
 * callers need no null check.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

public class ImageUrlBean implements Serializable {

    private String ImgUrl;

    public String getImgUrl() {
        if (ImgUrl==null){
            return "";
        }else {
            return ImgUrl;
        }
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
