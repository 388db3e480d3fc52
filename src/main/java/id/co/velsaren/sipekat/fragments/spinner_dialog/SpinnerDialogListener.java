package id.co.velsaren.sipekat.fragments.spinner_dialog;

import id.co.velsaren.sipekat.models.SpinnerDialog;

/**
 * Receives the row chosen in SpinnerDialogBottomSheet.
 */
public interface SpinnerDialogListener {
    /**
     * Called before the sheet dismisses itself.
     */
    void onSelected(SpinnerDialog item);
}
