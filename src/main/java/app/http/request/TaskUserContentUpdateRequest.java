/*
 * Submits a user's result for one task entry as a JSON body, made up of the entry id, the result
 * text, remarks and an array of attachments.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import com.hjq.http.model.BodyType;

import org.json.JSONArray;

/**
 * 提交事件
 */
public class TaskUserContentUpdateRequest implements IRequestApi, IRequestType {

    public TaskUserContentUpdateRequest setId(String id) {
        Id = id;
        return this;
    }

    public TaskUserContentUpdateRequest setRemarks(String remarks) {
        Remarks = remarks;
        return this;
    }

    public TaskUserContentUpdateRequest setTaskResult(String taskResult) {
        TaskResult = taskResult;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    /**
     * Keeps the caller's JSONArray by reference, so edits made to that array after this call still
     * show in the request.
     */
    public TaskUserContentUpdateRequest setAxtTaskUserContentAttachList(JSONArray axtTaskUserContentAttachList) {
        AxtTaskUserContentAttachList = axtTaskUserContentAttachList;
        return this;
    }
    /**
     * Each field stays null until its setter runs.
     */
    private String Id;
    private String Remarks;
    private String TaskResult;
    private JSONArray AxtTaskUserContentAttachList;


    @Override
    public String getApi() {
        return "/axt/axtTaskUser/updateUserContent";
    }
}
