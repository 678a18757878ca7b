/*
 * Paged event query filtered by level, status and title, where the page size and the creator id
 * can also be changed through chaining setters.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 事件查询
 */
public class MatterPageRequest implements  IRequestApi {




    public MatterPageRequest setCurrent(Integer current) {
        Current = current;
        return this;
    }

    public MatterPageRequest setMatterLevel(Integer matterLevel) {
        MatterLevel = matterLevel;
        return this;
    }

    public MatterPageRequest setMatterStatus(Integer matterStatus) {
        MatterStatus = matterStatus;
        return this;
    }

    public MatterPageRequest setSize(int size) {
        Size = size;
        return this;
    }

    public MatterPageRequest setTitle(String title) {
        Title = title;
        return this;
    }

    public MatterPageRequest setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    /**
     * The boxed Integer filters stay null until they are set, so an unset level or status can be
     * told apart from 0.
     */
    private Integer Current;

    private Integer MatterLevel;

    private Integer MatterStatus;

    private int Size = 10;

    private String Title;

    /**
     * Defaults to the stored user id, read when the object is built; setCreateUserId replaces it,
     * and passing null clears it.
     */
    private String CreateUserId = UserPrefs.getString("user_id");


    @Override
    public String getApi() {
        return "/axt/axtMatter/page";
    }
}
