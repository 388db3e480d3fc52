/*
 * Reads an employee's history by NIP. Four endpoints return ResponseList wrappers: rank,
 * education, salary and position. A fifth returns the latest record in a ResponseData wrapper.
 * Each call is a GET with the NIP as a path segment and nothing in the body.
 */
package id.co.velsaren.sipekat.rest_service.endpoints;

import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.ResponseList;
import id.co.velsaren.sipekat.models.RiwayatGaji;
import id.co.velsaren.sipekat.models.RiwayatJabatan;
import id.co.velsaren.sipekat.models.RiwayatPangkatModel;
import id.co.velsaren.sipekat.models.RiwayatPendidikan;
import id.co.velsaren.sipekat.models.RiwayatTerakhir;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiRiwayat {
    @GET("riwayat_pangkat/{nip}")
    Observable<ResponseList<RiwayatPangkatModel>> listRiwayatPangkat(@Path("nip") String nip);

    @GET("riwayat_pendidikan/{nip}")
    Observable<ResponseList<RiwayatPendidikan>> listRiwayatPendidikan(@Path("nip") String nip);

    @GET("riwayat_gaji/{nip}")
    Observable<ResponseList<RiwayatGaji>> listRiwayatGaji(@Path("nip") String nip);

    @GET("riwayat_jabatan/{nip}")
    Observable<ResponseList<RiwayatJabatan>> listRiwayatJabatan(@Path("nip") String nip);

    /**
     * Unlike the list calls, this wraps a single RiwayatTerakhir in ResponseData rather than a
     * list.
     */
    @GET("riwayat_terakhir/{nip}")
    Observable<ResponseData<RiwayatTerakhir>> riwayatTerakhir(@Path("nip") String nip);
}
