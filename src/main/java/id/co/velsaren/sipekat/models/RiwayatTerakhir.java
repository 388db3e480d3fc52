/*
 * Groups four nested JSON objects under one response object. Each key is bound through Gson to a
 * field of the matching model type, so Gson parses the nested objects recursively into those
 * classes.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiwayatTerakhir {

    /**
     * If a key is missing or null in the JSON, its field stays null, so callers must check each
     * getter before dereferencing. The four are independent, and any subset may be present.
     */
    @SerializedName("riwayat_pangkat")
    @Expose
    private RiwayatPangkatModel riwayatPangkat;
    @SerializedName("riwayat_jabatan")
    @Expose
    private RiwayatJabatan riwayatJabatan;
    @SerializedName("riwayat_gaji")
    @Expose
    private RiwayatGaji riwayatGaji;
    @SerializedName("riwayat_pendidikan")
    @Expose
    private RiwayatPendidikan riwayatPendidikan;


    public RiwayatPangkatModel getRiwayatPangkat() {
        return riwayatPangkat;
    }

    public void setRiwayatPangkat(RiwayatPangkatModel riwayatPangkat) {
        this.riwayatPangkat = riwayatPangkat;
    }

    public RiwayatJabatan getRiwayatJabatan() {
        return riwayatJabatan;
    }

    public void setRiwayatJabatan(RiwayatJabatan riwayatJabatan) {
        this.riwayatJabatan = riwayatJabatan;
    }

    public RiwayatGaji getRiwayatGaji() {
        return riwayatGaji;
    }

    public void setRiwayatGaji(RiwayatGaji riwayatGaji) {
        this.riwayatGaji = riwayatGaji;
    }

    public RiwayatPendidikan getRiwayatPendidikan() {
        return riwayatPendidikan;
    }

    public void setRiwayatPendidikan(RiwayatPendidikan riwayatPendidikan) {
        this.riwayatPendidikan = riwayatPendidikan;
    }
}
