/*
 * Binds the activity_riwayat_jam layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, a ListView and a TextView, to typed fields. bind checks the three IDs in order
 * and throws naming the first missing; inflate builds the tree and routes it through bind.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class ActivityRiwayatJamBinding implements ViewBinding {
    /**
     * A separate view from rootView: it is the child found under R.id.constraintLayout, not the
     * root itself.
     */
    public final ConstraintLayout constraintLayout;
    public final ListView listRiwayatJam;
    private final ConstraintLayout rootView;
    public final TextView textView3;

    private ActivityRiwayatJamBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, ListView listRiwayatJam, TextView textView3) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.listRiwayatJam = listRiwayatJam;
        this.textView3 = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRiwayatJamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching through addView after inflating unattached means parent must be non-null whenever
     * attachToParent is true.
     */
    public static ActivityRiwayatJamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_riwayat_jam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress; if listRiwayatJam is missing, the message names that ID
     * even though constraintLayout was found.
     */
    public static ActivityRiwayatJamBinding bind(View rootView) {
        int id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.constraintLayout);
        if (constraintLayout != null) {
            id = R.id.listRiwayatJam;
            ListView listRiwayatJam = (ListView) rootView.findViewById(R.id.listRiwayatJam);
            if (listRiwayatJam != null) {
                id = R.id.textView3;
                TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
                if (textView3 != null) {
                    // The root cast requires a ConstraintLayout.
                    return new ActivityRiwayatJamBinding((ConstraintLayout) rootView, constraintLayout, listRiwayatJam, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
