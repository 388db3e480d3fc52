package com.velsaren.absensi_jember.repositories;

import com.velsaren.absensi_jember.network.services.AbsensiService;

public class HomeRepository {
    private final AbsensiService service;
    private final String nip;

    public HomeRepository(AbsensiService service, String nip) {
        this.service = service;
        this.nip = nip;
    }


}
