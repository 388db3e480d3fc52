package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the document upload, and the base of the other answers: error tells failure and
 * message says why.
 */
public class ResponseModel {
    /**
     * A missing "error" key leaves this false, so an answer without it reads as success.
     */
    @Expose
    @SerializedName("error")
    private boolean error;

    @Expose
    @SerializedName("message")
    private String message;

    public boolean isError() {
        return error;
    }

    /**
     * Null when the answer has no "message" key.
     */
    public String getMessage() {
        return message;
    }
}
