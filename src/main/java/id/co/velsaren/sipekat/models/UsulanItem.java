/*
 * Carries one proposal row read by Gson, mapping JSON keys to fields; the getters return the
 * strings as read, so a key the row lacks gives null.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the proposal list.
 */
public class UsulanItem {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("periode")
    private String periode;

    /**
     * Field and key names differ here: pangkat and golongan are filled from pangkat_lama and
     * golongan_lama, and tanggalSK from tgl_sk_baru.
     */
    @Expose
    @SerializedName("pangkat_lama")
    private String pangkat;

    @Expose
    @SerializedName("golongan_lama")
    private String golongan;

    @Expose
    @SerializedName("tgl_sk_baru")
    private String tanggalSK;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPangkat() {
        return pangkat;
    }

    public String getGolongan() {
        return golongan;
    }

    public String getTanggalSK() {
        return tanggalSK;
    }
}
