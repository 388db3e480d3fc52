package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the reference-list endpoints: error tells failure, message says why, data holds the
 * rows.
 */
public class ResponseList<T> {
    @Expose
    @SerializedName("error")
    private boolean error;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<T> list;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getList() {
        return list;
    }
}
