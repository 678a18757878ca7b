/*
 * Paged query for station patrol task records; chaining setters fill the page number, title,
 * station id, task status and a creation-time range.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 电站巡航
 */
public class AreaTaskUserPageRequest implements  IRequestApi {


    public AreaTaskUserPageRequest setCurrent(int current) {
        Current = current;
        return this;
    }

    public AreaTaskUserPageRequest setGeBaseCreateTime(String geBaseCreateTime) {
        GeBaseCreateTime = geBaseCreateTime;
        return this;
    }

    public AreaTaskUserPageRequest setLeBaseCreateTime(String leBaseCreateTime) {
        LeBaseCreateTime = leBaseCreateTime;
        return this;
    }

    public AreaTaskUserPageRequest setTitle(String title) {
        Title = title;
        return this;
    }

    public AreaTaskUserPageRequest setAreaId(String areaId) {
        AreaId = areaId;
        return this;
    }

    public AreaTaskUserPageRequest setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
        return this;
    }

    /**
     * If left unset, Current and TaskStatus keep the int default 0; unlike the String filters they
     * can never be null.
     */
    private int Current;
    /**
     * Page size is fixed at 10 because no setter exists for it.
     */
    private int  Size = 10;
    private String GeBaseCreateTime;
    private String LeBaseCreateTime;
    private String Title;
    private String AreaId;
    private int TaskStatus;



    @Override
    public String getApi() {
        return "/axt/axtAreaTaskUser/page";
    }
}
