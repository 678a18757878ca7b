/*
 * Sends only the Id of the record to delete; Id stays null if setId is never called.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 删除待办
 */
public class DeleteMatterRequest implements IRequestApi {
    private String Id;

    public DeleteMatterRequest setId(String id) {
        Id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtMatter/delete";
    }
}
