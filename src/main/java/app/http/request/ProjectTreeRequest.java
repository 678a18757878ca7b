/*
 * Requests the project tree for one station, scoped by the station id and company id the caller
 * sets; neither has a default, so both stay null until set.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 项目树
 */
public class ProjectTreeRequest implements IRequestApi {


    public ProjectTreeRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public ProjectTreeRequest setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    private String AreaId;
    private String CompanyId;

    @Override
    public String getApi() {
        return "/axt/axtProject/listTreeByArea";
    }
}
