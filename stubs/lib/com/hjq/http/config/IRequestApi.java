/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.config;

/** A request: its path, and its own declared fields are the parameters. */
public interface IRequestApi {
    String getApi();
}
