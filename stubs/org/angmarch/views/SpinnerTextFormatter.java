/*
 * Stand-in for the nice-spinner library (com.github.arcadefire:nice-spinner), which no registry
 * serves: only the members this app calls. Turns one item into the text the spinner shows.
 */
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
