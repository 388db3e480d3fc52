/*
 * Plain holder for one notification, filled by Gson from JSON or built directly through the
 * two-argument constructor.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifikasi {
    /**
     * The field names differ from the JSON keys: "pesan" fills content and "created" fills
     * fulldate.
     */
    @Expose
    @SerializedName("pesan")
    private String content;
    @Expose
    @SerializedName("created")
    private String fulldate;

    public Notifikasi(String content, String fulldate) {
        this.content = content;
        this.fulldate = fulldate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFulldate() {
        return fulldate;
    }

    public void setFulldate(String fulldate) {
        this.fulldate = fulldate;
    }
}
