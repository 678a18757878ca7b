/*
 * Fetches the details of one task, using the id passed to setId as the only parameter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 任务详情
 */
public class TaskDetailRequest implements IRequestApi  {

    public TaskDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    private String Id;



    @Override
    public String getApi() {
        return "/axt/axtTask/get";
    }
}
