/*
 * Looks up the events linked to a task for one user, using the id and userId the caller sets;
 * neither has a default.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取任务关联的事件
 */
public class UserMatterRequest implements IRequestApi  {

    public UserMatterRequest setId(String id) {
        this.id = id;
        return this;
    }

    public UserMatterRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    private String id;
    private String userId;

    @Override
    public String getApi() {
        return  "/axt/axtMatterUser/getByUser";
    }
}
