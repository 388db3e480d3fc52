/*
 * Gson model with an id and the pangkat and golongan strings, read through getters.
 */
package com.velsaren.absensi_jember.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pangkat {
    /**
     * Boxed Integer, so a missing id stays null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("pangkat")
    @Expose
    private String pangkat;

    @SerializedName("golongan")
    @Expose
    private String golongan;

    public Integer getId() {
        return id;
    }

    public String getPangkat() {
        return pangkat;
    }

    public String getGolongan() {
        return golongan;
    }
}
