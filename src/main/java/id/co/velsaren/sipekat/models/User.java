/*
 * Holds the login answer as Gson reads it: each exposed field is filled from the JSON key named in
 * its SerializedName, and each getter returns its field as read. A key the answer lacks leaves
 * that field null, which is how a failed login shows up, with only message set.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login answer: a known nip with the right password fills the employee fields;
 * otherwise only message is set.
 */
public class User {
    @Expose
    @SerializedName("nip")
    private String nip;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("nama")
    private String name;

    @Expose
    @SerializedName("mesin_id")
    private String mesinId;

    @Expose
    @SerializedName("satker_id")
    private String satkerId;

    @Expose
    @SerializedName("satker_mesin_id")
    private String satkerMesinId;

    /**
     * face_dataset comes in as one string, and getFaceDataset returns it as it was read.
     */
    @Expose
    @SerializedName("face_dataset")
    private String faceDataset;

    public String getNip() {
        return nip;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getMesinId() {
        return mesinId;
    }

    public String getSatkerId() {
        return satkerId;
    }

    public String getSatkerMesinId() {
        return satkerMesinId;
    }

    public String getFaceDataset() {
        return faceDataset;
    }
}
