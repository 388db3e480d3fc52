/*
 * Holds one salary-history record decoded from JSON by Gson, with each field bound to its
 * snake_case key through SerializedName. Several values come in pairs of an id and a display text,
 * such as golonganId with golongan and pejabatPenetapId with pejabatPenetap, and both halves are
 * kept exactly as received. No constructor is declared, so Gson relies on the implicit no-argument
 * one. The only behavior is toString, which prints every field in declaration order.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiwayatGaji {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("no_sk")
    private String noSk;

    /**
     * tanggalSk and tmtSk are plain strings; no date format is enforced or parsed here.
     */
    @Expose
    @SerializedName("tanggal_sk")
    private String tanggalSk;

    @Expose
    @SerializedName("tmt_sk")
    private String tmtSk;

    /**
     * A boxed Integer, so a missing masa_kerja stays null rather than 0. Unboxing a null value
     * into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("masa_kerja")
    private Integer masaKerja;

    @Expose
    @SerializedName("pegawai_id")
    private String pegawaiId;

    @Expose
    @SerializedName("golongan_id")
    private String golonganId;

    /**
     * Holds whatever string the server sends; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("jenis_kenaikan_id")
    private String jenisKenaikanId;

    @Expose
    @SerializedName("pejabat_penetap_id")
    private String pejabatPenetapId;

    /**
     * Salary is kept as a String, so no numeric parsing or rounding happens here: a value such as
     * "3000000" comes back exactly as received.
     */
    @Expose
    @SerializedName("gaji_pokok")
    private String gajiPokok;

    @Expose
    @SerializedName("golongan")
    private String golongan;

    @Expose
    @SerializedName("pangkat")
    private String pangkat;

    @Expose
    @SerializedName("jenis_kenaikan")
    private String jenisKenaikan;

    @Expose
    @SerializedName("pejabat_penetap")
    private String pejabatPenetap;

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

    public Integer getMasaKerja() {
        return masaKerja;
    }

    public void setMasaKerja(Integer masaKerja) {
        this.masaKerja = masaKerja;
    }

    public String getPegawaiId() {
        return pegawaiId;
    }

    public void setPegawaiId(String pegawaiId) {
        this.pegawaiId = pegawaiId;
    }

    public String getGolonganId() {
        return golonganId;
    }

    public void setGolonganId(String golonganId) {
        this.golonganId = golonganId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJenisKenaikanId() {
        return jenisKenaikanId;
    }

    public void setJenisKenaikanId(String jenisKenaikanId) {
        this.jenisKenaikanId = jenisKenaikanId;
    }

    public String getPejabatPenetapId() {
        return pejabatPenetapId;
    }

    public void setPejabatPenetapId(String pejabatPenetapId) {
        this.pejabatPenetapId = pejabatPenetapId;
    }

    public String getGajiPokok() {
        return gajiPokok;
    }

    public void setGajiPokok(String gajiPokok) {
        this.gajiPokok = gajiPokok;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and masaKerja is printed bare, while null
        // fields print as the word null. For example, id "7", a null noSk and masaKerja 3 give
        // RiwayatGaji{id='7', noSk='null', ..., masaKerja=3, ...}.
        return "RiwayatGaji{" +
                "id='" + id + '\'' +
                ", noSk='" + noSk + '\'' +
                ", tanggalSk='" + tanggalSk + '\'' +
                ", tmtSk='" + tmtSk + '\'' +
                ", masaKerja=" + masaKerja +
                ", pegawaiId='" + pegawaiId + '\'' +
                ", golonganId='" + golonganId + '\'' +
                ", image='" + image + '\'' +
                ", jenisKenaikanId='" + jenisKenaikanId + '\'' +
                ", pejabatPenetapId='" + pejabatPenetapId + '\'' +
                ", gajiPokok='" + gajiPokok + '\'' +
                ", golongan='" + golongan + '\'' +
                ", pangkat='" + pangkat + '\'' +
                ", jenisKenaikan='" + jenisKenaikan + '\'' +
                ", pejabatPenetap='" + pejabatPenetap + '\'' +
                '}';
    }
}
