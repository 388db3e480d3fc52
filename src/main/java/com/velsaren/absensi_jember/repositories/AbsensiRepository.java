/*
 * Sends an attendance save built from the caller's coordinates plus the mesin_id and satker_id
 * fixed at construction. A non-empty server message is turned into an error.
 */
package com.velsaren.absensi_jember.repositories;

import android.text.TextUtils;

import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.network.request.SaveAbsensiBody;
import com.velsaren.absensi_jember.network.services.AbsensiService;

import io.reactivex.Observable;

public class AbsensiRepository {
    private final AbsensiService service;
    private final String mesin_id;
    private final String satker_id;

    public AbsensiRepository(AbsensiService service, String mesin_id, String satker_id) {
        this.service = service;
        this.mesin_id = mesin_id;
        this.satker_id = satker_id;
    }

    public Observable<LogAbsensi> save(double latitude, double longitude) {
        return service
                .save(new SaveAbsensiBody(latitude, longitude, mesin_id, satker_id))
                .flatMap(response -> {
                    // TextUtils.isEmpty treats null and "" alike, so only a message with text
                    // counts as failure. That text becomes the Exception message, which the
                    // presenter passes to the error dialog.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        return Observable.error(new Exception(response.getMessage()));
                    }

                    return Observable.just(response.getData());
                });
    }
}
