/*
 * Builds, on the first getInstance, one OkHttp client and the RetrofitService on top of it, with
 * Gson for bodies and RxJava 2 types for calls. An interceptor stores the outcome of every request
 * in the shared ApiException before Retrofit sees the response: the status code, and for a failure
 * the error body. A request that fails with an IOException stores code 0 and the exception is
 * rethrown.
 */
package com.beldano.junan.http;

import com.beldano.junan.config.Config;
import com.beldano.junan.http.error.ApiException;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app against Config.getBaseUrl(). Every response's status
 * is recorded in ApiException.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    public Gson gson = new Gson();
    private RetrofitService server;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    Response response = chain.proceed(chain.request());
                    // peekBody copies at most 65536 bytes (64 * 1024) without consuming the body,
                    // so Retrofit can still read it; successful bodies are not copied.
                    ApiException.getInstance().setCode(response.code(),
                            response.isSuccessful() ? null : response.peekBody(64 * 1024).string());
                    return response;
                } catch (IOException e) {
                    ApiException.getInstance().setCode(0, null);
                    throw e;
                }
            }
        }).build();
        server = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitService getServer() {
        return server;
    }
}
