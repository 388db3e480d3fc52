/*
 * Carries one JSON record through Gson, mapping snake_case keys onto the fields named in each
 * @SerializedName. It can also be built directly with the eight-argument constructor. Values are
 * raw strings with no parsing or checks. namaSatker has no annotations and gets its value from
 * that constructor or its setter. toString prints all thirteen fields, so it works as a complete
 * log dump.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsulanKenaikanPangkat {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("nip")
    @Expose
    private String nip;

    @SerializedName("nama")
    @Expose
    private String nama;

    @SerializedName("jenis_kp_baru")
    @Expose
    private String jenisKPBaru;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The JSON key kodesatker maps to kodeSatker with a capital S, unlike the kodesatker field in
     * UsulanDetail. As a result the accessor names differ between the two classes: getKodeSatker
     * here, getKodesatker there.
     */
    @SerializedName("kodesatker")
    @Expose
    private String kodeSatker;

    @SerializedName("status_berkas")
    @Expose
    private String statusBerkas;

    @SerializedName("pangkat_lama")
    @Expose
    private String pangkatLama;

    @SerializedName("golongan_lama")
    @Expose
    private String golonganLama;

    @SerializedName("periode")
    @Expose
    private String periode;

    @SerializedName("tmt_sk_lama")
    @Expose
    private String tmtSkLama;

    @SerializedName("mod_by")
    @Expose
    private String modBy;
    private String namaSatker;

    /**
     * Parameters and assignments come in different orders (periode is assigned last), so match
     * arguments by name, not position. nip, nama, status, statusBerkas and modBy stay null. For
     * example, new UsulanKenaikanPangkat("1", "k", "s", "p", "g", "r", "t", "n") stores "r" in
     * periode and "n" in namaSatker, and getStatus() returns null.
     */
    public UsulanKenaikanPangkat(String id, String jenisKPBaru, String kodeSatker, String pangkatLama, String golonganLama, String periode, String tmtSkLama,String namaSatker) {
        this.id = id;
        this.jenisKPBaru = jenisKPBaru;
        this.kodeSatker = kodeSatker;
        this.pangkatLama = pangkatLama;
        this.golonganLama = golonganLama;
        this.tmtSkLama = tmtSkLama;
        this.namaSatker = namaSatker;
        this.periode = periode;
    }

    /**
     * No-argument constructor for Gson and for callers that fill fields through setters; every
     * field starts out null.
     */
    public UsulanKenaikanPangkat() {

    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getJenisKPBaru() {
        return jenisKPBaru;
    }

    public void setJenisKPBaru(String jenisKPBaru) {
        this.jenisKPBaru = jenisKPBaru;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKodeSatker() {
        return kodeSatker;
    }

    public void setKodeSatker(String kodeSatker) {
        this.kodeSatker = kodeSatker;
    }

    public String getStatusBerkas() {
        return statusBerkas;
    }

    public void setStatusBerkas(String statusBerkas) {
        this.statusBerkas = statusBerkas;
    }

    public String getPangkatLama() {
        return pangkatLama;
    }

    public void setPangkatLama(String pangkatLama) {
        this.pangkatLama = pangkatLama;
    }

    public String getGolonganLama() {
        return golonganLama;
    }

    public void setGolonganLama(String golonganLama) {
        this.golonganLama = golonganLama;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getTmtSkLama() {
        return tmtSkLama;
    }

    public void setTmtSkLama(String tmtSkLama) {
        this.tmtSkLama = tmtSkLama;
    }

    public String getModBy() {
        return modBy;
    }

    public void setModBy(String modBy) {
        this.modBy = modBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNamaSatker() {
        return namaSatker;
    }

    public void setNamaSatker(String namaSatker) {
        this.namaSatker = namaSatker;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, so a null field prints as 'null'. That output
        // cannot be told apart from the literal string "null".
        return "UsulanKenaikanPangkat{" +
                "id='" + id + '\'' +
                ", nip='" + nip + '\'' +
                ", nama='" + nama + '\'' +
                ", jenisKPBaru='" + jenisKPBaru + '\'' +
                ", status='" + status + '\'' +
                ", kodeSatker='" + kodeSatker + '\'' +
                ", namaSatker='" + namaSatker + '\'' +
                ", statusBerkas='" + statusBerkas + '\'' +
                ", pangkatLama='" + pangkatLama + '\'' +
                ", golonganLama='" + golonganLama + '\'' +
                ", periode='" + periode + '\'' +
                ", tmtSkLama='" + tmtSkLama + '\'' +
                ", modBy='" + modBy + '\'' +
                '}';
    }
}
