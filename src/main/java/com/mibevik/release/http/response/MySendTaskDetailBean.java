/*
 * Bundles a task's scalar fields (title, deadline, status code and text, type, priority, content)
 * with four lists: uploads, attachments, per-user operation records and assigned users. Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 我下发的任务详情
 */
@Data
public class MySendTaskDetailBean implements Serializable {

    private String Id;
    private String Title; //标题
    private String EndTime; //结束时间
    private int TaskStatus; //审核状态
    private String TaskStatusText; //审核状态文字
    private int TaskType; //任务类型
    private int TaskLevel;//优先级
    private String LastUserName; //最后审核人
    private String Content; //内容
    private List<TaskContentUploadBean> TaskContentList;
    private List<TaskFileBean> TaskAttachList;
    private List<TaskEventDetailBean> TaskUserOperateRecordList;
    private List<WorkInfoBean> TaskUserList;

}
