/*
 * Fetches the notification list for one NIP as a JSON array of Notifikasi.
 */
package id.co.velsaren.sipekat.rest_service.endpoints;

import id.co.velsaren.sipekat.models.Notifikasi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiNotifikasi {
    @GET("get_notifikasi/{nip}")
    Observable<List<Notifikasi>> get(@Path("nip") String nip);
}
