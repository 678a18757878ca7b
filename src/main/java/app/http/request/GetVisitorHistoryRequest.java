/*
 * Requests the visitor history path with no parameters of its own.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVisitorHistoryRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "Visitor/Visitor/GetVisitorHistory";
    }
}
