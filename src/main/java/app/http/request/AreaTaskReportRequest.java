/*
 * Request that reports a station patrol status: the caller sets a station id and a JSON array of
 * task-user entries, and each setter returns this so the calls chain.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

import org.json.JSONArray;

/**
 * 电站巡航-上报电站状态
 */
public class AreaTaskReportRequest implements IRequestApi {


    public AreaTaskReportRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public AreaTaskReportRequest setAreaTaskUserList(JSONArray areaTaskUserList) {
        AreaTaskUserList = areaTaskUserList;
        return this;
    }


    private String AreaId;
    private JSONArray AreaTaskUserList;

    @Override
    public String getApi() {
        return  "/axt/axtAreaTaskUser/report";
    }
}
