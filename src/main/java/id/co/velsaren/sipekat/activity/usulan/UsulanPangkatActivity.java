/*
 * Lists rank-promotion proposals for the id stored under key_id_ in a pull-to-refresh list, and
 * opens a form to file a new one or to view an existing one. At start it asks the server whether
 * filing is allowed for the current period and keeps the answer in responseValidInputUsulan. The
 * floating button reads that answer to choose between a warning dialog and a blank form.
 * onResultData reloads the shared list in place and then notifies the adapter; it runs on create,
 * on resume, on swipe and when the form reports it was dismissed. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears.
 */
package id.co.velsaren.sipekat.activity.usulan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.adapter.UsulanAdapter;
import id.co.velsaren.sipekat.fragments.usulan_pangkat.IsianUsulanPangkatDialogFragment;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.UsulanDetail;
import id.co.velsaren.sipekat.models.UsulanItem;
import id.co.velsaren.sipekat.models.UsulanKenaikanPangkat;
import id.co.velsaren.sipekat.rest_service.RestApi;
import id.co.velsaren.sipekat.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for swipe refreshes and for the form dialog's dismissal, and answers both by reloading
 * the list.
 */
public class UsulanPangkatActivity extends
        AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        IsianUsulanPangkatDialogFragment.OnDismisDialog {

    @BindView(R.id.toolbar_usulan_pangkat)
    protected Toolbar toolbar;

    @BindView(R.id.recyclerview_usulan_pangkat)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_usulan_pangkat)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Non-cancelable progress dialog that is shown only while a proposal's detail is being
     * fetched, and is closed by that fetch's onError or by the delayed form runnable.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last validation answer, and stays null until the validation call emits.
     */
    private ResponseData responseValidInputUsulan;
    private UsulanAdapter usulanAdapter;
    private Unbinder unbinder;
    /**
     * Collects the subscriptions of all three requests so that one clear in onDestroy stops their
     * callbacks.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Created while the activity is being constructed on the main thread, so its posted runnables
     * run on the main thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * The adapter is given this exact instance, so loads must mutate it with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<UsulanItem> list = new ArrayList<>();

    /**
     * Does nothing while the validation result is still null, so taps before the validation call
     * answers, or after it fails (which shows its error), are ignored.
     */
    @OnClick(R.id.fab_usulan_pangkat)
    protected void onActionUsulanPangkat() {
        /* Cek, apakah pengusulan bisa dilakukan? */
        if (responseValidInputUsulan != null) {
            /* Jika input usulan belum bisa, maka buka dialog peringatan */
            if (responseValidInputUsulan.isError()) {
                // An error flag from the server means filing is not allowed now, and the server's
                // message becomes the warning text.
                openAlertDialog(responseValidInputUsulan.getMessage());
            } else {
                /* Jika input usulan sudah bisa, maka buka mengisian form usulan */
                IsianUsulanPangkatDialogFragment fragment = new IsianUsulanPangkatDialogFragment();
                // Registering the activity means that closing the form calls onDismis, which
                // reloads the list.
                fragment.setOnDismisDialog(this);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usulan_pangkat);
        // The bound view fields stay null until this call, so it must come before the toolbar and
        // swipe layout are used below.
        unbinder = ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        // Back cannot close the dialog, so only the code paths in openDialogUpdate can close it.
        progressDialog.setCancelable(false);

        toolbar.setNavigationOnClickListener(v -> finish());
        swipeRefreshLayout.setOnRefreshListener(this);

        // Starts the validation request; until it answers, taps on the floating button do nothing.
        onCheckUsulan();

        // usulanAdapter has to exist before any load finishes, because onResultData's onComplete
        // calls notifyDataSetChanged on it.
        initRecyclerview();
        onResultData();
    }

    private void initRecyclerview() {
        usulanAdapter = new UsulanAdapter(getApplicationContext(), list);
        // A row click supplies that proposal's detail id, which is fetched and opened in the form.
        usulanAdapter.setListener(detailId -> openDialogUpdate(detailId));
        recyclerView.setAdapter(usulanAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    private void onResultData() {
        // If nothing is stored under key_id_, the request is sent with "0" as the id.
        RestApi.usulan()
                .get(GlobalSharedPreferences.with(getApplicationContext()).getString("key_id_", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UsulanItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // The spinner is switched on when the request starts and switched off in
                        // onError or onComplete.
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onNext(List<UsulanItem> value) {
                        // Each emission replaces the whole list rather than appending to it, and
                        // the adapter is notified only once the stream completes.
                        list.clear();
                        list.addAll(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // If showing the toast throws, the error is only written to the log.
                        try {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            Log.d(UsulanPangkatActivity.class.getSimpleName(), "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        swipeRefreshLayout.setRefreshing(false);
                        usulanAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Asks whether a proposal may be filed for the current period. An error is shown, leaving the
     * previous result in place.
     */
    private void onCheckUsulan() {
        // Sends the period from DateUtils.periode() together with the stored id, defaulting to "0"
        // as in onResultData.
        RestApi.usulan()
                .validation(DateUtils.periode(), GlobalSharedPreferences.with(getApplicationContext()).getString("key_id_", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // Later taps on the floating button decide from this value until another
                        // validation answer replaces it.
                        responseValidInputUsulan = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one proposal's detail with a blocking progress dialog, then copies eight of its
     * fields into a UsulanKenaikanPangkat and opens the form with it.
     */
    private void openDialogUpdate(final String detailId) {
        RestApi.usulan()
                .detail(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UsulanDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // The message is set before show so the dialog never appears blank.
                        progressDialog.setMessage("Proses mengambil data..");
                        progressDialog.show();
                    }

                    // Keeps the emitted detail so that onComplete, which receives no value, can
                    // build the form from it.
                    private UsulanDetail usulanDetail;

                    @Override
                    public void onNext(UsulanDetail value) {
                        this.usulanDetail = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog cannot be cancelled by the user, so it has to be closed here
                        // or it would stay on screen.
                        progressDialog.dismiss();
                        Log.i(getClass().getSimpleName(), "onError: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        IsianUsulanPangkatDialogFragment fragment = new IsianUsulanPangkatDialogFragment();
                        // UsulanPangkatActivity.this is needed because a bare this inside this
                        // anonymous observer refers to the observer itself.
                        fragment.setOnDismisDialog(UsulanPangkatActivity.this);
                        // The unit name comes from the nested satuanKerja object rather than from
                        // a plain field of the detail.
                        fragment.setDataDetail(new UsulanKenaikanPangkat(
                                usulanDetail.getId(),
                                usulanDetail.getJenisKPBaru(),
                                usulanDetail.getKodesatker(),
                                usulanDetail.getPangkatLama(),
                                usulanDetail.getGolonganLama(),
                                usulanDetail.getPeriode(),
                                usulanDetail.getTmtSkLama(),
                                usulanDetail.getSatuanKerja().getName()));

                        // The progress dialog stays up for one extra second before the form is
                        // shown; onDestroy cancels the delay.
                        handler.postDelayed(() -> {
                            progressDialog.dismiss();
                            fragment.show(getSupportFragmentManager(), fragment.getTag());
                        }, 1000L);
                    }
                });
    }

    /**
     * Shows the given message under a fixed warning title, with one button that only closes the
     * dialog.
     */
    private void openAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Peringatan!");
        builder.setMessage(message);
        builder.setPositiveButton("Oke, Saya mengerti",
                (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests and the delayed form before the bound views are cleared.
        disposable.clear();
        handler.removeCallbacksAndMessages(null);
        // Closes a progress dialog that may still be showing, so its window does not outlive the
        // activity.
        progressDialog.dismiss();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes to the front, including right after onCreate, and
        // each response replaces the list as a whole.
        onResultData();
    }

    @Override
    public void onRefresh() {
        // Pulling down on the list starts a full reload.
        onResultData();
    }

    @Override
    public void onDismis() {
        // Reloads the list after the form closes, so a proposal that was just filed appears.
        onResultData();
    }
}
