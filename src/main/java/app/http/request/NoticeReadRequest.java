/*
 * Marks a message with a read status, sending Id and Status as a JSON body rather than as form
 * fields.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import com.hjq.http.model.BodyType;

/**
 * 消息已读
 */
public class NoticeReadRequest implements IRequestApi, IRequestType {

    public NoticeReadRequest setStatus(int status) {
        Status = status;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public NoticeReadRequest setId(String id) {
        Id = id;
        return this;
    }

    /**
     * Because Status is an int, it holds 0 rather than null if setStatus is never called.
     */
    private int Status ;
    private String Id;



    @Override
    public String getApi() {
        return "/axt/axtMsgNotice/updateRead";
    }
}
