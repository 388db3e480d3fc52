/*
 * Builds the HTTP stack in two steps: provideHttpClient makes an OkHttpClient with logging and
 * timeouts, and provideRetrofit wraps a given client with the base URL, Gson conversion and RxJava
 * 2 call adapters. The client is built first and passed in, so several Retrofit instances can
 * share one client.
 */
package com.velsaren.absensi_jember.network;

import id.co.velsaren.sipekat.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    public static OkHttpClient provideHttpClient(){
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(600000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Retrofit requires the base URL to end with a slash; relative paths in the service interface
     * are resolved against it.
     */
    public static final String BASE_URL ="https://api2.presence-portal.example/";

    public static Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
