/*
 * Shows the services menu, whose two buttons each open one screen. ButterKnife links the buttons
 * to the click methods.
 */
package id.co.velsaren.sipekat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsaren.absensi_jember.AbsensiBuilder;
import com.velsaren.absensi_jember.ui.home.HomeActivity;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.activity.usulan.UsulanPangkatActivity;

/**
 * The services screen: rank-promotion proposals and the attendance module.
 */
public class LayananFragment extends Fragment {

    /**
     * ButterKnife links these methods to the view ids, and needs them not private.
     */
    @OnClick(R.id.layanan_action_usulan_pangkat)
    protected void openLayananPangkat() {
        startActivity(new Intent(getContext(), UsulanPangkatActivity.class));
    }

    @OnClick(R.id.layanan_action_presensi_mobile)
    protected void openPresensiMobile() {
        // AbsensiBuilder builds the intent for HomeActivity in the attendance module from this
        // context.
        startActivity(new AbsensiBuilder(getContext()).setActivity(HomeActivity.class).getIntent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layanan, container, false);
        // Without this bind, the OnClick methods never receive clicks.
        ButterKnife.bind(this, view);
        return view;
    }
}
