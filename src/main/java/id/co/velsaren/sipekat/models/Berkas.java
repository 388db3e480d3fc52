/*
 * Carries one document entry, as mapped from JSON by Gson, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must visit the fields in
 * the same order, because a Parcel holds values by position, not by name. CREATOR is what the
 * platform calls to rebuild single instances and arrays on the receiving side.
 */
package id.co.velsaren.sipekat.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Berkas implements Parcelable {
    /**
     * The platform finds this field by name through reflection, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<Berkas> CREATOR = new Creator<Berkas>() {
        @Override
        public Berkas createFromParcel(Parcel in) {
            return new Berkas(in);
        }

        @Override
        public Berkas[] newArray(int size) {
            return new Berkas[size];
        }
    };
    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation.
     * SerializedName maps each snake_case JSON key to its field, for example wajib_upload to
     * wajibUpload.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("nama")
    private String nama;
    @Expose
    @SerializedName("keterangan")
    private String keterangan;
    @Expose
    @SerializedName("wajib_upload")
    private boolean wajibUpload;
    @Expose
    @SerializedName("kolom_tambahan")
    private String kolomTambahan;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("file")
    private String fileurl;

    @Expose
    @SerializedName("nip")
    private String nip;

    @Expose
    @SerializedName("id_sipekat")
    private String idSipekat;

    @Expose
    @SerializedName("id_kelengkapan")
    private String idKelengkapan;

    @Expose
    @SerializedName("tmt_sk")
    private String tmtSK;

    @Expose
    @SerializedName("flag_optional")
    private String flagOptional;

    /**
     * Sets only these three fields; the rest stay null and wajibUpload stays false.
     */
    public Berkas(String nama, String keterangan, String status) {
        this.nama = nama;
        this.keterangan = keterangan;
        this.status = status;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on only one side
     * would shift every later value into the wrong field.
     */
    protected Berkas(Parcel in) {
        id = in.readString();
        nama = in.readString();
        keterangan = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        wajibUpload = in.readByte() != 0;
        kolomTambahan = in.readString();
        // fileurl comes before status here, as it does in writeToParcel, even though status is
        // declared first.
        fileurl = in.readString();
        status = in.readString();
        nip = in.readString();
        idSipekat = in.readString();
        idKelengkapan = in.readString();
        tmtSK = in.readString();
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getIdSipekat() {
        return idSipekat;
    }

    public void setIdSipekat(String idSipekat) {
        this.idSipekat = idSipekat;
    }

    public String getIdKelengkapan() {
        return idKelengkapan;
    }

    public void setIdKelengkapan(String idKelengkapan) {
        this.idKelengkapan = idKelengkapan;
    }

    public String getTmtSK() {
        return tmtSK;
    }

    public void setTmtSK(String tmtSK) {
        this.tmtSK = tmtSK;
    }

    public boolean isWajibUpload() {
        return wajibUpload;
    }

    public void setWajibUpload(boolean wajibUpload) {
        this.wajibUpload = wajibUpload;
    }

    public String getKolomTambahan() {
        return kolomTambahan;
    }

    public void setKolomTambahan(String kolomTambahan) {
        this.kolomTambahan = kolomTambahan;
    }

    public String getFlagOptional() {
        return flagOptional;
    }

    public void setFlagOptional(String flagOptional) {
        this.flagOptional = flagOptional;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nama);
        dest.writeString(keterangan);
        // The flag is stored as byte 1 or 0 and decoded by the nonzero test in the Parcel
        // constructor.
        dest.writeByte((byte) (wajibUpload ? 1 : 0));
        dest.writeString(kolomTambahan);
        dest.writeString(fileurl);
        dest.writeString(status);
        dest.writeString(nip);
        dest.writeString(idSipekat);
        dest.writeString(idKelengkapan);
        dest.writeString(tmtSK);
    }
}
