package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the reference-list endpoints: error tells failure, message says why, data holds the
 * rows.
 */
public class ResponseList<T> extends ResponseModel {
    /**
     * Gson fills this from the "data" key of the answer.
     */
    @Expose
    @SerializedName("data")
    private List<T> list;

    /**
     * Null when the answer has no "data" key, so check isError() before reading the rows.
     */
    public List<T> getList() {
        return list;
    }
}
