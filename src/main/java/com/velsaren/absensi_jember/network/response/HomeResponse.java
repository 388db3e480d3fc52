/*
 * Gson response holder with one field, read from the JSON key user_id.
 */
package com.velsaren.absensi_jember.network.response;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }
}
