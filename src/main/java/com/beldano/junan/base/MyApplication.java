/*
 * Keeps the application instance in a static field, set in onCreate, so getContext can hand out an
 * application-wide context; before onCreate runs, getContext returns null.
 */
package com.beldano.junan.base;

import android.app.Application;
import android.content.Context;

/** The application class; UIUtils.getContext() hands out this instance. */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Context getContext() {
        return sInstance;
    }
}
