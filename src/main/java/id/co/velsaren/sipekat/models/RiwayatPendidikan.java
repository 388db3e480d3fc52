/*
 * Holds one JSON object bound through Gson, with each key mapped to a String field by
 * @SerializedName and filled by reflection. Nothing validates or converts values: missing keys or
 * JSON null leave the field null, and numbers or booleans arrive as their text. toString prints
 * all fields for logging.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, and instances are filled field by field,
 * whether by Gson or by the setters.
 */
public class RiwayatPendidikan {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no_sttb")
    @Expose
    private String noSttb;
    @SerializedName("tanggal_sttb")
    @Expose
    private String tanggalSttb;
    @SerializedName("lembaga")
    @Expose
    private String lembaga;
    @SerializedName("jurusan")
    @Expose
    private String jurusan;
    @SerializedName("nama_kepala")
    @Expose
    private String namaKepala;
    /**
     * diakui and saat_cpns are Strings, so if the JSON sends true or 1 the field holds "true" or
     * "1". No boolean conversion happens here, so callers must decide how to read them.
     */
    @SerializedName("diakui")
    @Expose
    private String diakui;
    @SerializedName("saat_cpns")
    @Expose
    private String saatCpns;
    /**
     * gelar_depan and gelar_belakang are separate keys here, independent of the fields with the
     * same keys in RiwayatJabatan; the two classes never share or copy values.
     */
    @SerializedName("gelar_depan")
    @Expose
    private String gelarDepan;
    @SerializedName("gelar_belakang")
    @Expose
    private String gelarBelakang;
    @SerializedName("pegawai_id")
    @Expose
    private String pegawaiId;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * tingkat_pendidikan_id and tingkat_pendidikan are bound separately, and jurusan sits apart
     * from nama_jurusan; no code keeps either pair in step.
     */
    @SerializedName("tingkat_pendidikan_id")
    @Expose
    private String tingkatPendidikanId;
    @SerializedName("tingkat_pendidikan")
    @Expose
    private String tingkatPendidikan;
    @SerializedName("nama_jurusan")
    @Expose
    private String namaJurusan;

    /**
     * Accessors are one-line reads and writes with no validation, so null and empty strings pass
     * through unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoSttb() {
        return noSttb;
    }

    public void setNoSttb(String noSttb) {
        this.noSttb = noSttb;
    }

    public String getTanggalSttb() {
        return tanggalSttb;
    }

    public void setTanggalSttb(String tanggalSttb) {
        this.tanggalSttb = tanggalSttb;
    }

    public String getLembaga() {
        return lembaga;
    }

    public void setLembaga(String lembaga) {
        this.lembaga = lembaga;
    }

    public String getJurusan() {
        return jurusan;
    }

    public void setJurusan(String jurusan) {
        this.jurusan = jurusan;
    }

    public String getNamaKepala() {
        return namaKepala;
    }

    public void setNamaKepala(String namaKepala) {
        this.namaKepala = namaKepala;
    }

    public String getDiakui() {
        return diakui;
    }

    public void setDiakui(String diakui) {
        this.diakui = diakui;
    }

    public String getSaatCpns() {
        return saatCpns;
    }

    public void setSaatCpns(String saatCpns) {
        this.saatCpns = saatCpns;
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

    public String getPegawaiId() {
        return pegawaiId;
    }

    public void setPegawaiId(String pegawaiId) {
        this.pegawaiId = pegawaiId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTingkatPendidikanId() {
        return tingkatPendidikanId;
    }

    public void setTingkatPendidikanId(String tingkatPendidikanId) {
        this.tingkatPendidikanId = tingkatPendidikanId;
    }

    public String getTingkatPendidikan() {
        return tingkatPendidikan;
    }

    public void setTingkatPendidikan(String tingkatPendidikan) {
        this.tingkatPendidikan = tingkatPendidikan;
    }

    public String getNamaJurusan() {
        return namaJurusan;
    }

    public void setNamaJurusan(String namaJurusan) {
        this.namaJurusan = namaJurusan;
    }

    /**
     * Lists every field in declaration order inside single quotes, and a null shows as 'null'. For
     * example, an object with only lembaga "A" set gives RiwayatPendidikan{id='null',
     * noSttb='null', tanggalSttb='null', lembaga='A', ...}. Values are not escaped.
     */
    @Override
    public String toString() {
        return "RiwayatPendidikan{" +
                "id='" + id + '\'' +
                ", noSttb='" + noSttb + '\'' +
                ", tanggalSttb='" + tanggalSttb + '\'' +
                ", lembaga='" + lembaga + '\'' +
                ", jurusan='" + jurusan + '\'' +
                ", namaKepala='" + namaKepala + '\'' +
                ", diakui='" + diakui + '\'' +
                ", saatCpns='" + saatCpns + '\'' +
                ", gelarDepan='" + gelarDepan + '\'' +
                ", gelarBelakang='" + gelarBelakang + '\'' +
                ", pegawaiId='" + pegawaiId + '\'' +
                ", image='" + image + '\'' +
                ", tingkatPendidikanId='" + tingkatPendidikanId + '\'' +
                ", tingkatPendidikan='" + tingkatPendidikan + '\'' +
                ", namaJurusan='" + namaJurusan + '\'' +
                '}';
    }
}
