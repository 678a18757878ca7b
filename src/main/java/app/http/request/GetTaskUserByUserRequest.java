/*
 * Looks up a task user record by both a record id and a user id; unlike requests that take the
 * user from UserPrefs, this one needs the caller to set userId.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetTaskUserByUserRequest implements IRequestApi {
    private String id;
    private String userId;

    public GetTaskUserByUserRequest setId(String id) {
        this.id = id;
        return this;
    }

    public GetTaskUserByUserRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtTaskUser/getByUser";
    }
}
