/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.exception;

/** The server answered, but refused the request; the message is its own. */
public final class ResultException extends HttpException {
    public ResultException(String message, Object data) {
        super(message);
    }
}
