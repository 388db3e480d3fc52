/*
 * Queries riwayat and persentase for a given bulan, always for the nip fixed at construction. Both
 * apply the same rule: a non-empty response message becomes an error, and otherwise the data is
 * emitted.
 */
package com.velsaren.absensi_jember.repositories;

import android.text.TextUtils;

import com.velsaren.absensi_jember.models.Riwayat;
import com.velsaren.absensi_jember.network.services.AbsensiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RiwayatRepository {
    private final AbsensiService service;
    private final String nip;

    public RiwayatRepository(AbsensiService service, String nip) {
        this.service = service;
        this.nip = nip;
    }

    /**
     * Returns an Observable because the service method does. flatMap emits one list per response,
     * or an error carrying the server message.
     */
    public Observable<List<Riwayat>> filter(String bulan){
        return service.riwayat(nip, bulan)
                .flatMap(response -> {

                    if (!TextUtils.isEmpty(response.getMessage())){
                        return Observable.error(new Exception(response.getMessage()));
                    }

                    return Observable.just(response.getData());

                });
    }

    /**
     * persentase arrives as a String in data and is passed on without parsing.
     */
    public Single<String> persentase(String bulan) {
        return service.persentase(nip, bulan)
                .flatMap(response -> {

                    if (!TextUtils.isEmpty(response.getMessage())) {
                        return Single.error(new Exception(response.getMessage()));
                    }

                    return Single.just(response.getData());

                });
    }
}
