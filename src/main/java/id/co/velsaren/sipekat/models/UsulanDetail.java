/*
 * Holds one JSON record as a plain bean. Gson fills each field from the snake_case key named in
 * its @SerializedName, and @Expose keeps the field included when Gson is built to honour only
 * exposed fields. Every value except satuan_kerja is kept as raw JSON text, including amounts,
 * counts and dates, so nothing here parses, validates or converts it. A key missing from the JSON
 * leaves its field null, and the getters and setters pass values through unchanged.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Gson creates instances through the implicit no-argument one and then
 * fills the fields.
 */
public class UsulanDetail {

    /**
     * The identifier is held as a String, so comparing two records uses string equality rather
     * than numeric comparison.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("nip")
    @Expose
    private String nip;
    @SerializedName("nama")
    @Expose
    private String nama;
    @SerializedName("no_sk_baru")
    @Expose
    private String noSkBaru;
    /**
     * Dates such as this one and tglNotaBaru are plain strings. Sorting them by value compares
     * text, which matches date order only if the JSON uses a fixed-width, year-first format.
     */
    @SerializedName("tgl_sk_baru")
    @Expose
    private String tglSkBaru;
    /**
     * Amounts arrive as text. Any arithmetic needs parsing by the caller, who must also handle a
     * null or an empty string.
     */
    @SerializedName("gaji_pokok_baru")
    @Expose
    private String gajiPokokBaru;
    @SerializedName("golongan_baru")
    @Expose
    private String golonganBaru;
    @SerializedName("tmt_sk_baru")
    @Expose
    private String tmtSkBaru;
    /**
     * Kept as two separate strings; this class never combines or range-checks them.
     */
    @SerializedName("mk_tahun_baru")
    @Expose
    private String mkTahunBaru;
    @SerializedName("mk_bulan_baru")
    @Expose
    private String mkBulanBaru;
    @SerializedName("kredit_baru")
    @Expose
    private String kreditBaru;
    /**
     * Spelled with a capital KP here, while toString labels the same value jenisKpBaru. Searching
     * log output for this field needs the lower-case form.
     */
    @SerializedName("jenis_kp_baru")
    @Expose
    private String jenisKPBaru;
    @SerializedName("no_nota_baru")
    @Expose
    private String noNotaBaru;
    @SerializedName("tgl_nota_baru")
    @Expose
    private String tglNotaBaru;
    /**
     * The only nested object. Gson builds a SatuanKerja from the satuan_kerja JSON object, and the
     * field stays null when that key is absent or null.
     */
    @SerializedName("satuan_kerja")
    @Expose
    private SatuanKerja satuanKerja;
    @SerializedName("alasan_tms")
    @Expose
    private String alasanTms;
    @SerializedName("ket")
    @Expose
    private String ket;
    /**
     * The timestamp is stored as received, so its format is whatever the JSON carries; no date
     * parsing happens here.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("kodesatker")
    @Expose
    private String kodesatker;
    @SerializedName("status_berkas")
    @Expose
    private String statusBerkas;
    @SerializedName("periode")
    @Expose
    private String periode;
    /**
     * The three *Lama fields are read and written like the others, but toString does not print
     * them.
     */
    @SerializedName("pangkat_lama")
    @Expose
    private String pangkatLama;
    @SerializedName("golongan_lama")
    @Expose
    private String golonganLama;
    @SerializedName("tmt_sk_lama")
    @Expose
    private String tmtSkLama;

    public String getId() { return id; }

    public void setId(String id) {
        this.id = id;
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

    public String getNoSkBaru() {
        return noSkBaru;
    }

    public void setNoSkBaru(String noSkBaru) {
        this.noSkBaru = noSkBaru;
    }

    public String getTglSkBaru() {
        return tglSkBaru;
    }

    public void setTglSkBaru(String tglSkBaru) {
        this.tglSkBaru = tglSkBaru;
    }

    public String getGajiPokokBaru() {
        return gajiPokokBaru;
    }

    public void setGajiPokokBaru(String gajiPokokBaru) {
        this.gajiPokokBaru = gajiPokokBaru;
    }

    public String getGolonganBaru() {
        return golonganBaru;
    }

    public void setGolonganBaru(String golonganBaru) {
        this.golonganBaru = golonganBaru;
    }

    public String getTmtSkBaru() {
        return tmtSkBaru;
    }

    public void setTmtSkBaru(String tmtSkBaru) {
        this.tmtSkBaru = tmtSkBaru;
    }

    public String getMkTahunBaru() {
        return mkTahunBaru;
    }

    public void setMkTahunBaru(String mkTahunBaru) {
        this.mkTahunBaru = mkTahunBaru;
    }

    public String getMkBulanBaru() {
        return mkBulanBaru;
    }

    public void setMkBulanBaru(String mkBulanBaru) {
        this.mkBulanBaru = mkBulanBaru;
    }

    public String getKreditBaru() {
        return kreditBaru;
    }

    public void setKreditBaru(String kreditBaru) {
        this.kreditBaru = kreditBaru;
    }

    public String getNoNotaBaru() {
        return noNotaBaru;
    }

    public void setNoNotaBaru(String noNotaBaru) {
        this.noNotaBaru = noNotaBaru;
    }

    public String getTglNotaBaru() {
        return tglNotaBaru;
    }

    public void setTglNotaBaru(String tglNotaBaru) {
        this.tglNotaBaru = tglNotaBaru;
    }

    public String getAlasanTms() {
        return alasanTms;
    }

    public void setAlasanTms(String alasanTms) {
        this.alasanTms = alasanTms;
    }

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKodesatker() {
        return kodesatker;
    }

    public void setKodesatker(String kodesatker) {
        this.kodesatker = kodesatker;
    }

    public String getStatusBerkas() {
        return statusBerkas;
    }

    public void setStatusBerkas(String statusBerkas) {
        this.statusBerkas = statusBerkas;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getJenisKPBaru() {
        return jenisKPBaru;
    }

    public void setJenisKPBaru(String jenisKPBaru) { this.jenisKPBaru = jenisKPBaru; }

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

    public String getTmtSkLama() {
        return tmtSkLama;
    }

    public void setTmtSkLama(String tmtSkLama) {
        this.tmtSkLama = tmtSkLama;
    }

    public SatuanKerja getSatuanKerja() { return satuanKerja; }

    public void setSatuanKerja(SatuanKerja satuanKerja) { this.satuanKerja = satuanKerja; }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null. The values of
        // id, alasanTms, ket and statusBerkas appear without quotes, the rest are wrapped in
        // single quotes, and satuanKerja is not printed. For example, id "7" with nama null gives
        // UsulanDetail{id=7, ..., nama='null', ...}.
        return "UsulanDetail{" +
                "id=" + id +
                ", nip='" + nip + '\'' +
                ", nama='" + nama + '\'' +
                ", noSkBaru='" + noSkBaru + '\'' +
                ", tglSkBaru='" + tglSkBaru + '\'' +
                ", gajiPokokBaru='" + gajiPokokBaru + '\'' +
                ", golonganBaru='" + golonganBaru + '\'' +
                ", tmtSkBaru='" + tmtSkBaru + '\'' +
                ", mkTahunBaru='" + mkTahunBaru + '\'' +
                ", mkBulanBaru='" + mkBulanBaru + '\'' +
                ", kreditBaru='" + kreditBaru + '\'' +
                ", jenisKpBaru='" + jenisKPBaru + '\'' +
                ", noNotaBaru='" + noNotaBaru + '\'' +
                ", tglNotaBaru='" + tglNotaBaru + '\'' +
                ", alasanTms=" + alasanTms +
                ", ket=" + ket +
                ", updatedAt='" + updatedAt + '\'' +
                ", status='" + status + '\'' +
                ", kodesatker='" + kodesatker + '\'' +
                ", statusBerkas=" + statusBerkas +
                ", periode='" + periode + '\'' +
                '}';
    }
}
