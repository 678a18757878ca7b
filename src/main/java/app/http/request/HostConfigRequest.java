/*
 * Host and API path are read from UserPrefs at each call, so the request follows the current
 * stored values; CompanyId is read once at construction.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class HostConfigRequest implements IRequestApi, IRequestHost {

    private String CompanyId =  UserPrefs.getString("company_id");

    @Override
    public String getApi() {
        return UserPrefs.getString("areaUrl");
    }

    @Override
    public String getHost() {
        return UserPrefs.getString("systemConfigHost");
    }
}
