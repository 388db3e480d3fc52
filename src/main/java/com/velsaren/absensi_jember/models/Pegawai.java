/*
 * Gson model with id, nip_baru and nama strings, a nested Jamkerja and a face_dataset string,
 * exposed only through getters.
 */
package com.velsaren.absensi_jember.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pegawai {
    @SerializedName(value = "id")
    @Expose()
    private String id;
    /**
     * JSON nip_baru fills nip.
     */
    @SerializedName(value = "nip_baru")
    @Expose()
    private String nip;
    @SerializedName(value = "nama")
    @Expose()
    private String nama;
    @SerializedName(value = "jam_kerja")
    @Expose()
    private Jamkerja jamkerja;

    @SerializedName(value = "face_dataset")
    private String dataset;

    public String getId() {
        return id;
    }

    public Jamkerja getJamkerja() {
        return jamkerja;
    }

    public String getNip() {
        return nip;
    }

    public String getNama() {
        return nama;
    }

    public String getDataset() {
        return dataset;
    }

    /**
     * Leaves out dataset, and prints jamkerja with Object's default toString, since Jamkerja does
     * not override it.
     */
    @NonNull
    @Override
    public String toString() {
        return "Pegawai{" +
                "id='" + id + '\'' +
                ", nip='" + nip + '\'' +
                ", nama='" + nama + '\'' +
                ", jamkerja=" + jamkerja +
                '}';
    }
}
