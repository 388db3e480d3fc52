package com.velsaren.absensi_jember.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every attendance API answer: a non-empty message is an error, data the payload.
 */
public class WrapperResponse<T> {
    @SerializedName("message")
    private String message;
    /**
     * The type of data is fixed per endpoint through T. Callers check message first, as
     * FaceRecognizerActivity does.
     */
    @SerializedName("data")
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
