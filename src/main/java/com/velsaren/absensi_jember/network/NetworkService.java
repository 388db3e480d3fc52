/*
 * Turns a configured Retrofit into an AbsensiService through retrofit.create, which builds a proxy
 * that implements the interface's declared endpoints.
 */
package com.velsaren.absensi_jember.network;

import com.velsaren.absensi_jember.network.services.AbsensiService;

import retrofit2.Retrofit;

public final class NetworkService {

    public static AbsensiService provideAbsensiService(Retrofit retrofit){
        return retrofit.create(AbsensiService.class);
    }
}
