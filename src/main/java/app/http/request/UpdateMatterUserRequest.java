/*
 * Updates one matter user entry with text content and lists of images and files, sent as a JSON
 * body; OperateType chooses the operation and all setters chain.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import org.json.JSONArray;

public class UpdateMatterUserRequest implements IRequestApi, IRequestType {
    /**
     * Id picks the entry to update and is null until setId runs.
     */
    private String Id;
    private String Content;
    /**
     * The image and file lists are JSONArray objects stored as given, so the caller builds each
     * array before setting it.
     */
    private JSONArray AxtMatterImgList;
    private JSONArray AxtMatterFileList;
    /**
     * 1 saves a draft, 2 reports.
     */
    private int OperateType;

    public UpdateMatterUserRequest setAxtMatterFileList(JSONArray axtMatterFileList) {
        AxtMatterFileList = axtMatterFileList;
        return this;
    }

    public UpdateMatterUserRequest setAxtMatterImgList(JSONArray axtMatterImgList) {
        AxtMatterImgList = axtMatterImgList;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public UpdateMatterUserRequest setContent(String content) {
        Content = content;
        return this;
    }

    public UpdateMatterUserRequest setId(String id) {
        Id = id;
        return this;
    }

    public UpdateMatterUserRequest setOperateType(int operateType) {
        OperateType = operateType;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtMatterUser/updateMatterUser";
    }
}
