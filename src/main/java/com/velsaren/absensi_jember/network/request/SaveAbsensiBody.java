/*
 * Immutable request body for the attendance save call. The constructor fixes all four values, and
 * the @SerializedName keys set the JSON names Gson writes, so renaming a Java field leaves the
 * wire format unchanged.
 */
package com.velsaren.absensi_jember.network.request;

import com.google.gson.annotations.SerializedName;

public class SaveAbsensiBody {
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;
    @SerializedName("mesin_id")
    private final String mesin_id;
    @SerializedName("satuan_kerja_id")
    private final String satuan_kerja_id;

    /**
     * Coordinates are in degrees; both ids are stored as given, and AbsensiActivity can pass null
     * for them.
     */
    public SaveAbsensiBody(double latitude, double longitude, String mesin_id, String satuan_kerja_id) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mesin_id = mesin_id;
        this.satuan_kerja_id = satuan_kerja_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMesin_id() {
        return mesin_id;
    }

    public String getSatuan_kerja_id() {
        return satuan_kerja_id;
    }
}
