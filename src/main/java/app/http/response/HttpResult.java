/*
 * Envelope that Gson fills from the response text: Tag is the business code the parser checks,
 * Message is its text and Data is the payload.
 */
package app.http.response;

/**
 * 返回前后端交互数据的实体类
 */
public class HttpResult<T> {
    /** 返回的data数据 */
    private T Data;
    /** 返回的业务码 */
    private int Tag;
    /** 返回的提示信息 */
    private String Message;

    public int getTag() {
        return Tag;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
