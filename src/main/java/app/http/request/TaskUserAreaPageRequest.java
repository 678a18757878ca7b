package app.http.request;

import app.ui.helper.UserPrefs;

import c.e.b.c.a_2;

/**
 * 查询任务下电站列表
 */
public class TaskUserAreaPageRequest implements  a_2 {

    public TaskUserAreaPageRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public TaskUserAreaPageRequest setCurrent(int current) {
        Current = current;
        return this;
    }

   /**
    * User id from preferences, without a setter; Size is fixed at 10.
    */
   private String UserId= UserPrefs.getString("user_id");
   private int Current;
   private int  Size = 10;
   private String AreaId;




    @Override
    public String a() {
        return "/axt/axtTaskUser/pageByArea";
    }
}
