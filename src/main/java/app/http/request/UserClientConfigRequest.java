package app.http.request;

import c.e.b.c.a_2;

/**
 * 查询配置的默认角色
 */
public class UserClientConfigRequest implements a_2 {


    public UserClientConfigRequest setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    /**
     * Null unless set.
     */
    private String CompanyId;

    @Override
    public String a() {
        return "/axt/axtUserClientConfig/listForClient";
    }
}
