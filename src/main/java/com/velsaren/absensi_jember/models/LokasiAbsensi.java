/*
 * Gson fills this from the attendance server's location JSON, mapping short server keys onto
 * clearer field names.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An attendance location: its centre and the radius, in metres, within which attendance counts.
 */
public class LokasiAbsensi {
    /**
     * SerializedName maps each JSON key to its field. Expose matters only to a Gson built to skip
     * fields without it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("satuan_kerja_id")
    @Expose
    private String satuanKerjaId;
    /**
     * Primitive doubles stay 0 when the JSON lacks the key, so a missing coordinate reads as 0,
     * not as absent.
     */
    @SerializedName("lat")
    @Expose
    private double latitude;
    @SerializedName("lng")
    @Expose
    private double longitude;
    /**
     * Filled from the JSON key "radius", not "distance"; it is the allowed radius around the
     * centre, not a measured distance.
     */
    @SerializedName("radius")
    @Expose
    private double distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getSatuanKerjaId() {
        return satuanKerjaId;
    }

    public void setSatuanKerjaId(String satuanKerjaId) {
        this.satuanKerjaId = satuanKerjaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
