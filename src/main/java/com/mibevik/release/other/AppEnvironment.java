/*
 * Fixes the environment at compile time: DEBUG selects the server config, and the host helpers all
 * read from it.
 */
package com.mibevik.release.other;

import app.config.ProdServerConfig;
import app.config.TestServerConfig;

import com.hjq.http.config.IRequestServer;

/**
 * 当前环境：是否调试版，以及接口和网页的地址。
 */
public final class AppEnvironment {

    /** 调试版使用测试服务器 */
    private static final boolean DEBUG = false;

    /** 当前环境的服务器配置 */
    private static final IRequestServer SERVER = DEBUG ? new TestServerConfig() : new ProdServerConfig();

    /** 网页地址 */
    private static final String WEB_URL = "http://testweb.example/";

    private AppEnvironment() {}

    public static boolean isDebug() {
        return DEBUG;
    }

    public static IRequestServer getServer() {
        return SERVER;
    }

    /**
     * 接口主机，与当前环境的服务器配置一致
     */
    public static String getHost() {
        // Follows SERVER, so with DEBUG false this is the production host.
        return SERVER.getHost();
    }

    /**
     * 主机地址，以 / 结尾，直接拼接路径或 id
     */
    public static String getHostUrl() {
        return getHost() + "/";
    }

    /**
     * 网页地址，以 / 结尾，直接拼接 id
     */
    public static String getWebUrl() {
        // A constant that DEBUG does not switch.
        return WEB_URL;
    }
}
