/*
 * Wraps a single task content string; the getter returns "" in place of null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 任务内容
 */
public class TaskContentBean implements Serializable {

    private String taskContent;

    public String getTaskContent() {
        return taskContent == null ? "" : taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }
}
