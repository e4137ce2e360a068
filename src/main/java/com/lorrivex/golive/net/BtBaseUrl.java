package com.lorrivex.golive.net;

import com.lorrivex.golive.root.app.App;

import app.util.SpUtil;

/**
 * The app server's addresses. The API host is the setting {@code golive.server} (a system
 * property, e.g. {@code http://127.0.0.1:8080}); without it, the debug settings' test server
 * (open_test, test_ip, test_port) when switched on; otherwise port 8080 on this machine.
 */
public class BtBaseUrl {

    public static final String SERVER_PROPERTY = "golive.server";

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    /** Host of the RTMP push server. */
    public static final String PUSH = "localhost";

    public static final String RTMP_PUSH = "rtmp://" + PUSH;

    /** Host of the second RTMP publish server. */
    public static final String PI_LI_PUBLISH = "127.0.0.1";

    public static final String RTMP_PI_LI_PUBLISH = "rtmp://" + PI_LI_PUBLISH;

    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if ((server == null || server.isEmpty()) && App.getContext() != null
                && SpUtil.getBoolean("open_test", false)) {
            server = "http://" + SpUtil.getString("test_ip", "") + ":" + SpUtil.getInt("test_port", 0);
        }
        if (server == null || server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** The API url of path (a path starting with "/"). */
    public static String getLives(String path) {
        return getServer() + (path.startsWith("/") ? path : "/" + path);
    }
}
