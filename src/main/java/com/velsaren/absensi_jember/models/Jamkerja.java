/*
 * Gson model read from the jam_kerja object of a Pegawai: a date string, four time strings, a
 * boolean flag and a nested Status with an integer code and a title. Gson fills the fields by
 * reflection, and callers only read them through getters, as there are no setters or constructor.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Jamkerja {
    @SerializedName("tanggal")
    @Expose
    private String tanggal;

    @SerializedName("jam_datang")
    @Expose
    private String masukAwal;

    @SerializedName("jam_datang_akhir")
    @Expose
    private String masukAkhir;

    @SerializedName("jam_pulang")
    @Expose
    private String pulangAwal;

    @SerializedName("jam_pulang_akhir")
    @Expose
    private String pulangAkhir;

    @SerializedName("libur")
    @Expose
    private boolean libur;

    @SerializedName("status")
    @Expose
    private Status status;

    public String getTanggal() {
        return tanggal;
    }

    public String getMasukAwal() {
        return masukAwal;
    }

    public String getMasukAkhir() {
        return masukAkhir;
    }

    public String getPulangAwal() {
        return pulangAwal;
    }

    public String getPulangAkhir() {
        return pulangAkhir;
    }

    public boolean isLibur() {
        return libur;
    }

    public Status getStatus() {
        return status;
    }

    public static class Status{
        @SerializedName("code")
        @Expose
        private int code;
        @SerializedName("title")
        @Expose
        private String title;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }
}
