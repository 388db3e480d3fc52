/*
 * Binds the home screen to its presenter. The presenter drives the view with data and state
 * callbacks, while the view forwards lifecycle and clicks by calling onAttach first, refresh to
 * reload and onDetach at the end.
 */
package com.velsaren.absensi_jember.ui.home;

import com.velsaren.absensi_jember.models.Jamkerja;
import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.models.Pegawai;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HomeContract {
    interface View {
        void init();
        /**
         * The view takes ownership of each subscription passed here and disposes of it.
         */
        void onStoreDisposable(Disposable disposable);

        void onProvideDataset(boolean exist);
        void displayTime(String time);
        void onProvidePegawai(Pegawai pegawai);
        void onProvideJamKerja(Jamkerja jamKerja);
        void onProvideLog(List<LogAbsensi> list);
        void onActionClickAbsensi();
        void onErrorDialog(String message);

        void onRefresh(boolean refreshing);
    }

    interface Presenter {
        void onAttach(String tanggal);

        void refresh();

        void setActionClickAbsensi();

        /**
         * Stops the clock updates; the view calls it when it is destroyed.
         */
        void onDetach();
    }
}
