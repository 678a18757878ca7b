/*
 * Searches visitor car history one page at a time, with optional filters for name, phone, car, a
 * temperature range and a time range; every setter returns this for chaining.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class SearchVisitorCarHistoryRequest implements IRequestApi {

    /**
     * Both paging ints default to 0 unless set.
     */
    private int PageIndex;
    private int PageSize;


    public SearchVisitorCarHistoryRequest setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public SearchVisitorCarHistoryRequest setPageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    /**
     * Temperatures are passed as Strings, not numbers, so any formatting of the range bounds is
     * left to the caller.
     */
    public SearchVisitorCarHistoryRequest setMinTemperature(String minTemperature) {
        MinTemperature = minTemperature;
        return this;
    }

    public SearchVisitorCarHistoryRequest setStartTime(String startTime) {
        StartTime = startTime;
        return this;
    }

    public SearchVisitorCarHistoryRequest setVisitCar(String visitCar) {
        VisitCar = visitCar;
        return this;
    }

    public SearchVisitorCarHistoryRequest setVisitName(String visitName) {
        VisitName = visitName;
        return this;
    }

    public SearchVisitorCarHistoryRequest setVisitTel(String visitTel) {
        VisitTel = visitTel;
        return this;
    }

    public SearchVisitorCarHistoryRequest setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public SearchVisitorCarHistoryRequest setMaxTemperature(String maxTemperature) {
        MaxTemperature = maxTemperature;
        return this;
    }

    /**
     * Unlike SelectVisitorHistoryRequest, these filters have no initializer, so any filter left
     * unset stays null.
     */
    private String MinTemperature;
    private String StartTime;
    private String VisitCar;
    private String VisitName;
    private String VisitTel;
    private String EndTime;
    private String MaxTemperature;
    @Override
    public String getApi() {
        return "VisitorList/SearchVisitorCarHistory";
    }
}
