/*
 * Request with no parameters that points at the station patrol label endpoint.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 电站巡航-获取标签
 */
public class AreaTaskLabelRequest implements IRequestApi {


    @Override
    public String getApi() {
        return "/axt/axtAreaTask/getLabel";
    }
}
