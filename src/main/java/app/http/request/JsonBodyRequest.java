/*
 * Only marks a request's body type as JSON; it names no API path.
 */
package app.http.request;

import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class JsonBodyRequest implements IRequestType {
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
