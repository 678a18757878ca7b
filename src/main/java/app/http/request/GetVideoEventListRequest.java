/*
 * Requests one page of video events, filtered by verification state, real name and report type;
 * paging is set with setPageIndex and setPageSize.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVideoEventListRequest implements IRequestApi {
   /**
    * The three filters start as empty strings, so an unset filter still holds a value rather than
    * null.
    */
   private String VerifyState="";
   private String RealName="";
   private String ReportType="";

    public GetVideoEventListRequest setPageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    public GetVideoEventListRequest setVerifyState(String verifyState) {
        VerifyState = verifyState;
        return this;
    }

    public GetVideoEventListRequest setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public GetVideoEventListRequest setRealName(String realName) {
        RealName = realName;
        return this;
    }

    public GetVideoEventListRequest setReportType(String reportType) {
        ReportType = reportType;
        return this;
    }

  /**
   * Both paging fields default to 0 unless set.
   */
  private int PageSize;
    private int PageIndex;

    @Override
    public String getApi() {
        return "/Video/Video/GetVideoEventList";
    }
}
