/*
 * Supplies an empty API path and carries no fields of its own.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class EmptyUrlRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "";
    }
}
