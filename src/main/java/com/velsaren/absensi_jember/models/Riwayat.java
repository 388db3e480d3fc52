/*
 * Value object holding six strings, built by its constructor or by Gson through the SerializedName
 * keys. The values are kept exactly as given, so durasi and the two times are never parsed or
 * checked here.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.SerializedName;

public class Riwayat {
    @SerializedName("tanggal")
    private final String tanggal;
    @SerializedName("jam_datang")
    private final String jamDatang;
    @SerializedName("jam_pulang")
    private final String jamPulang;
    @SerializedName("durasi")
    private final String durasi;
    @SerializedName("keterangan")
    private final String keterangan;
    /**
     * kode is a String here, unlike the int code in Jamkerja.Status.
     */
    @SerializedName("kode")
    private final String kode;

    /**
     * Arguments go in the order tanggal, jamDatang, jamPulang, durasi, keterangan, kode; swapping
     * two of these String arguments still compiles but fills the wrong fields.
     */
    public Riwayat(String tanggal, String jamDatang, String jamPulang, String durasi, String keterangan, String kode) {
        this.tanggal = tanggal;
        this.jamDatang = jamDatang;
        this.jamPulang = jamPulang;
        this.durasi = durasi;
        this.keterangan = keterangan;
        this.kode = kode;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKode() {
        return kode;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJamDatang() {
        return jamDatang;
    }

    public String getJamPulang() {
        return jamPulang;
    }

    public String getDurasi() {
        return durasi;
    }
}
