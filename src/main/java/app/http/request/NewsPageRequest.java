/*
 * Paged company news query by category, limited to the company id stored in UserPrefs when the
 * object is built.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 公司新闻
 */
public class NewsPageRequest implements IRequestApi {


    public NewsPageRequest setCategory(int category) {
        Category = category;
        return this;
    }

    public NewsPageRequest setCurrent(int current) {
        Current = current;
        return this;
    }

    public NewsPageRequest setSize(int size) {
        Size = size;
        return this;
    }
    /**
     * Current and Category default to 0 when unset; Size starts at 10 unless setSize changes it.
     */
    private int Current;
    private int  Size = 10;
    private int Category;
    private String CompanyId = UserPrefs.getString("company_id");

    @Override
    public String getApi() {
        return "/sys/sysNews/pageForClient";
    }
}
