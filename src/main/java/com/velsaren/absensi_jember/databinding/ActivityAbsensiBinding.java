/*
 * Holds typed references to the views of the activity_absensi layout: inflate builds the layout
 * tree and hands its root to bind, which looks up each required view by ID and either returns a
 * binding with all five or throws. Fields are final and set once in the private constructor, so a
 * binding can only be obtained through inflate or bind.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

import org.osmdroid.views.MapView;

public final class ActivityAbsensiBinding implements ViewBinding {
    public final Button absensiAction;
    public final CardView absensiContainer;
    public final MapView absensiMapView;
    public final TextView absensiTxtKeterangan;
    private final ConstraintLayout rootView;
    public final TextView txtAlamat;

    private ActivityAbsensiBinding(ConstraintLayout rootView, Button absensiAction, CardView absensiContainer, MapView absensiMapView, TextView absensiTxtKeterangan, TextView txtAlamat) {
        this.rootView = rootView;
        this.absensiAction = absensiAction;
        this.absensiContainer = absensiContainer;
        this.absensiMapView = absensiMapView;
        this.absensiTxtKeterangan = absensiTxtKeterangan;
        this.txtAlamat = txtAlamat;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAbsensiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, so inflation itself never attaches;
     * attaching happens afterwards via addView, which requires a non-null parent whenever
     * attachToParent is true.
     */
    public static ActivityAbsensiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_absensi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order and records each ID in id before its lookup, so the
     * exception names the first one missing; e.g. if absensi_map_view is absent, id still holds
     * that ID when control falls through.
     */
    public static ActivityAbsensiBinding bind(View rootView) {
        int id = R.id.absensi_action;
        Button absensiAction = (Button) rootView.findViewById(R.id.absensi_action);
        if (absensiAction != null) {
            id = R.id.absensi_container;
            CardView absensiContainer = (CardView) rootView.findViewById(R.id.absensi_container);
            if (absensiContainer != null) {
                id = R.id.absensi_map_view;
                MapView absensiMapView = (MapView) rootView.findViewById(R.id.absensi_map_view);
                if (absensiMapView != null) {
                    id = R.id.absensi_txt_keterangan;
                    TextView absensiTxtKeterangan = (TextView) rootView.findViewById(R.id.absensi_txt_keterangan);
                    if (absensiTxtKeterangan != null) {
                        id = R.id.txt_alamat;
                        TextView txtAlamat = (TextView) rootView.findViewById(R.id.txt_alamat);
                        if (txtAlamat != null) {
                            // rootView must itself be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            return new ActivityAbsensiBinding((ConstraintLayout) rootView, absensiAction, absensiContainer, absensiMapView, absensiTxtKeterangan, txtAlamat);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
