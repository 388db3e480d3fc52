/*
 * Binds the activity_home layout, including an embedded dashboard section that gets its own
 * LayoutHomeDashboardBinding. inflate builds the tree and passes the root to bind, which checks
 * eight IDs in a fixed order and throws on the first one not found. The nested binding is created
 * during bind, between the dashboard lookup and the remaining checks, so each ActivityHomeBinding
 * carries a ready nested binding alongside its own view references.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class ActivityHomeBinding implements ViewBinding {
    public final ImageView face;
    /**
     * Wraps the view found under layout_dashboard rather than the raw View, so its children are
     * reached through this nested binding.
     */
    public final LayoutHomeDashboardBinding layoutDashboard;
    public final CardView menuKehadiran;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerviewLog;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final View view;

    private ActivityHomeBinding(ConstraintLayout rootView, ImageView face, LayoutHomeDashboardBinding layoutDashboard, CardView menuKehadiran, NestedScrollView nestedScrollView, RecyclerView recyclerviewLog, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, View view) {
        this.rootView = rootView;
        this.face = face;
        this.layoutDashboard = layoutDashboard;
        this.menuKehadiran = menuKehadiran;
        this.nestedScrollView = nestedScrollView;
        this.recyclerviewLog = recyclerviewLog;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent because addView is called on it; inflation
     * always passes false so the root is attached at most once.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id = R.id.face;
        ImageView face = (ImageView) rootView.findViewById(R.id.face);
        if (face != null) {
            id = R.id.layout_dashboard;
            // Looked up as a plain View because only its existence is checked here; the view is
            // then handed to LayoutHomeDashboardBinding.bind.
            View layoutDashboard = rootView.findViewById(R.id.layout_dashboard);
            if (layoutDashboard != null) {
                // Runs before menu_kehadiran and the later IDs are checked, so any exception
                // thrown by the nested bind surfaces ahead of a missing view further down this
                // list.
                LayoutHomeDashboardBinding bindLayoutDashboard = LayoutHomeDashboardBinding.bind(layoutDashboard);
                id = R.id.menu_kehadiran;
                CardView menuKehadiran = (CardView) rootView.findViewById(R.id.menu_kehadiran);
                if (menuKehadiran != null) {
                    id = R.id.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
                    if (nestedScrollView != null) {
                        id = R.id.recyclerview_log;
                        RecyclerView recyclerviewLog = (RecyclerView) rootView.findViewById(R.id.recyclerview_log);
                        if (recyclerviewLog != null) {
                            id = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
                            if (swipeRefresh != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    // Each step sets id to the ID being sought, so if only this
                                    // last lookup fails the message names R.id.view.
                                    id = R.id.view;
                                    View view = rootView.findViewById(R.id.view);
                                    if (view != null) {
                                        // The root is cast to ConstraintLayout; a root of another
                                        // type makes this throw ClassCastException even when all
                                        // views were found.
                                        return new ActivityHomeBinding((ConstraintLayout) rootView, face, bindLayoutDashboard, menuKehadiran, nestedScrollView, recyclerviewLog, swipeRefresh, toolbar, view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
