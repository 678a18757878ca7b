/*
 * Searches one user's matter entries page by page, filtered by title, GeEndTime, level and status;
 * current picks the page and size sets how many entries each page holds.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

//查找待办
public class ListMatterUserByUserRequest implements IRequestApi {
    private String title;
    private String GeEndTime;
    /**
     * Integer rather than int, so current, MatterLevel and MatterStatus stay null when unset
     * instead of becoming 0.
     */
    private Integer current;
    private Integer MatterLevel;
    private Integer MatterStatus;
    /**
     * The caller must set userId; nothing here fills it from UserPrefs.
     */
    private String userId;
    /**
     * Ten entries per page unless setSize is called.
     */
    private int size = 10;

    public ListMatterUserByUserRequest setGeEndTime(String geEndTime) {
        GeEndTime = geEndTime;
        return this;
    }

    public ListMatterUserByUserRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListMatterUserByUserRequest setMatterStatus(Integer matterStatus) {
        MatterStatus = matterStatus;
        return this;
    }

    public ListMatterUserByUserRequest setCurrent(Integer current) {
        this.current = current;
        return this;
    }

    public ListMatterUserByUserRequest setMatterLevel(Integer matterLevel) {
        MatterLevel = matterLevel;
        return this;
    }

    public ListMatterUserByUserRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ListMatterUserByUserRequest setSize(int size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "/axt/axtMatterUser/listByUser";
    }
}
