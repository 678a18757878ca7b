/*
 * A news entry whose fields are all strings, extending BaseListEntity. Lombok @Setter generates
 * only setters. The hand-written getters return an empty string in place of null, so callers can
 * use every value without a null check.
 */
package com.mibevik.release.http.response;

import lombok.Setter;

@Setter
public class NewsBean extends BaseListEntity {

    private String Id;
    private String NewsAuthor;
    private String NewsContent;
    private String NewsDate;
    private String NewsTag;
    private String NewsTitle;
    private String NewsTypeText;
    private String ThumbImage;
    /**
     * Kept as text, not a number; an unset value reads back as "" rather than "0".
     */
    private String ViewTimes;

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getNewsAuthor() {
        return NewsAuthor == null ? "" : NewsAuthor;
    }

    public String getNewsContent() {
        return NewsContent == null ? "" : NewsContent;
    }

    /**
     * Raw date text; nothing here parses or formats it.
     */
    public String getNewsDate() {
        return NewsDate == null ? "" : NewsDate;
    }

    public String getNewsTag() {
        return NewsTag == null ? "" : NewsTag;
    }

    public String getNewsTitle() {
        return NewsTitle == null ? "" : NewsTitle;
    }

    public String getNewsTypeText() {
        return NewsTypeText == null ? "" : NewsTypeText;
    }

    public String getThumbImage() {
        return ThumbImage == null ? "" : ThumbImage;
    }

    public String getViewTimes() {
        return ViewTimes == null ? "" : ViewTimes;
    }
}
