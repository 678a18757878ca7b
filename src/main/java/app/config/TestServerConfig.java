/*
 * Overrides the production settings to use the test host, whose API prefix is part of the host
 * string, and JSON request bodies; the path stays empty.
 */
package app.config;

import com.hjq.http.model.BodyType;

public class TestServerConfig extends ProdServerConfig {

    @Override
    public BodyType getType() {
        //测试使用Json请求
        return BodyType.JSON;
    }

    @Override
    public String getHost() {
        return "https://testapi.service.example/java/AxtApi";
    }

    @Override
    public String getPath() {
        return "";
    }
}
