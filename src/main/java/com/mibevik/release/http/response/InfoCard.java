/*
 * Keeps the four values for one card. The getters for title and content return an empty string in
 * place of null, while id and icon are returned as stored.
 */
package com.mibevik.release.http.response;

import org.litepal.crud.LitePalSupport;

/**
 * Extends org.litepal.crud.LitePalSupport; id, title, content and icon are all set through the only constructor.
 */
public class InfoCard extends LitePalSupport {

    private int id;
    private String title;
    private String content;
    private int  icon;


    /**
     * Stores the arguments without checks. A null title or content is kept as null and is only
     * replaced by an empty string when read.
     */
    public InfoCard(int id,String title, String content,int icon) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.icon = icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
