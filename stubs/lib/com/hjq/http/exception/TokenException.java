/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.exception;

/** The server no longer accepts the login. */
public final class TokenException extends HttpException {
    public TokenException(String message) {
        super(message);
    }
}
