package com.beldano.junan.http.response;

import io.reactivex.functions.Function;

/**
 * Maps applied to every call's answer.
 */
public class HttpResultMapper {

    /**
     * The server answers with the bean itself, so the answer is passed on as it is. The
     * constructor's argument is unused (callers pass null).
     */
    public static class HttpResultOtheData<T> implements Function<T, T> {

        public HttpResultOtheData(Object unused) {
        }

        @Override
        public T apply(T t) {
            // Identity map: the answer reaches the observer unchanged, null included.
            return t;
        }
    }
}
