/*
 * Loads the home screen data. onAttach keeps the date and asks the view to set itself up. Each
 * refresh restarts the clock, wires the attendance button and fetches the employee, and only after
 * that succeeds does it fetch the log for the stored date. Both requests run on the io scheduler
 * and deliver on the main thread, handing their disposables to the view. The main-looper handler
 * drives only the clock, and it is the only thing onDetach stops.
 */
package com.velsaren.absensi_jember.ui.home;

import android.os.Handler;
import android.os.Looper;

import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.models.LokasiAbsensi;
import com.velsaren.absensi_jember.models.Pegawai;
import com.velsaren.absensi_jember.repositories.HomeRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter {

    private final HomeContract.View view;
    private final HomeRepository repository;
    private String tanggal;
    private LokasiAbsensi lokasi;
    /**
     * Bound to the main looper so that clock updates touch views on the UI thread; display_time
     * and onDetach share it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HomePresenter(HomeContract.View view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onAttach(String tanggal) {
        this.tanggal = tanggal;
        view.init();
    }

    @Override
    public void refresh() {
        display_time();
        view.onProvideDataset(true);
        getPegawai();
    }

    @Override
    public void setActionClickAbsensi() {
        view.onActionClickAbsensi();
    }

    private void getPegawai() {
        // The spinner turned on at subscribe stays on through getLog; it turns off after the log
        // loads or after either request fails.
        repository.pegawai()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pegawai>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onStoreDisposable(d);
                        view.onRefresh(true);
                    }

                    @Override
                    public void onSuccess(Pegawai pegawai) {
                        view.onProvidePegawai(pegawai);
                        view.onProvideJamKerja(pegawai.getJamkerja());
                        // The log is requested only after the employee loads, so a failed employee
                        // load leaves the shown log unchanged.
                        getLog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefresh(false);
                        view.onErrorDialog(e.getMessage());
                    }
                });
    }

    private void getLog() {
        // Uses the date stored by onAttach, so onAttach must run before the first refresh.
        repository.log(tanggal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LogAbsensi>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onStoreDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<LogAbsensi> list) {
                        view.onRefresh(false);
                        view.onProvideLog(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefresh(false);
                        view.onErrorDialog(e.getMessage());
                    }
                });
    }

    @Override
    public void onDetach() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * display time, updated every 100 ms; a new call replaces the running update
     */
    public void display_time() {
        // removeCallbacksAndMessages(null) clears every item posted to this handler, and the
        // handler only ever holds clock runnables.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                // 24-hour format, for example 14:05:09.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                String formattedDate = df.format(c.getTime());
                view.displayTime(formattedDate);
                // Each run schedules the next one, so the shown time updates about ten times a
                // second until onDetach or the next call clears the queue.
                display_time();
            }
        }, 100);
    }
}
