/*
 * Searches task solutions across the company by content text, using the company id read from
 * UserPrefs when the object is built.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

public class TaskSolutionAllRequest extends JsonBodyRequest implements IRequestApi {
    public TaskSolutionAllRequest setSolutionContent(String SolutionContent) {
        this.SolutionContent = SolutionContent;
        return this;
    }

    private String CompanyId=UserPrefs.getString("company_id");

    @Override
    public String getApi() {
        // Paging is fixed in the path itself, as page 1 with 10 results.
        return "/elasticsearch/taskSolutionAll/select?Size=10&Current=1";
    }
    private String SolutionContent;

}
