package com.beldano.junan.http.response;

/**
 * Envelope of the payment answers (pay/union): a status code, a message and the data.
 */
public class HttpResult<T> {

    /**
     * code is a String, so compare it as text. Fields missing from the answer stay null.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
