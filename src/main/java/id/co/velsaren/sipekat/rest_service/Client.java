package id.co.velsaren.sipekat.rest_service;

import id.co.velsaren.sipekat.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances for the two staff APIs named in BuildConfig; answers are read with Gson and
 * returned as RxJava2 streams.
 */
public class Client {
    /**
     * Each instance is built on first use and then shared. The synchronized getters keep two
     * threads from building two of them.
     */
    private static Retrofit simpegNew;
    private static Retrofit siusap;

    public static synchronized Retrofit getSimpegNew() {
        if (simpegNew == null) simpegNew = build(BuildConfig.API_ENDPOINT_SIMPEG_NEW);
        return simpegNew;
    }

    public static synchronized Retrofit getSiusap() {
        if (siusap == null) siusap = build(BuildConfig.API_ENDPOINT_SIUSAP);
        return siusap;
    }

    /**
     * Gson reads the bodies and RxJava2 adapts the calls. Retrofit rejects a baseUrl that does not
     * end in a slash.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
