package com.velsaren.absensi_jember.ui.riwayat;

import com.velsaren.absensi_jember.models.Riwayat;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

/**
 * Pairs the history screen's view callbacks with its presenter: the presenter calls init when
 * attached, pushes the month label, rows, percentage and errors to the View, and lets the View
 * read or change the selected month.
 */
public interface RiwayatContract {

    interface View{
        void init();
        void onStoreDisposable(Disposable disposable);
        void onSetBulanTahun(String data);
        void onRefresh(boolean isActive);
        void onErrorData(String error);
        void onProvideData(List<Riwayat> list);
        void onProvidePersentase(String persentase);
        void onFinishData();
    }

    interface Presenter{
        void onAttach();
        void getData();
        Calendar getCalendar();
        void setCalendar(int year , int month);
    }

}
