/*
 * Declares the chat endpoints: fetching a user's messages by NIP and sending a message with or
 * without a file.
 */
package id.co.velsaren.sipekat.rest_service.endpoints;

import id.co.velsaren.sipekat.models.Chat;
import id.co.velsaren.sipekat.models.ResponseData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiChat {
    /**
     * The NIP is placed in the URL path, so the server returns that user's messages as a JSON list
     * of Chat.
     */
    @GET("get_message/{nip}")
    Observable<List<Chat>> get(@Path("nip") String nip);

    /**
     * Sends nip, judul and isi as multipart text parts next to the file part, so the attachment's
     * part name and filename come from the caller's MultipartBody.Part.
     */
    @POST("chat")
    @Multipart
    Observable<ResponseData> saveChatUpload(@Part("nip") RequestBody nip,
                                            @Part("judul") RequestBody judul,
                                            @Part("isi") RequestBody isi,
                                            @Part MultipartBody.Part attachment);

    /**
     * Uses the same "chat" path as the upload variant but sends form-encoded fields and no file.
     */
    @POST("chat")
    @FormUrlEncoded
    Observable<ResponseData> saveChat(@Field("nip") String nip,
                                      @Field("judul") String judul,
                                      @Field("isi") String isi);
}
