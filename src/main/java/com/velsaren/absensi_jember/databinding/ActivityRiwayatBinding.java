/*
 * Gives typed access to the activity_riwayat layout's views. inflate builds the layout, optionally
 * attaches it, and hands the root to bind; bind walks nine IDs in a fixed order, each nested
 * inside the previous success, and builds the binding only when all are found. The constructor is
 * private, so every instance has passed that check and its fields stay fixed.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class ActivityRiwayatBinding implements ViewBinding {
    public final CardView containerPersentasi;
    public final ImageButton imageFilter;
    public final RecyclerView recyclerview;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final TextView txtBulanTahun;
    public final TextView txtPersentase;
    public final TextView txtTitle;
    public final View view;

    private ActivityRiwayatBinding(ConstraintLayout rootView, CardView containerPersentasi, ImageButton imageFilter, RecyclerView recyclerview, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView txtBulanTahun, TextView txtPersentase, TextView txtTitle, View view) {
        this.rootView = rootView;
        this.containerPersentasi = containerPersentasi;
        this.imageFilter = imageFilter;
        this.recyclerview = recyclerview;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.txtBulanTahun = txtBulanTahun;
        this.txtPersentase = txtPersentase;
        this.txtTitle = txtTitle;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRiwayatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches through addView instead, so the root is added to
     * parent only once; with attachToParent true, parent must not be null.
     */
    public static ActivityRiwayatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_riwayat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks nest so a lookup runs only after every earlier one succeeded; id always holds the
     * ID of the lookup in progress. Example: if the root holds container_persentasi, image_filter
     * and recyclerview but no swipeRefresh, control leaves the nest with id equal to
     * R.id.swipeRefresh.
     */
    public static ActivityRiwayatBinding bind(View rootView) {
        int id = R.id.container_persentasi;
        // findViewById searches rootView and its descendants, so a match may sit anywhere in the
        // inflated tree.
        CardView containerPersentasi = (CardView) rootView.findViewById(R.id.container_persentasi);
        if (containerPersentasi != null) {
            id = R.id.image_filter;
            ImageButton imageFilter = (ImageButton) rootView.findViewById(R.id.image_filter);
            if (imageFilter != null) {
                id = R.id.recyclerview;
                RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
                if (recyclerview != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
                    if (swipeRefresh != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.txt_bulan_tahun;
                            TextView txtBulanTahun = (TextView) rootView.findViewById(R.id.txt_bulan_tahun);
                            if (txtBulanTahun != null) {
                                id = R.id.txt_persentase;
                                TextView txtPersentase = (TextView) rootView.findViewById(R.id.txt_persentase);
                                if (txtPersentase != null) {
                                    id = R.id.txt_title;
                                    TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
                                    if (txtTitle != null) {
                                        id = R.id.view;
                                        View view = rootView.findViewById(R.id.view);
                                        if (view != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the cast requires the root to be a
                                            // ConstraintLayout.
                                            return new ActivityRiwayatBinding((ConstraintLayout) rootView, containerPersentasi, imageFilter, recyclerview, swipeRefresh, toolbar, txtBulanTahun, txtPersentase, txtTitle, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Raised as NullPointerException carrying the resource name of id, for example the name of
        // txt_title when that view alone is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
