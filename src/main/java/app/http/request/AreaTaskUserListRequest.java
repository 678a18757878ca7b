/*
 * Form-body request for the station patrol task-user list, filtered by station id, parent project
 * id and a creation-time range whose two bounds are set separately.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 电站巡航
 */
public class AreaTaskUserListRequest  extends FormBodyRequest  implements IRequestApi {

    public AreaTaskUserListRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public AreaTaskUserListRequest setGeBaseCreateTime(String geBaseCreateTime) {
        this.geBaseCreateTime = geBaseCreateTime;
        return this;
    }

    public AreaTaskUserListRequest setLeBaseCreateTime(String leBaseCreateTime) {
        this.leBaseCreateTime = leBaseCreateTime;
        return this;
    }

    public AreaTaskUserListRequest setProjectParentId(String projectParentId) {
        this.projectParentId = projectParentId;
        return this;
    }

    private String AreaId;
    private String projectParentId;
    private String geBaseCreateTime;
    private String leBaseCreateTime;

    /**
     * Read from UserPrefs once, when the object is built, so a later change to the stored user id
     * does not reach a request that already exists.
     */
    private String UserId = UserPrefs.getString("user_id");

    @Override
    public String getApi() {
        return "/axt/axtAreaTaskUser/list";
    }
}
