/*
 * Binds a JSON object through Gson, and can also be built in code from a code and a name through
 * its constructor.
 */
package id.co.velsaren.sipekat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SatuanKerja {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("kode_satuan_kerja")
    @Expose
    private String kodeSatuanKerja;
    @SerializedName("kelas_jabatan")
    @Expose
    private String kelasJabatan;
    /**
     * The JSON key text, not name, feeds this field. Changing the annotation, or sending the label
     * under a different key, leaves it null.
     */
    @SerializedName("text")
    @Expose
    private String name;
    @SerializedName("parent_kode")
    @Expose
    private String parentKode;

    /**
     * The only constructor takes two arguments, so there is no no-argument constructor. Gson then
     * allocates the object without running this body, and the fields come only from the JSON.
     * Objects built with this constructor in code keep id, kelasJabatan and parentKode null until
     * set.
     */
    public SatuanKerja(String kodeSatuanKerja, String name) {
        this.kodeSatuanKerja = kodeSatuanKerja;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKodeSatuanKerja() {
        return kodeSatuanKerja;
    }

    public void setKodeSatuanKerja(String kodeSatuanKerja) {
        this.kodeSatuanKerja = kodeSatuanKerja;
    }

    public String getKelasJabatan() {
        return kelasJabatan;
    }

    public void setKelasJabatan(String kelasJabatan) {
        this.kelasJabatan = kelasJabatan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentKode() {
        return parentKode;
    }

    public void setParentKode(String parentKode) {
        this.parentKode = parentKode;
    }
}
