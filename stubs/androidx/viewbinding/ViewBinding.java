/*
 * Stand-in for androidx.databinding:viewbinding, which the registries here do not serve: the one
 * interface that the hand-written view-binding classes in databinding/ implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
