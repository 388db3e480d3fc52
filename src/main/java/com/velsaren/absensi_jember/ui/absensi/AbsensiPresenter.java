package com.velsaren.absensi_jember.ui.absensi;

import android.location.Location;

import com.velsaren.absensi_jember.models.LogAbsensi;
import com.velsaren.absensi_jember.repositories.AbsensiRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the last in-range location and runs the save request with it.
 */
public class AbsensiPresenter implements AbsensiContract.Presenter {
    private final AbsensiContract.View view;
    private final AbsensiRepository repository;
    private Location location;

    public AbsensiPresenter(AbsensiContract.View view, AbsensiRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onAttach() {
        view.init();
    }

    @Override
    public void setLocation(Location location) {
        // The activity calls this only for fixes inside the allowed radius.
        this.location = location;
    }

    @Override
    public void save() {
        // Network work runs on the io scheduler, and results return on the main thread because the
        // callbacks touch views.
        repository.save(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LogAbsensi>() {
                    @Override
                    public void onSubscribe(Disposable dispo) {
                        // The disposable goes to the view so the request is disposed when the
                        // activity is destroyed.
                        view.onStoreDisposable(dispo);
                        view.onRefresh(true);
                    }

                    @Override
                    public void onNext(LogAbsensi data) { }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefresh(false);
                        view.onErrorSave(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Success is reported only when the stream completes without an error.
                        view.onRefresh(false);
                        view.onSuccessSave();
                    }
                });
    }
}
