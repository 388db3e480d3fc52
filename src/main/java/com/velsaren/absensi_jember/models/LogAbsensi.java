/*
 * Gson model for one log record: an id, date and time strings, coordinates, and the Satker it was
 * recorded against, read only through getters.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogAbsensi {
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * JSON date and time fill tanggal and jam.
     */
    @SerializedName("date")
    @Expose
    private String tanggal;

    @SerializedName("time")
    @Expose
    private String jam;

    /**
     * Boxed Double and Integer let an absent id or coordinate stay null, so callers must check
     * before unboxing.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    @SerializedName("satuan_kerja_absen")
    @Expose
    private Satker satkerAbsen;

    public Integer getId() {
        return id;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Satker getSatkerAbsen() {
        return satkerAbsen;
    }
}
