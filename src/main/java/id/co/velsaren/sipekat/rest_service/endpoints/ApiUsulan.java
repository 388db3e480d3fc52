/*
 * Declares the promotion-proposal endpoints. Proposals are listed by NIP and read in detail by id,
 * along with their document checklist. Files are uploaded through multipart requests. A whole
 * proposal is created with POST or updated with PUT, each time as a single form field. A check
 * call is made with query parameters. Several methods share a path and differ only by HTTP method
 * or parts.
 */
package id.co.velsaren.sipekat.rest_service.endpoints;

import id.co.velsaren.sipekat.models.Berkas;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.ResponseModel;
import id.co.velsaren.sipekat.models.UsulanDetail;
import id.co.velsaren.sipekat.models.UsulanItem;
import id.co.velsaren.sipekat.models.UsulanKenaikanPangkat;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiUsulan {
    @GET("usulan/{nip}")
    Observable<List<UsulanItem>> get(@Path("nip") String nip);

    @GET("usulan/detail/{id}")
    Observable<UsulanDetail> detail(@Path("id") String id);

    @GET("usulan/berkas/{id}")
    Observable<List<Berkas>> berkas(@Path("id") String id);

    /**
     * Uploads one file for a checklist item, identified by id_sipekat and id_kelengkapan, with
     * tmt_sk sent as a text part.
     */
    @POST("usulan/berkas/upload")
    @Multipart
    Observable<ResponseModel> uploadBerkas(@Part("nip") RequestBody nip,
                                           @Part("id_sipekat") RequestBody idSipekat,
                                           @Part("tmt_sk") RequestBody tmtSk,
                                           @Part("id_kelengkapan") RequestBody idKelengkapan,
                                           @Part MultipartBody.Part attachment);

    /**
     * Shares the PUT usulan_kenaikan_pangkat path with update but sends fid_sipekat and
     * fid_kelengkapan instead of a usulan field.
     */
    @PUT("usulan_kenaikan_pangkat")
    @FormUrlEncoded
    Observable<ResponseData> tidakPunyaBerkas(@Field("fid_sipekat") String fid_sipekat,
                                              @Field("fid_kelengkapan") String fid_kelengkapan);

    /**
     * Adds a kolom_tambahan part on top of the fixed parts. Each map entry becomes a part named by
     * its key, so the keys must match the names the server expects.
     */
    @Multipart
    @POST("usulan/berkas/upload")
    Observable<ResponseModel> uploadMultipleBerkas(@Part("nip") RequestBody nip,
                                                   @Part("id_sipekat") RequestBody idSipekat,
                                                   @Part("tmt_sk") RequestBody tmtSk,
                                                   @Part("id_kelengkapan") RequestBody idKelengkapan,
                                                   @Part("kolom_tambahan") RequestBody kolomTambahan,
                                                   @PartMap Map<String, RequestBody> kolom);

    /**
     * Overload without kolom_tambahan; Java selects it by argument count, and the request still
     * goes to usulan/berkas/upload.
     */
    @Multipart
    @POST("usulan/berkas/upload")
    Observable<ResponseModel> uploadMultipleBerkas(@Part("nip") RequestBody nip,
                                                   @Part("id_sipekat") RequestBody idSipekat,
                                                   @Part("tmt_sk") RequestBody tmtSk,
                                                   @Part("id_kelengkapan") RequestBody idKelengkapan,
                                                   @PartMap Map<String, RequestBody> kolom);

    /**
     * The whole proposal travels as one string in the usulan field, so the caller must serialize
     * it first.
     */
    @POST("usulan_kenaikan_pangkat")
    @FormUrlEncoded
    Observable<ResponseData<UsulanKenaikanPangkat>> save(@Field("usulan") String usulan);

    /**
     * Same payload as save, but PUT tells the server to change an existing proposal.
     */
    @PUT("usulan_kenaikan_pangkat")
    @FormUrlEncoded
    Observable<ResponseData<UsulanKenaikanPangkat>> update(@Field("usulan") String usulan);

    /**
     * Both values go in the query string, giving ?periode=...&nip=...
     */
    @GET("usulan_kenaikan_pangkat/check")
    Observable<ResponseData> validation(@Query("periode") String periode, @Query("nip") String nip);
}
