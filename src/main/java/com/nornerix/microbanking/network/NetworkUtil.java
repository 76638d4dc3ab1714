package com.nornerix.microbanking.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The server's address is a setting: the system property
 * microbanking.base.url, ending with "/".
 */
public class NetworkUtil {
    public static final String BASE_URL = System.getProperty("microbanking.base.url", "http://localhost:8089/");

    private static NetworkUtil instance;
    private final Retrofit retrofit;

    private NetworkUtil() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread as on a device; off Dalvik Retrofit would use OkHttp's.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
