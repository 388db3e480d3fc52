package com.velsaren.absensi_jember.ui.absensi;

import android.location.Location;

import io.reactivex.disposables.Disposable;

/**
 * Contract between the attendance screen and its presenter; the presenter drives the View through
 * these callbacks.
 */
public interface AbsensiContract {
    interface View {
        void onStoreDisposable(Disposable dispo);

        /**
         * true shows the progress dialog; false hides it.
         */
        void onRefresh(boolean isLoading);

        void onErrorSave(String message);

        void onSuccessSave();

        void init();
    }

    interface Presenter {
        void save();

        void onAttach();

        void setLocation(Location location);
    }
}
