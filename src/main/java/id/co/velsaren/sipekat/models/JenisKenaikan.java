package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One kind of rank promotion; name is what the spinner shows and what the proposal stores.
 */
public class JenisKenaikan {
    /**
     * Read from the JSON key nama and returned unchanged by getName.
     */
    @Expose
    @SerializedName("nama")
    private String name;

    public String getName() {
        return name;
    }
}
