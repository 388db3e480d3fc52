/*
 * Maps a list of SatuanKerja into SpinnerDialog items for a selection dialog, keeping their order;
 * an empty input gives an empty list.
 */
package id.co.velsaren.sipekat.utils;

import id.co.velsaren.sipekat.models.SatuanKerja;
import id.co.velsaren.sipekat.models.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDialogUtils {
    public static List<SpinnerDialog> convert(List<SatuanKerja> satuanKerja) {
        List<SpinnerDialog> spinnerDialog = new ArrayList<>();
        for (SatuanKerja dt : satuanKerja) {
            // The unit code becomes the item's first argument and its name the second.
            spinnerDialog.add(new SpinnerDialog(dt.getKodeSatuanKerja(), dt.getName()));
        }

        return spinnerDialog;
    }
}
