package com.beldano.junan.http.error;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.HttpException;

/**
 * Reads the server's error body out of a failed call.
 */
public class ErrorUtil {

    private static final ErrorUtil INSTANCE = new ErrorUtil();

    public static ErrorUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The error body ({"err_code","err_msg"}) of an HTTP error as a string, "" for any other
     * error. The body is read without using it up, so it can be read again.
     */
    public String getErrorString(Throwable e) {
        // Network and parse failures, and HTTP errors without a response, give "".
        if (!(e instanceof HttpException) || ((HttpException) e).response() == null) {
            return "";
        }
        ResponseBody body = ((HttpException) e).response().errorBody();
        if (body == null) {
            return "";
        }
        try {
            BufferedSource source = body.source();
            // Buffers the whole body. Reading a clone leaves the buffer full, so later reads get
            // the same text.
            source.request(Long.MAX_VALUE);
            return source.buffer().clone().readUtf8();
        } catch (IOException ex) {
            return "";
        }
    }
}
