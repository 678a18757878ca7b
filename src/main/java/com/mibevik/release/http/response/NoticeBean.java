/*
 * A notice item filled through one of two constructors, or through setters. Lombok generates the
 * setters and the time getter. The four explicit String getters take precedence over Lombok's and
 * turn null into "".
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeBean implements Serializable {

    private String category;
    private String lookTime;
    private String title;
    private long time;
    private String images;

    /**
     * Leaves category, lookTime and images null, which their getters report as "". Time stays 0.
     */
    public NoticeBean(String title) {
        this.title = title;
    }

    public NoticeBean(String title, String category, String lookTime, long time, String images) {
        this.title = title;
        this.category = category;
        this.lookTime = lookTime;
        this.time = time;
        this.images = images;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public String getLookTime() {
        return lookTime == null ? "" : lookTime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

}
