/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
