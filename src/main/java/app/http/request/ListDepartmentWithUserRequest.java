/*
 * Lists departments with their users for one company, chosen by the companyId set through the
 * chained setter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class ListDepartmentWithUserRequest implements IRequestApi {

    private String companyId;


    public ListDepartmentWithUserRequest setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/sysDepartment/listWithUser";
    }
}
