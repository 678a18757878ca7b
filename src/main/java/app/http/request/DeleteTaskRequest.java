/*
 * Sends only the Id of the task to delete; Id stays null if setId is never called.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 删除任务
 */
public class DeleteTaskRequest implements IRequestApi {
    private String Id;

    public DeleteTaskRequest setId(String id) {
        Id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtTask/delete";
    }
}
