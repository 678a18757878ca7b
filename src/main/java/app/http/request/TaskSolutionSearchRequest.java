/*
 * Searches the solutions within one task by content text and task id, scoped to the company id
 * stored when the object is built.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

public class TaskSolutionSearchRequest extends JsonBodyRequest implements IRequestApi {

    public TaskSolutionSearchRequest setSolutionContent(String SolutionContent) {
        this.SolutionContent = SolutionContent;
        return this;
    }

    public TaskSolutionSearchRequest setTaskId(String TaskId) {
        this.TaskId = TaskId;
        return this;
    }

    /**
     * These fields repeat the page size of 10 and the page 1 that the API path already fixes, and
     * they have no setters.
     */
    private int  Size = 10;
    private int Current= 1;
    private String CompanyId=UserPrefs.getString("company_id");

    @Override
    public String getApi() {
        return "/elasticsearch/taskSolution/select?Size=10&Current=1";
    }
    private String TaskId;
    private String SolutionContent;

}
