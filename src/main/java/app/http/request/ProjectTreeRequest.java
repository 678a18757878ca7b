package app.http.request;

import c.e.b.c.a_2;

/**
 * 项目树
 */
public class ProjectTreeRequest implements a_2 {


    public ProjectTreeRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public ProjectTreeRequest setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    /**
     * Both filters are null unless set.
     */
    private String AreaId;
    private String CompanyId;

    @Override
    public String a() {
        return "/axt/axtProject/listTreeByArea";
    }
}
