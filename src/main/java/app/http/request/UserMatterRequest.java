package app.http.request;

import c.e.b.c.a_2;

/**
 * 获取任务关联的事件
 */
public class UserMatterRequest implements a_2  {

    /**
     * Task id whose linked events are fetched for the given user.
     */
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
    public String a() {
        return  "/axt/axtMatterUser/getByUser";
    }
}
