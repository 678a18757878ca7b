/*
 * Records a visitor check with the visit code, type, ID document type and number, check time, body
 * temperature and visitor list id.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 来访者记录
 */
public class VisitorHistoryAddRequest implements IRequestApi {


    public VisitorHistoryAddRequest setType(String type) {
        this.type = type;
        return this;
    }

    public VisitorHistoryAddRequest setVisitCheckTime(String visitCheckTime) {
        this.visitCheckTime = visitCheckTime;
        return this;
    }

    public VisitorHistoryAddRequest setVisitCode(String visitCode) {
        this.visitCode = visitCode;
        return this;
    }

    public VisitorHistoryAddRequest setVisitIdcard(String visitIdcard) {
        this.visitIdcard = visitIdcard;
        return this;
    }

    public VisitorHistoryAddRequest setVisitIdtype(String visitIdtype) {
        this.visitIdtype = visitIdtype;
        return this;
    }

    public VisitorHistoryAddRequest setVisitorListId(String visitorListId) {
        this.visitorListId = visitorListId;
        return this;
    }

    /**
     * The temperature is a float, so if it is left unset it holds 0.0 rather than being absent.
     */
    public VisitorHistoryAddRequest setTemperature(float temperature) {
        this.temperature = temperature;
        return this;
    }

    /**
     * The fields are package-private, so code in the same package can set them without the
     * setters; all the Strings stay null until set.
     */
    String  visitCode;
    String type;
    String visitIdtype;
    String visitIdcard;
    /**
     * The check time is a plain String, and this class applies no date format to it.
     */
    String  visitCheckTime;
    float temperature;
    String visitorListId;

    @Override
    public String getApi() {
        return "/Visitor/Visitor/AddVisitorListHistory";
    }
}
