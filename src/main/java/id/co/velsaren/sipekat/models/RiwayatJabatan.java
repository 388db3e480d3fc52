/*
 * Holds one JSON object read through Gson, with every key bound to a String field by its
 * @SerializedName value. Gson fills the fields by reflection, so the getters and setters serve the
 * rest of the app and play no part in parsing. A key that is absent, or sent as JSON null, leaves
 * its field null, and nothing checks or converts any value. toString prints every field in
 * declaration order for logging.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable bean with no constructor of its own. Gson and callers both create it through the
 * implicit no-argument constructor and then fill it field by field, so no rule holds across
 * fields.
 */
public class RiwayatJabatan {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no_sk")
    @Expose
    private String noSk;
    /**
     * Dates such as this one are kept as the raw text from the JSON. No format is parsed or
     * enforced, so any sorting or comparing must happen in the caller after it parses the text.
     */
    @SerializedName("tanggal_sk")
    @Expose
    private String tanggalSk;
    @SerializedName("tmt_sk")
    @Expose
    private String tmtSk;
    @SerializedName("tmt_eselon")
    @Expose
    private String tmtEselon;
    @SerializedName("pegawai_id")
    @Expose
    private String pegawaiId;
    /**
     * jabatan_id, satuan_kerja_id, eselon_id and pejabat_penetap_id each have a matching key
     * further down (nama_jabatan, satuan_kerja, eselon, pejabat_penetap), bound to its own field.
     * The class neither links nor cross-checks the two, so either one can be null or out of step
     * with the other.
     */
    @SerializedName("jabatan_id")
    @Expose
    private String jabatanId;
    @SerializedName("satuan_kerja_id")
    @Expose
    private String satuanKerjaId;
    @SerializedName("eselon_id")
    @Expose
    private String eselonId;
    @SerializedName("pejabat_penetap_id")
    @Expose
    private String pejabatPenetapId;
    @SerializedName("judul_jabatan")
    @Expose
    private String judulJabatan;
    /**
     * tunjangan and kredit are Strings even when the JSON sends a number. Gson's String adapter
     * reads a numeric token as its text, so 1500000 arrives as "1500000", and callers must parse
     * it themselves.
     */
    @SerializedName("tunjangan")
    @Expose
    private String tunjangan;
    @SerializedName("kredit")
    @Expose
    private String kredit;
    @SerializedName("no_pelantikan")
    @Expose
    private String noPelantikan;
    @SerializedName("tanggal_pelantikan")
    @Expose
    private String tanggalPelantikan;
    @SerializedName("kelas_jabatan")
    @Expose
    private String kelasJabatan;
    @SerializedName("bidang_studi")
    @Expose
    private String bidangStudi;
    /**
     * Only the raw value of the image key is held; nothing here builds a full address from it or
     * loads a file.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("eselon")
    @Expose
    private String eselon;
    @SerializedName("parent_kode")
    @Expose
    private String parentKode;
    @SerializedName("nama_jabatan")
    @Expose
    private String namaJabatan;
    @SerializedName("satuan_kerja")
    @Expose
    private String satuanKerja;
    @SerializedName("pejabat_penetap")
    @Expose
    private String pejabatPenetap;
    @SerializedName("nip")
    @Expose
    private String nip;
    @SerializedName("nama_lengkap")
    @Expose
    private String namaLengkap;
    @SerializedName("gelar_depan")
    @Expose
    private String gelarDepan;
    @SerializedName("gelar_belakang")
    @Expose
    private String gelarBelakang;
    /**
     * satuan_kerja_lama sits beside satuan_kerja as a separate key, and setting one never updates
     * the other.
     */
    @SerializedName("satuan_kerja_lama")
    @Expose
    private String satuanKerjaLama;

    /**
     * Every accessor below reads or writes exactly one field, with no validation or copying, so a
     * null or empty string passes straight through. A setter changes only this object.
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

    public String getTmtEselon() {
        return tmtEselon;
    }

    public void setTmtEselon(String tmtEselon) {
        this.tmtEselon = tmtEselon;
    }

    public String getPegawaiId() {
        return pegawaiId;
    }

    public void setPegawaiId(String pegawaiId) {
        this.pegawaiId = pegawaiId;
    }

    public String getJabatanId() {
        return jabatanId;
    }

    public void setJabatanId(String jabatanId) {
        this.jabatanId = jabatanId;
    }

    public String getSatuanKerjaId() {
        return satuanKerjaId;
    }

    public void setSatuanKerjaId(String satuanKerjaId) {
        this.satuanKerjaId = satuanKerjaId;
    }

    public String getEselonId() {
        return eselonId;
    }

    public void setEselonId(String eselonId) {
        this.eselonId = eselonId;
    }

    public String getPejabatPenetapId() {
        return pejabatPenetapId;
    }

    public void setPejabatPenetapId(String pejabatPenetapId) {
        this.pejabatPenetapId = pejabatPenetapId;
    }

    public String getJudulJabatan() {
        return judulJabatan;
    }

    public void setJudulJabatan(String judulJabatan) {
        this.judulJabatan = judulJabatan;
    }

    public String getTunjangan() {
        return tunjangan;
    }

    public void setTunjangan(String tunjangan) {
        this.tunjangan = tunjangan;
    }

    public String getKredit() {
        return kredit;
    }

    public void setKredit(String kredit) {
        this.kredit = kredit;
    }

    public String getNoPelantikan() {
        return noPelantikan;
    }

    public void setNoPelantikan(String noPelantikan) {
        this.noPelantikan = noPelantikan;
    }

    public String getTanggalPelantikan() {
        return tanggalPelantikan;
    }

    public void setTanggalPelantikan(String tanggalPelantikan) {
        this.tanggalPelantikan = tanggalPelantikan;
    }

    public String getKelasJabatan() {
        return kelasJabatan;
    }

    public void setKelasJabatan(String kelasJabatan) {
        this.kelasJabatan = kelasJabatan;
    }

    public String getBidangStudi() {
        return bidangStudi;
    }

    public void setBidangStudi(String bidangStudi) {
        this.bidangStudi = bidangStudi;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEselon() {
        return eselon;
    }

    public void setEselon(String eselon) {
        this.eselon = eselon;
    }

    public String getParentKode() {
        return parentKode;
    }

    public void setParentKode(String parentKode) {
        this.parentKode = parentKode;
    }

    public String getNamaJabatan() {
        return namaJabatan;
    }

    public void setNamaJabatan(String namaJabatan) {
        this.namaJabatan = namaJabatan;
    }

    public String getSatuanKerja() {
        return satuanKerja;
    }

    public void setSatuanKerja(String satuanKerja) {
        this.satuanKerja = satuanKerja;
    }

    public String getPejabatPenetap() {
        return pejabatPenetap;
    }

    public void setPejabatPenetap(String pejabatPenetap) {
        this.pejabatPenetap = pejabatPenetap;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNamaLengkap() {
        return namaLengkap;
    }

    public void setNamaLengkap(String namaLengkap) {
        this.namaLengkap = namaLengkap;
    }

    public String getGelarDepan() {
        return gelarDepan;
    }

    public void setGelarDepan(String gelarDepan) {
        this.gelarDepan = gelarDepan;
    }

    public String getGelarBelakang() {
        return gelarBelakang;
    }

    public void setGelarBelakang(String gelarBelakang) {
        this.gelarBelakang = gelarBelakang;
    }

    public String getSatuanKerjaLama() {
        return satuanKerjaLama;
    }

    public void setSatuanKerjaLama(String satuanKerjaLama) {
        this.satuanKerjaLama = satuanKerjaLama;
    }

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes. A null field
     * prints as the text null, so an object with id "7" and no_sk missing gives
     * RiwayatJabatan{id='7', noSk='null', ...}. Quotes inside values are not escaped. A new field
     * must also get a line here, or it will be left out of the output.
     */
    @Override
    public String toString() {
        return "RiwayatJabatan{" +
                "id='" + id + '\'' +
                ", noSk='" + noSk + '\'' +
                ", tanggalSk='" + tanggalSk + '\'' +
                ", tmtSk='" + tmtSk + '\'' +
                ", tmtEselon='" + tmtEselon + '\'' +
                ", pegawaiId='" + pegawaiId + '\'' +
                ", jabatanId='" + jabatanId + '\'' +
                ", satuanKerjaId='" + satuanKerjaId + '\'' +
                ", eselonId='" + eselonId + '\'' +
                ", pejabatPenetapId='" + pejabatPenetapId + '\'' +
                ", judulJabatan='" + judulJabatan + '\'' +
                ", tunjangan='" + tunjangan + '\'' +
                ", kredit='" + kredit + '\'' +
                ", noPelantikan='" + noPelantikan + '\'' +
                ", tanggalPelantikan='" + tanggalPelantikan + '\'' +
                ", kelasJabatan='" + kelasJabatan + '\'' +
                ", bidangStudi='" + bidangStudi + '\'' +
                ", image='" + image + '\'' +
                ", eselon='" + eselon + '\'' +
                ", parentKode='" + parentKode + '\'' +
                ", namaJabatan='" + namaJabatan + '\'' +
                ", satuanKerja='" + satuanKerja + '\'' +
                ", pejabatPenetap='" + pejabatPenetap + '\'' +
                ", nip='" + nip + '\'' +
                ", namaLengkap='" + namaLengkap + '\'' +
                ", gelarDepan='" + gelarDepan + '\'' +
                ", gelarBelakang='" + gelarBelakang + '\'' +
                ", satuanKerjaLama='" + satuanKerjaLama + '\'' +
                '}';
    }
}
