/*
 * Queries the default role configuration for the client, scoped by the company id the caller
 * passes; without that call the id stays null.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 查询配置的默认角色
 */
public class UserClientConfigRequest implements IRequestApi {


    public UserClientConfigRequest setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    private String CompanyId;

    @Override
    public String getApi() {
        return "/axt/axtUserClientConfig/listForClient";
    }
}
