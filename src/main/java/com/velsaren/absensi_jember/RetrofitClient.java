/*
 * Lazily builds the Api from NetworkModule's HTTP client and Retrofit setup, then hands that same
 * client to every caller.
 */
package com.velsaren.absensi_jember;

import com.velsaren.absensi_jember.network.NetworkModule;

/**
 * One shared Api on the attendance server (NetworkModule.BASE_URL).
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient() {
        api = NetworkModule.provideRetrofit(NetworkModule.provideHttpClient()).create(Api.class);
    }

    /**
     * Synchronized, so two threads asking at once can't each build a client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) instance = new RetrofitClient();
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
