/*
 * Shows a month of attendance history in a list, with a percentage label and a month-year filter.
 * onCreate builds the network service, a repository keyed by the stored id and the presenter, then
 * calls presenter.onAttach, which calls back into init. init wires the toolbar, pull-to-refresh
 * and the month picker, then starts the first load. A picked month goes to presenter.setCalendar,
 * which updates the label and reloads. Every subscription the presenter opens is collected here
 * and cleared in onDestroy.
 */
package com.velsaren.absensi_jember.ui.riwayat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsaren.absensi_jember.R;
import com.velsaren.absensi_jember.databinding.ActivityRiwayatBinding;
import com.velsaren.absensi_jember.models.Riwayat;
import com.velsaren.absensi_jember.network.NetworkModule;
import com.velsaren.absensi_jember.network.NetworkService;
import com.velsaren.absensi_jember.network.services.AbsensiService;
import com.velsaren.absensi_jember.repositories.RiwayatRepository;
import com.velsaren.absensi_jember.utils.UtilPreferences;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class RiwayatActivity extends AppCompatActivity implements RiwayatContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG_TYPE = "type";

    private RiwayatContract.Presenter presenter;
    private ActivityRiwayatBinding binding;
    private RiwayatAdapter adapter;
    private MonthYearPickerDialogFragment monthYearDialog;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The type must be one of the RiwayatConst values; any other value makes init show an error
     * toast and close the screen.
     */
    public static void start(Context context , int type){
        Intent intent = new Intent(context , RiwayatActivity.class);
        intent.putExtra(TAG_TYPE , type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiwayatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before presenter.onAttach because init, which runs inside onAttach, attaches
        // this adapter to the RecyclerView.
        adapter = new RiwayatAdapter();

        UtilPreferences preferences = new UtilPreferences(this);

        AbsensiService service = NetworkService.provideAbsensiService(NetworkModule.provideRetrofit(NetworkModule.provideHttpClient()));
        // The repository gets the id stored under "key_id_", with null passed as the fallback
        // value.
        RiwayatRepository repository = new RiwayatRepository(service ,preferences.getString("key_id_" , null));

        // The presenter field is assigned before onAttach because onAttach calls init, and init
        // reads presenter.getCalendar().
        presenter = new RiwayatPresenter(this ,repository );
        presenter.onAttach();
    }

    @Override
    public void init() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.swipeRefresh.setOnRefreshListener(this);
        // The dialog starts on the presenter's selected month and year; Calendar.MONTH counts from
        // 0.
        monthYearDialog = MonthYearPickerDialogFragment.getInstance(presenter.getCalendar().get(Calendar.MONTH), presenter.getCalendar().get(Calendar.YEAR));

        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this ,LinearLayoutManager.VERTICAL , false));
        binding.imageFilter.setOnClickListener(view -> {
            monthYearDialog.show(getSupportFragmentManager(), monthYearDialog.getTag());
        });

        // The picked month goes straight into the presenter, which updates the month label and
        // reloads both the list and the percentage.
        monthYearDialog.setOnDateSetListener((year, monthOfYear) -> {
            presenter.setCalendar(year , monthOfYear);
        });
        // The first load starts here, before the type check below, so a request is already running
        // when an invalid type closes the screen.
        onRefresh();

        // A missing extra reads as 0 and closes the screen with an error toast.
        int type = getIntent().getIntExtra(TAG_TYPE , 0);
        switch (type){
            case RiwayatConst.TYPE_KETIDAKHADIRAN:
                binding.txtTitle.setText(R.string.title_ketidakhadiran);
                break;
            case RiwayatConst.TYPE_KEHADIRAN:
                binding.txtTitle.setText(R.string.title_kehadiran);
                break;
            default:
                Toast.makeText(this,"Terjadi Kesalahan",Toast.LENGTH_LONG).show();
                finish();
        }
    }

    /**
     * Each subscription is collected so that onDestroy can dispose all of them at once.
     */
    @Override
    public void onStoreDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void onSetBulanTahun(String data) {
        binding.txtBulanTahun.setText(data);
    }

    /**
     * The presenter passes true when the list request subscribes and false when it delivers data
     * or fails.
     */
    @Override
    public void onRefresh(boolean isActive) {
        binding.swipeRefresh.setRefreshing(isActive);
    }

    /**
     * Both the swipe gesture and the first load in init end up here and reload the presenter's
     * current month.
     */
    @Override
    public void onRefresh() {
        presenter.getData();
    }

    @Override
    public void onErrorData(String error) {
        Toast.makeText(this,error,Toast.LENGTH_LONG).show();
    }

    /**
     * This only replaces the adapter's contents; the redraw happens in onFinishData once the
     * request completes.
     */
    @Override
    public void onProvideData(List<Riwayat> list) {
        adapter.setList(list);
    }

    @Override
    public void onProvidePersentase(String persentase) {
        binding.txtPersentase.setText(persentase);
    }

    @Override
    public void onFinishData() {
        runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Clearing disposes the pending requests, so their callbacks no longer reach this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }
}
