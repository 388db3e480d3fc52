/*
 * Holds one complaint thread message as decoded from JSON by Gson, with each field bound to its
 * snake_case key through SerializedName. No constructor is declared, so Gson creates instances
 * through the implicit no-argument constructor and fills the fields by reflection. Keys missing
 * from the JSON leave their fields null. Ids and timestamps arrive as strings and stay that way;
 * nothing here parses them.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chat {
    /**
     * Gson reads a JSON number into a String field as its text, so numeric and text ids decode
     * alike.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("pegawai_id")
    private String pegawaiId;

    @Expose
    @SerializedName("judul")
    private String judul;

    @Expose
    @SerializedName("komplain")
    private String komplain;

    /**
     * A boxed Integer rather than int, so a missing or null flag_komplain stays null instead of
     * becoming 0. Unboxing it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("flag_komplain")
    private Integer flagKomplain;

    /**
     * Unlike flagKomplain, this flag is a String, so a numeric JSON value arrives in its text
     * form.
     */
    @Expose
    @SerializedName("flag_balasan")
    private String flagBalasan;

    @Expose
    @SerializedName("attachment")
    private String attachment;

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    /**
     * created_at and created_date are separate JSON keys kept in two fields, and nothing here
     * links them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPegawaiId() {
        return pegawaiId;
    }

    public void setPegawaiId(String pegawaiId) {
        this.pegawaiId = pegawaiId;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getKomplain() {
        return komplain;
    }

    public void setKomplain(String komplain) {
        this.komplain = komplain;
    }

    public Integer getFlagKomplain() {
        return flagKomplain;
    }

    public void setFlagKomplain(Integer flagKomplain) {
        this.flagKomplain = flagKomplain;
    }

    public String getFlagBalasan() {
        return flagBalasan;
    }

    public void setFlagBalasan(String flagBalasan) {
        this.flagBalasan = flagBalasan;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
