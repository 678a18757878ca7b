/*
 * A single entry of an issued-task list, on top of BaseListEntity's members. Status and priority
 * each travel as an int code plus a display-text field. @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 我下发的任务
 */
@Data
public class MySendTaskListBean extends BaseListEntity implements Serializable {

    //任务唯一标识
    private String Id;
    //标题
    private String Title;
    //内容
    private String Content;
    //审核状态
    private int TaskStatus;
    //审核状态文字
    private String TaskStatusText;
    //优先级
    private int TaskLevel;
    private String TaskLevelText;
    //创建时间
    private String CreateTime;
    //最后审核人
    private String LastUserName;
}
