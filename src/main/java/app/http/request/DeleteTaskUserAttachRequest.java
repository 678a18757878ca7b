/*
 * Deletes one attachment identified by Id and an int Type, posted as a JSON body to the task user
 * path.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//删除附件
public class DeleteTaskUserAttachRequest implements IRequestApi, IRequestType {

    public DeleteTaskUserAttachRequest setId(String id) {
        Id = id;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public DeleteTaskUserAttachRequest setType(int type) {
        Type = type;
        return this;
    }

    private String Id;
    /**
     * Defaults to 0 when setType is not called.
     */
    private int Type;

    @Override
    public String getApi() {
        return "/axt/axtTaskUser/deleteAttach";
    }
}
