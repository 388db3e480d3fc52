/*
 * Declares Retrofit HTTP calls whose paths are resolved against the Retrofit instance's base URL;
 * each returns Call<ResponseBody>, so the raw body is left for the caller to read and parse.
 */
package com.velsaren.absensi_jember;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
    @GET("lokasi_absensi")
    Call<ResponseBody> lokasi_absen(
            @Query("satuan_kerja_id") String satuanKerjaId,
            @Query("satuan_kerja_absen_id") String satuanKerjaAbsenId
    );
    @GET("riwayat_jam")
    Call<ResponseBody> riwayat_jam(
            @Query("mesin_id") String mesin_id
    );
    @GET("check_banned/{nip}")
    Call<ResponseBody> check_banned(
            @Path("nip") String nip
    );
    /**
     * Sent as a multipart request; nip fills the path segment and packages travels as a part named
     * packages.
     */
    @Multipart
    @POST("package_name/{nip}")
    Call<ResponseBody> package_name(
            @Path("nip") String nip,
            @Part("packages") String packages
    );
    @GET("pegawai/cekdataset/{nip}")
    Call<ResponseBody> cekdataset(
            @Path("nip") String nip
    );
}
