package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rank with its grade; name is the label the spinner shows.
 */
public class PangkatGolongan {
    @Expose
    @SerializedName("nama")
    private String name;

    /**
     * pangkat and golongan arrive as separate strings alongside the display name.
     */
    @Expose
    @SerializedName("pangkat")
    private String pangkat;

    @Expose
    @SerializedName("golongan")
    private String golongan;

    public String getName() {
        return name;
    }

    public String getPangkat() {
        return pangkat;
    }

    public String getGolongan() {
        return golongan;
    }
}
