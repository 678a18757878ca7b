/*
 * Creates an event through the same endpoint, and with the same fields, as SaveMatterJsonRequest,
 * except that it declares no body type, takes MatterLevel as a String and has no MatterType field.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONArray;

/**
 * 添加事件
 */
public class SaveMatterRequest  implements IRequestApi {

    /**
     * Keeps a reference to the caller's attachment array, so later changes to that array show
     * through in this request.
     */
    public SaveMatterRequest setAxtMatterAttachList(JSONArray axtMatterAttachList) {
        AxtMatterAttachList = axtMatterAttachList;
        return this;
    }

    public SaveMatterRequest setMatterUserList(JSONArray matterUserList) {
        MatterUserList = matterUserList;
        return this;
    }

    public SaveMatterRequest setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
        return this;
    }

    public SaveMatterRequest setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    /**
     * The level is a String here, so a caller that starts from the int used by
     * SaveMatterJsonRequest must format it first.
     */
    public SaveMatterRequest setMatterLevel(String matterLevel) {
        MatterLevel = matterLevel;
        return this;
    }

    public SaveMatterRequest setTaskId(String taskId) {
        TaskId = taskId;
        return this;
    }

    public SaveMatterRequest setTitle(String title) {
        Title = title;
        return this;
    }

    public SaveMatterRequest setContent(String content) {
        Content = content;
        return this;
    }

    public SaveMatterRequest setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    /**
     * No field has a default, so anything not set stays null.
     */
    private String Content;
    private String CreateUserId;
    private String CreateUserName;
    private String EndTime;
    private JSONArray AxtMatterAttachList;// 附件列表
    private String MatterLevel;
    private JSONArray MatterUserList;
    private String TaskId;
    private String Title;



    @Override
    public String getApi() {
        return "/axt/axtMatter/saveMatter";
    }
}
