/*
 * Fetches one company news item for the client, using the id passed to setId.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 公司新闻
 */
public class NewsDetailRequest implements IRequestApi  {

    public NewsDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    private String Id;



    @Override
    public String getApi() {
        return "/sys/sysNews/getForClient";
    }
}
