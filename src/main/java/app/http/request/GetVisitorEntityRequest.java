/*
 * Fetches one visitor record by the visitIdcard value; the field is package-private and null until
 * the setter runs.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVisitorEntityRequest implements IRequestApi {
    String visitIdcard;
    public GetVisitorEntityRequest setVisitIdcard(String visitIdcard) {
        this.visitIdcard = visitIdcard;

        return this;
    }

    @Override
    public String getApi() {
        return "/Visitor/Visitor/GetVisitorEntity";
    }
}
