/*
 * Retrofit interface for the attendance endpoints. Each method maps to a relative path with path,
 * query, form or JSON-body parameters. Each returns an RxJava Single or Observable that performs
 * the HTTP call when subscribed. Every response is wrapped in WrapperResponse, and the
 * repositories unpack its message and data.
 */
package com.velsaren.absensi_jember.network.services;

import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.models.LokasiAbsensi;
import com.velsaren.absensi_jember.models.Pegawai;
import com.velsaren.absensi_jember.models.Riwayat;
import com.velsaren.absensi_jember.network.request.SaveAbsensiBody;
import com.velsaren.absensi_jember.network.response.WrapperResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AbsensiService {


    @GET("pegawai/{nip}")
    Single<WrapperResponse<Pegawai>> pegawai(@Path("nip") String nip);


    @GET("log-pegawai/{nip}")
    Single<WrapperResponse<List<LogAbsensi>>> log(
            @Path("nip") String nip,
            @Query("tanggal") String tanggal
    );

    @GET("lokasi-absensi/{nip}")
    Single<WrapperResponse<List<LokasiAbsensi>>> lokasiAbsensi(
            @Path("nip") String nip
    );

    /**
     * The body is serialized by the converter Retrofit was built with. Like riwayat, this call
     * returns an Observable instead of a Single.
     */
    @POST("absen")
    Observable<WrapperResponse<LogAbsensi>> save(@Body SaveAbsensiBody body);

    @GET("riwayat")
    Observable<WrapperResponse<List<Riwayat>>> riwayat(
            @Query("nip_baru") String nip,
            @Query("bulan") String bulan);

    @GET("persentase")
    Single<WrapperResponse<String>> persentase(
            @Query("nip_baru") String nip,
            @Query("bulan") String bulan);

    @GET("dataset/{nip}")
    Single<WrapperResponse<String>> dataset(
            @Path("nip") String nip);

    @FormUrlEncoded
    @POST("dataset/{nip}")
    Single<WrapperResponse<String>> dataset(
            @Path("nip") String nip,
            @Field("dataset") String dataset,
            @Field("foto") String foto);

    @FormUrlEncoded
    @POST("dataset_save")
    Single<WrapperResponse<String>> dataset_baru(
            @Field("nip") String nip,
            @Field("foto") String foto);

}
