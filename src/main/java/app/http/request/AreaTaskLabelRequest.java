package app.http.request;

import c.e.b.c.a_2;

/**
 * 电站巡航-获取标签
 */
public class AreaTaskLabelRequest implements a_2 {


    @Override
    public String a() {
        // Request has no parameters; only the path is sent.
        return "/axt/axtAreaTask/getLabel";
    }
}
