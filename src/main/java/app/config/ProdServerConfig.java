/*
 * Points the HTTP library at the production host with an empty path and sends request bodies as
 * form data; TestServerConfig extends this class to change the host and body type.
 */
package app.config;

import com.hjq.http.config.IRequestServer;

import com.hjq.http.model.BodyType;

public class ProdServerConfig implements IRequestServer {


    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getHost() {
        return "https://api.service.example";
    }

    @Override
    public String getPath() {

        return "";
    }
}
