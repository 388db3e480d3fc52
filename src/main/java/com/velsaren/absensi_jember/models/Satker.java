/*
 * Extends LokasiAbsensi with three strings read from the satuan_kerja, singkatan and id_parent
 * keys, each behind a getter. LogAbsensi nests it under satuan_kerja_absen.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Satker extends LokasiAbsensi{
    @SerializedName("satuan_kerja")
    @Expose
    private String satuanKerja;
    @SerializedName("singkatan")
    @Expose
    private String singkatan;
    @SerializedName("id_parent")
    @Expose
    private String idParent;


    public String getSatuanKerja() {
        return satuanKerja;
    }

    public String getSingkatan() {
        return singkatan;
    }

    public String getIdParent() {
        return idParent;
    }

}
