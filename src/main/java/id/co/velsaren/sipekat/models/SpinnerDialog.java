package id.co.velsaren.sipekat.models;

/**
 * One row of the searchable picker: key is the code that is stored, value the text that is shown
 * and searched.
 */
public class SpinnerDialog {
    private final String key;
    private final String value;

    /**
     * Nothing is checked: a null key or value is stored and returned as given.
     */
    public SpinnerDialog(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The code that gets stored when the user picks this row.
     */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
