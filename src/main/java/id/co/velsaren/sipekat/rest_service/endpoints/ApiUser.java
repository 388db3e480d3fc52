/*
 * Declares the user and reference-data endpoints. Login and password change send the NIP and
 * password as form fields. Lookup lists are fetched without parameters. Employee data is fetched
 * by NIP in the path. The satuan_kerja list comes back as a bare JSON array, while the rank tables
 * come wrapped in ResponseList.
 */
package id.co.velsaren.sipekat.rest_service.endpoints;

import id.co.velsaren.sipekat.models.JenisKenaikan;
import id.co.velsaren.sipekat.models.PangkatGolongan;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.ResponseList;
import id.co.velsaren.sipekat.models.SatuanKerja;
import id.co.velsaren.sipekat.models.User;
import id.co.velsaren.sipekat.models.data_pegawai.Pegawai;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiUser {
    @GET("satuan_kerja")
    Observable<List<SatuanKerja>> satuanKerja();

    @GET("pegawai/{nip}")
    Observable<Pegawai> pegawai(@Path("nip") String nip);

    /**
     * Posts the new password in plain form fields and returns the server's generic ResponseData.
     */
    @FormUrlEncoded
    @POST("save_password")
    Observable<ResponseData> save(@Field("nip") String nip, @Field("password") String password);

    @GET("jenis_kenaikan_pangkat")
    Observable<ResponseList<JenisKenaikan>> jenisKenaikanPangkat();

    @GET("pangkat_golongan")
    Observable<ResponseList<PangkatGolongan>> pangkatGolongan();

    /**
     * The response body is parsed directly into User, with no ResponseData wrapper.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<User> login(@Field("nip") String nip, @Field("password") String password);
}
