/*
 * Updates one task user entry with content plus JSONArray lists of images and files, posted as a
 * JSON body; it has the same shape as UpdateMatterUserRequest on the task side.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import org.json.JSONArray;

public class UpdateTaskUserRequest implements IRequestApi, IRequestType {
    private String Id;
    private String Content;
    /**
     * The arrays are stored as passed, so the caller builds them before calling the setters.
     */
    private JSONArray AxtTaskUserImgList;
    private JSONArray AxtTaskUserFileList;
    /**
     * Initialized to 0 explicitly, the same value an unset int would hold.
     */
    private int OperateType = 0;

    public UpdateTaskUserRequest setAxtTaskUserFileList(JSONArray axtTaskUserFileList) {
        AxtTaskUserFileList = axtTaskUserFileList;
        return this;
    }

    public UpdateTaskUserRequest setAxtTaskUserImgList(JSONArray axtTaskUserImgList) {
        AxtTaskUserImgList = axtTaskUserImgList;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public UpdateTaskUserRequest setContent(String content) {
        Content = content;
        return this;
    }

    public UpdateTaskUserRequest setId(String id) {
        Id = id;
        return this;
    }

    public UpdateTaskUserRequest setOperateType(int operateType) {
        OperateType = operateType;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtTaskUser/updateTaskUser";
    }
}
