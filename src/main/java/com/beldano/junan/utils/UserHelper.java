package com.beldano.junan.utils;

/** The signed-in user, as stored by the login. */
public class UserHelper {

    public static String getUserId() {
        // Null when no one has signed in, or after exitLogin has removed it.
        return ShareUtil.getInstance().get("user_id");
    }
}
