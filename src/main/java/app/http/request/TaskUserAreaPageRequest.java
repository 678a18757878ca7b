/*
 * Paged list of the stations under the current user's tasks, filtered by station id, with the page
 * size fixed at 10.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 查询任务下电站列表
 */
public class TaskUserAreaPageRequest implements  IRequestApi {

    public TaskUserAreaPageRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public TaskUserAreaPageRequest setCurrent(int current) {
        Current = current;
        return this;
    }

   /**
    * Read from UserPrefs at construction and has no setter.
    */
   private String UserId= UserPrefs.getString("user_id");
   private int Current;
   private int  Size = 10;
   private String AreaId;




    @Override
    public String getApi() {
        return "/axt/axtTaskUser/pageByArea";
    }
}
