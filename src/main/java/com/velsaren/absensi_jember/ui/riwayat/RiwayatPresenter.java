/*
 * Loads the attendance history and the attendance percentage for one selected month and pushes the
 * results to the view. One Calendar holds the selected month; getData formats it as yyyy-MM for
 * two separate repository requests. setCalendar(year, month) moves that Calendar, refreshes the
 * month label and reloads. Both subscriptions are handed to the view so that it can dispose them.
 */
package com.velsaren.absensi_jember.ui.riwayat;

import com.velsaren.absensi_jember.models.Riwayat;
import com.velsaren.absensi_jember.repositories.RiwayatRepository;
import com.velsaren.absensi_jember.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RiwayatPresenter implements RiwayatContract.Presenter{

    private final RiwayatContract.View view;
    private final RiwayatRepository repository;
    /**
     * Starts at the current date. getCalendar hands out this same instance, so a change made
     * through it also changes the month that is loaded.
     */
    private final Calendar calendar = Calendar.getInstance();

    public RiwayatPresenter(RiwayatContract.View view, RiwayatRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onAttach() {
        // init runs before the label is set because the view must bind its widgets first.
        view.init();
        setCalendar(calendar);
    }

    @Override
    public void getData() {

        // The list arrives at least two seconds after subscription, is delivered on the main
        // thread, and the refresh spinner stays on during that wait.
        repository.filter(DateUtils.getDateTime("yyyy-MM" , calendar))
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Riwayat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onRefresh(true);
                        view.onStoreDisposable(d);
                    }

                    @Override
                    public void onNext(List<Riwayat> list) {
                        view.onRefresh(false);
                        view.onProvideData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefresh(false);
                        view.onErrorData(e.getMessage());
                    }

                    // Only completion triggers the redraw; on an error the spinner stops but the
                    // adapter is not redrawn.
                    @Override
                    public void onComplete() {
                        view.onFinishData();
                    }
                });

        // The percentage loads in parallel on the io scheduler. It does not touch the spinner, and
        // its errors use the same toast as the list request.
        repository.persentase(DateUtils.getDateTime("yyyy-MM" , calendar))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.onStoreDisposable(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        view.onProvidePersentase(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onErrorData(e.getMessage());
                    }
                });

    }

    @Override
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * month goes straight into Calendar.MONTH, which counts from 0, so 2 selects March.
     */
    @Override
    public void setCalendar(int year , int month) {
        // The day is set to the 1st first, so a day past the new month's end cannot roll into the
        // next month.
        calendar.set(Calendar.DAY_OF_MONTH , 1);
        calendar.set(Calendar.YEAR , year);
        calendar.set(Calendar.MONTH , month);
        setCalendar(calendar);
        getData();
    }

    /**
     * Shows the month label in MM-yyyy form, while the requests use yyyy-MM.
     */
    private void setCalendar(Calendar date){
        view.onSetBulanTahun(DateUtils.getDateTime("MM-yyyy" , date));
    }
}
