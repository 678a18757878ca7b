/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.exception;

import okhttp3.Response;

/** The server answered with an error status. */
public final class ResponseException extends HttpException {
    public ResponseException(String message, Response response) {
        super(message);
    }
}
