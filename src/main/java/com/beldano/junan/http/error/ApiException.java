package com.beldano.junan.http.error;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The status of the last response: its HTTP code and, for a failure, the server's
 * {"err_code","err_msg"}. A call can end in onError after an HTTP 200 (an empty answer); then
 * isSuccess() is still true.
 */
public class ApiException {

    /**
     * One status shared by all calls.
     */
    private static final ApiException INSTANCE = new ApiException();

    private int code;
    private String error_code;
    private String error_msg;

    public static ApiException getInstance() {
        return INSTANCE;
    }

    /** Records a response code (0: no answer) and, for a failure, its error body. */
    public synchronized void setCode(int code, String errorBody) {
        this.code = code;
        // A success returns here, so error_code and error_msg keep the last failure's values.
        if (code >= 200 && code < 300) {
            return;
        }
        setError(errorBody);
    }

    /** Takes err_code and err_msg from an error body. */
    public synchronized void setError(String errorBody) {
        error_code = null;
        // The default message comes from the code: 0 gives the network message, 404 gives
        // "请求失败(404)". A present err_msg replaces it, and error_code stays null when err_code is
        // absent.
        error_msg = code == 0 ? "网络连接失败，请稍后重试" : "请求失败(" + code + ")";
        try {
            JSONObject json = JSON.parseObject(errorBody);
            // A body that yields no object keeps the defaults.
            if (json != null) {
                error_code = json.getString("err_code");
                if (json.getString("err_msg") != null) {
                    error_msg = json.getString("err_msg");
                }
            }
        } catch (RuntimeException ignored) {
            // not the server's error JSON: keep the plain message
        }
    }

    public synchronized boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public synchronized String getError_code() {
        return error_code;
    }

    public synchronized String getError_msg() {
        return error_msg;
    }
}
