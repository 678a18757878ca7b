package app.http.request;

import c.e.b.c.a_2;

/**
 * 任务详情
 */
public class TaskDetailRequest implements a_2  {

    public TaskDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    /**
     * Task id; null when unset.
     */
    private String Id;



    @Override
    public String a() {
        // Returns the endpoint path for one task.
        return "/axt/axtTask/get";
    }
}
