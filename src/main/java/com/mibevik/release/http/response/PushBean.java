/*
 * Holds two ids and two int codes. getId and getFid return "" for null, and an unset type or
 * noticeType reads as 0.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PushBean implements Serializable {

    private String id; // 具体信息 id
    private String fid; // 父级信息 id
    private int type;
    private int noticeType;

    public String getFid() {
        return fid == null ? "" : fid;
    }

    public String getId() {
        return id == null ? "" : id;
    }

}
