/*
 * Mirrors one JSON object through Gson, binding each snake_case key to the String field named in
 * its @SerializedName. Parsing works by reflection on the fields, so the getters and setters serve
 * only the rest of the app. Every value, including dates, timestamps and counts, stays as raw
 * text. A missing key or JSON null leaves the field null, and toString dumps every field for
 * logging.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mutable bean with only the implicit no-argument constructor. Gson creates it and then assigns
 * fields one by one, so no rule holds across fields.
 */
public class RiwayatPangkatModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no_sk")
    @Expose
    private String noSk;
    @SerializedName("tanggal_sk")
    @Expose
    private String tanggalSk;
    @SerializedName("tmt_sk")
    @Expose
    private String tmtSk;
    /**
     * no_nota/tanggal_nota and no_stlud/tanggal_stlud follow the same number-plus-date pairing as
     * no_sk/tanggal_sk. Nothing ties a number to its date, so either half may be absent while the
     * other is set.
     */
    @SerializedName("no_nota")
    @Expose
    private String noNota;
    @SerializedName("tanggal_nota")
    @Expose
    private String tanggalNota;
    @SerializedName("no_stlud")
    @Expose
    private String noStlud;
    @SerializedName("tanggal_stlud")
    @Expose
    private String tanggalStlud;
    @SerializedName("pegawai_id")
    @Expose
    private String pegawaiId;
    /**
     * jenis_kenaikan_id, golongan_id and pejabat_penetap_id are bound separately from the
     * jenis_kenaikan, golongan and pejabat_penetap keys at the end. The class never checks that
     * each pair agrees.
     */
    @SerializedName("jenis_kenaikan_id")
    @Expose
    private String jenisKenaikanId;
    @SerializedName("golongan_id")
    @Expose
    private String golonganId;
    @SerializedName("pejabat_penetap_id")
    @Expose
    private String pejabatPenetapId;
    @SerializedName("tanggal_sumpah")
    @Expose
    private String tanggalSumpah;
    /**
     * masa_kerja and masa_kerja_bl are two separate keys. If the JSON sends them as numbers, Gson
     * stores their text, so 12 becomes "12", and any arithmetic combining them is left to callers.
     */
    @SerializedName("masa_kerja")
    @Expose
    private String masaKerja;
    @SerializedName("masa_kerja_bl")
    @Expose
    private String masaKerjaBl;
    /**
     * angka_kredit is likewise text. A decimal such as 12.5 keeps whatever digits the JSON
     * carried, with no rounding here.
     */
    @SerializedName("angka_kredit")
    @Expose
    private String angkaKredit;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * image and image_sumpah are independent keys that hold raw values only; nothing here resolves
     * them to a file or address.
     */
    @SerializedName("image_sumpah")
    @Expose
    private String imageSumpah;
    /**
     * created_at and updated_at are kept as unparsed text, so their time zone and format depend
     * entirely on what the JSON sends.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("golongan")
    @Expose
    private String golongan;
    /**
     * pangkat has no *_id companion in this class, unlike golongan; it holds just whatever text
     * the key carries.
     */
    @SerializedName("pangkat")
    @Expose
    private String pangkat;
    @SerializedName("jenis_kenaikan")
    @Expose
    private String jenisKenaikan;
    @SerializedName("pejabat_penetap")
    @Expose
    private String pejabatPenetap;

    /**
     * All accessors below read or write one field directly, with no checks, trimming or copying.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoSk() {
        return noSk;
    }

    public void setNoSk(String noSk) {
        this.noSk = noSk;
    }

    public String getTanggalSk() {
        return tanggalSk;
    }

    public void setTanggalSk(String tanggalSk) {
        this.tanggalSk = tanggalSk;
    }

    public String getTmtSk() {
        return tmtSk;
    }

    public void setTmtSk(String tmtSk) {
        this.tmtSk = tmtSk;
    }

    public String getNoNota() {
        return noNota;
    }

    public void setNoNota(String noNota) {
        this.noNota = noNota;
    }

    public String getTanggalNota() {
        return tanggalNota;
    }

    public void setTanggalNota(String tanggalNota) {
        this.tanggalNota = tanggalNota;
    }

    public String getNoStlud() {
        return noStlud;
    }

    public void setNoStlud(String noStlud) {
        this.noStlud = noStlud;
    }

    public String getTanggalStlud() {
        return tanggalStlud;
    }

    public void setTanggalStlud(String tanggalStlud) {
        this.tanggalStlud = tanggalStlud;
    }

    public String getPegawaiId() {
        return pegawaiId;
    }

    public void setPegawaiId(String pegawaiId) {
        this.pegawaiId = pegawaiId;
    }

    public String getJenisKenaikanId() {
        return jenisKenaikanId;
    }

    public void setJenisKenaikanId(String jenisKenaikanId) {
        this.jenisKenaikanId = jenisKenaikanId;
    }

    public String getGolonganId() {
        return golonganId;
    }

    public void setGolonganId(String golonganId) {
        this.golonganId = golonganId;
    }

    public String getPejabatPenetapId() {
        return pejabatPenetapId;
    }

    public void setPejabatPenetapId(String pejabatPenetapId) {
        this.pejabatPenetapId = pejabatPenetapId;
    }

    public String getTanggalSumpah() {
        return tanggalSumpah;
    }

    public void setTanggalSumpah(String tanggalSumpah) {
        this.tanggalSumpah = tanggalSumpah;
    }

    public String getMasaKerja() {
        return masaKerja;
    }

    public void setMasaKerja(String masaKerja) {
        this.masaKerja = masaKerja;
    }

    public String getMasaKerjaBl() {
        return masaKerjaBl;
    }

    public void setMasaKerjaBl(String masaKerjaBl) {
        this.masaKerjaBl = masaKerjaBl;
    }

    public String getAngkaKredit() {
        return angkaKredit;
    }

    public void setAngkaKredit(String angkaKredit) {
        this.angkaKredit = angkaKredit;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageSumpah() {
        return imageSumpah;
    }

    public void setImageSumpah(String imageSumpah) {
        this.imageSumpah = imageSumpah;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getGolongan() {
        return golongan;
    }

    public void setGolongan(String golongan) {
        this.golongan = golongan;
    }

    public String getPangkat() {
        return pangkat;
    }

    public void setPangkat(String pangkat) {
        this.pangkat = pangkat;
    }

    public String getJenisKenaikan() {
        return jenisKenaikan;
    }

    public void setJenisKenaikan(String jenisKenaikan) {
        this.jenisKenaikan = jenisKenaikan;
    }

    public String getPejabatPenetap() {
        return pejabatPenetap;
    }

    public void setPejabatPenetap(String pejabatPenetap) {
        this.pejabatPenetap = pejabatPenetap;
    }

    /**
     * Builds the dump in declaration order, with each value in single quotes. A null prints as
     * 'null', so an object with only id "3" and pangkat "x" set prints id='3', noSk='null', ...,
     * pangkat='x', .... A new field must be appended here by hand to appear.
     */
    @Override
    public String toString() {
        return "RiwayatPangkatModel{" +
                "id='" + id + '\'' +
                ", noSk='" + noSk + '\'' +
                ", tanggalSk='" + tanggalSk + '\'' +
                ", tmtSk='" + tmtSk + '\'' +
                ", noNota='" + noNota + '\'' +
                ", tanggalNota='" + tanggalNota + '\'' +
                ", noStlud='" + noStlud + '\'' +
                ", tanggalStlud='" + tanggalStlud + '\'' +
                ", pegawaiId='" + pegawaiId + '\'' +
                ", jenisKenaikanId='" + jenisKenaikanId + '\'' +
                ", golonganId='" + golonganId + '\'' +
                ", pejabatPenetapId='" + pejabatPenetapId + '\'' +
                ", tanggalSumpah='" + tanggalSumpah + '\'' +
                ", masaKerja='" + masaKerja + '\'' +
                ", masaKerjaBl='" + masaKerjaBl + '\'' +
                ", angkaKredit='" + angkaKredit + '\'' +
                ", image='" + image + '\'' +
                ", imageSumpah='" + imageSumpah + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", golongan='" + golongan + '\'' +
                ", pangkat='" + pangkat + '\'' +
                ", jenisKenaikan='" + jenisKenaikan + '\'' +
                ", pejabatPenetap='" + pejabatPenetap + '\'' +
                '}';
    }
}
