/*
 * Paged task query filtered by title, start and end time, level and status, with the stored user
 * id as the default creator scope.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 任务查询
 */
public class TaskPageRequest implements  IRequestApi {

    public TaskPageRequest setCurrent(Integer current) {
        Current = current;
        return this;
    }

    public TaskPageRequest setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public TaskPageRequest setStartTime(String startTime) {
        StartTime = startTime;
        return this;
    }

    public TaskPageRequest setTitle(String title) {
        Title = title;
        return this;
    }

    public TaskPageRequest setSize(int size) {
        Size = size;
        return this;
    }

    public TaskPageRequest setTaskLevel(Integer taskLevel) {
        TaskLevel = taskLevel;
        return this;
    }

    public TaskPageRequest setTaskStatus(Integer taskStatus) {
        TaskStatus = taskStatus;
        return this;
    }

    public TaskPageRequest setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    /**
     * Boxed, so an unset page number stays null rather than 0.
     */
    private Integer Current;

    /**
     * The page size is 10 unless setSize changes it.
     */
    private int Size = 10;
    private String Title;
    private String EndTime;
    private String StartTime;
    /**
     * Captured from UserPrefs at construction; setCreateUserId can replace it with any value,
     * including null.
     */
    private String CreateUserId = UserPrefs.getString("user_id");
    /**
     * Status and level are boxed Integers that stay null until their setters run.
     */
    private Integer TaskStatus;
    private Integer TaskLevel;


    @Override
    public String getApi() {
        return "/axt/axtTask/page";
    }
}
