package id.co.velsaren.sipekat;

import android.content.Context;

import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;

/** Switches the stored employee as another login would. */
final class GlobalSharedPreferencesAccess {
    private GlobalSharedPreferencesAccess() {
    }

    /**
     * Writes the same "key_id_" key that login fills with the NIP.
     */
    static void nip(Context context, String nip) {
        GlobalSharedPreferences.with(context).save("key_id_", nip);
    }
}
