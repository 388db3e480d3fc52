/*
 * Fetches pegawai data and dated log entries for the nip given at construction. Each
 * WrapperResponse is converted into its data or into an error.
 */
package com.velsaren.absensi_jember.repositories;

import android.text.TextUtils;

import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.models.Pegawai;
import com.velsaren.absensi_jember.network.services.AbsensiService;

import java.util.List;

import io.reactivex.Single;

public class HomeRepository {
    private final AbsensiService service;
    private final String nip;

    public HomeRepository(AbsensiService service, String nip) {
        this.service = service;
        this.nip = nip;
    }

    public Single<Pegawai> pegawai() {
        return service.pegawai(nip)
                .flatMap(response -> {

                    // A non-empty message means failure even when data is present, and the message
                    // becomes the error text. Only an empty or null message lets the data through.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        return Single.error(new Exception(response.getMessage()));
                    }

                    return Single.just(response.getData());

                });
    }

    /**
     * tanggal goes unchanged into the tanggal query parameter, with nip placed in the path.
     */
    public Single<List<LogAbsensi>> log(String tanggal) {
        return service.log(nip, tanggal)
                .flatMap(response -> {

                    if (!TextUtils.isEmpty(response.getMessage())) {
                        return Single.error(new Exception(response.getMessage()));
                    }

                    return Single.just(response.getData());

                });
    }
}
