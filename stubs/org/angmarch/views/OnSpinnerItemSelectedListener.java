/*
 * Stand-in for the nice-spinner library (com.github.arcadefire:nice-spinner), which no registry
 * serves: only the members this app calls. Told of the item the user chose.
 */
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
