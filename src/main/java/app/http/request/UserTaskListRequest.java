/*
 * Lists one user's task results with optional filters: title, start time, end time, GeEndTime,
 * level, status, type and publisher. Unlike most requests here it reads no user id from UserPrefs,
 * so userId stays null unless the caller sets it.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 任务结果列表
 */
public class UserTaskListRequest implements IRequestApi {

    public UserTaskListRequest setCurrent(Integer current) {
        this.current = current;
        return this;
    }

    public UserTaskListRequest setGeEndTime(String geEndTime) {
        GeEndTime = geEndTime;
        return this;
    }

    public UserTaskListRequest setPublishUserId(String publishUserId) {
        PublishUserId = publishUserId;
        return this;
    }

    public UserTaskListRequest setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public UserTaskListRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserTaskListRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UserTaskListRequest setSize(int size) {
        this.size = size;
        return this;
    }

    public UserTaskListRequest setTaskLevel(Integer taskLevel) {
        this.taskLevel = taskLevel;
        return this;
    }

    public UserTaskListRequest setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
        return this;
    }

    public UserTaskListRequest setTaskType(Integer taskType) {
        this.taskType = taskType;
        return this;
    }

    public UserTaskListRequest setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    private String userId;
    private String startTime;
    private String endTime;
    /**
     * The page number and the numeric filters are boxed Integers, so each one stays null when its
     * setter is skipped.
     */
    private Integer current;
    private Integer taskStatus;
    private String title;
    private Integer taskType;
    private Integer taskLevel;
    private String PublishUserId;
    private String GeEndTime;
    /**
     * The only primitive field here; size starts at 10 and setSize replaces it.
     */
    private int size = 10;



    @Override
    public String getApi() {
        return "/axt/axtTaskUser/listByUser";
    }
}
