/*
 * Queries visitor history page by page, filtering by visitor name, phone, car, real name, a
 * temperature range and a start and end time; each setter replaces one field and returns this.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class SelectVisitorHistoryRequest implements IRequestApi {
    /**
     * Every String filter starts as an empty string, so a filter the caller never sets holds a
     * value rather than null.
     */
    private String VisitName = "";
    private String VisitTel = "";
    private String MinTemperature = "";
    private String MaxTemperature = "";
    private String StartTime = "";
    /**
     * PageIndex and PageSize have no initializer and stay 0 unless set; nothing here picks a
     * default page size.
     */
    private int PageIndex;
    private int PageSize;
    private String EndTime = "";
    private String VisitCar = "";
    private String RealName = "";

    public SelectVisitorHistoryRequest setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public SelectVisitorHistoryRequest setPageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    /**
     * The temperature bounds are Strings, so the caller formats them; setting one bound leaves the
     * other at its empty default.
     */
    public SelectVisitorHistoryRequest setMinTemperature(String minTemperature) {
        MinTemperature = minTemperature;
        return this;
    }

    public SelectVisitorHistoryRequest setRealName(String realName) {
        RealName = realName;
        return this;
    }

    public SelectVisitorHistoryRequest setStartTime(String startTime) {
        StartTime = startTime;
        return this;
    }

    public SelectVisitorHistoryRequest setVisitCar(String visitCar) {
        VisitCar = visitCar;
        return this;
    }

    public SelectVisitorHistoryRequest setVisitName(String visitName) {
        VisitName = visitName;
        return this;
    }

    public SelectVisitorHistoryRequest setVisitTel(String visitTel) {
        VisitTel = visitTel;
        return this;
    }

    public SelectVisitorHistoryRequest setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public SelectVisitorHistoryRequest setMaxTemperature(String maxTemperature) {
        MaxTemperature = maxTemperature;
        return this;
    }

    @Override
    public String getApi() {
        return "/Visitor/Visitor/SelectVisitorHistory";
    }
}
