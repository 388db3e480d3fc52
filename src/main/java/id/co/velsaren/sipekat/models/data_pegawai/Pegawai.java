/*
 * Wraps the data_lengkap JSON object so Gson can map it to a DataLengkap, which getDataLengkap
 * returns.
 */
package id.co.velsaren.sipekat.models.data_pegawai;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pegawai {

    @SerializedName("data_lengkap")
    @Expose
    private DataLengkap dataLengkap;

    public DataLengkap getDataLengkap() {
        return dataLengkap;
    }

    public void setDataLengkap(DataLengkap dataLengkap) {
        this.dataLengkap = dataLengkap;
    }

}
