/*
 * Holds one area submission's selected labels, text, list position and photo paths. Lombok @Data
 * supplies the accessors, but the final selectList gets no setter.
 */
package com.mibevik.release.other.model;

import com.mibevik.release.http.response.LabelBean;

import java.util.List;

import lombok.Data;

@Data
public class AreaCommitEvent {

    private final List<LabelBean> selectList;
    private List<String> photoList;
    private String content;
    /**
     * The constructor leaves this null until setLabelBean is called.
     */
    private List<LabelBean> labelBean;
    private int position;

    public AreaCommitEvent(List<LabelBean> selectList, String content,int position, List<String> photoList) {
        this.selectList = selectList;
        this.content = content;
        this.position = position;
        this.photoList = photoList;
    }

}
