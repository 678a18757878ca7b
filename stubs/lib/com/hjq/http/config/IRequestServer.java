/* Replacement for the EasyHttp library (com.hjq.http), written for this project: only what the app calls. */
package com.hjq.http.config;

/** The default host, path and body type of every request that does not name its own. */
public interface IRequestServer extends IRequestHost, IRequestPath, IRequestType {
}
