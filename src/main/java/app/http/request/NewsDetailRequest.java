package app.http.request;

import c.e.b.c.a_2;

/**
 * 公司新闻
 */
public class NewsDetailRequest implements a_2  {

    public NewsDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    /**
     * News item id; null when unset.
     */
    private String Id;



    @Override
    public String a() {
        return "/sys/sysNews/getForClient";
    }
}
