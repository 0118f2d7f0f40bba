package com.beldano.junan.config;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.net.URI;

/**
 * App-wide settings and values shared between screens.
 */
public class Config {

    /** Default address of the app's backend; the only place it is written. */
    public static final String BASE_URL = "http://127.0.0.1:8687/";

    /** Screen size, set by SplashActivity. */
    public static int screenWidth;
    /**
     * These are 0 until SplashActivity sets them.
     */
    public static int screenHeight;
    public static float aspectRatio;

    /** When the current article was opened, for the reading-time record. */
    public static long CURRENTTIMEMILLIS;

    /** The backend address: the system property junan.baseUrl when set, else BASE_URL. */
    public static String getBaseUrl() {
        // The property is read on every call, so setting it later affects all calls after that.
        return System.getProperty("junan.baseUrl", BASE_URL);
    }

    /** Qiniu uploads go to the backend's own form upload, at the host:port of the base URL, over http. */
    public static Configuration qiniuConfig() {
        URI uri = URI.create(getBaseUrl());
        return new Configuration.Builder().zone(new FixedZone(new String[]{uri.getHost() + ":" + uri.getPort()}))
                .useHttps(false).build();
    }
}
