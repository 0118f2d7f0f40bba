package com.beldano.junan.config;

/**
 * App-wide settings and values shared between screens.
 */
public class Config {

    /** Default address of the app's backend; the only place it is written. */
    public static final String BASE_URL = "http://127.0.0.1:8687/";

    /** Screen size, set by SplashActivity. */
    public static int screenWidth;
    public static int screenHeight;
    public static float aspectRatio;

    /** When the current article was opened, for the reading-time record. */
    public static long CURRENTTIMEMILLIS;

    /** The backend address: the system property junan.baseUrl when set, else BASE_URL. */
    public static String getBaseUrl() {
        return System.getProperty("junan.baseUrl", BASE_URL);
    }
}
