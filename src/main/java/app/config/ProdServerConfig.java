package app.config;

import c.e.b.c.f_2;

import com.hjq.http.model.BodyType;

/**
 * Production server settings: requests go out form-encoded to the production host with an empty
 * path.
 */
public class ProdServerConfig implements f_2 {


    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String b() {
        return "https://api.service.example";
    }

    @Override
    public String getPath() {

        return "";
    }
}
