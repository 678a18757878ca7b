/*
 * Creates an event with a JSON body holding the title, content, deadline, level, creator, assigned
 * users and attachments. It uses the same endpoint as SaveMatterRequest but differs in body type,
 * holds MatterLevel as an int and fixes MatterType.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import com.hjq.http.model.BodyType;

import org.json.JSONArray;

/**
 * 添加事件
 */
public class SaveMatterJsonRequest  implements IRequestApi, IRequestType {

    public SaveMatterJsonRequest setContent(String content) {
        Content = content;
        return this;
    }

    public SaveMatterJsonRequest setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    public SaveMatterJsonRequest setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
        return this;
    }

    public SaveMatterJsonRequest setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public SaveMatterJsonRequest setTaskId(String taskId) {
        TaskId = taskId;
        return this;
    }

    public SaveMatterJsonRequest setTitle(String title) {
        Title = title;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    /**
     * Because the level is an int, it stays 0 when this setter is never called.
     */
    public SaveMatterJsonRequest setMatterLevel(int matterLevel) {
        MatterLevel = matterLevel;
        return this;
    }
    /**
     * Stores the given JSONArray of assigned users by reference, without copying or checking it.
     */
    public SaveMatterJsonRequest setMatterUserList(JSONArray matterUserList) {
        MatterUserList = matterUserList;
        return this;
    }
    public SaveMatterJsonRequest setAxtMatterAttachList(JSONArray axtMatterAttachList) {
        AxtMatterAttachList = axtMatterAttachList;
        return this;
    }
    /**
     * Fixed at "1" with no setter, so every event built with this class carries that type.
     */
    private String MatterType = "1";

    private String Content;
    private String CreateUserId;
    private String CreateUserName;
    private String EndTime;
    private JSONArray AxtMatterAttachList;// 附件列表
    private int MatterLevel;
    private JSONArray MatterUserList;
    private String TaskId;
    private String Title;



    @Override
    public String getApi() {
        return "/axt/axtMatter/saveMatter";
    }
}
