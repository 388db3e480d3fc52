/*
 * Shows the current user's notification list in a RecyclerView with pull-to-refresh. After
 * ButterKnife binds the views, onViewCreated wires the refresh listener, attaches an adapter over
 * notifikasiList and starts onResultNotifikasi. That method calls RestApi.notifikasi() on the io
 * scheduler and delivers results on the main thread. onNext replaces the list, but only onComplete
 * notifies the adapter and switches between the list and the no-data image. Every swipe reruns the
 * same request, and all subscriptions collect in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package id.co.velsaren.sipekat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.adapter.NotifikasiAdapter;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.Notifikasi;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotifikasiFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_no_data)
    protected ImageView imageNoData;

    @BindView(R.id.swipe_refresh_notifikasi)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview_notifikasi)
    protected RecyclerView recyclerViewNotifikasi;

    /**
     * This instance is handed to the adapter and is only ever cleared and refilled, never
     * reassigned.
     */
    private List<Notifikasi> notifikasiList = new ArrayList<>();
    private NotifikasiAdapter notifikasiAdapter;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifikasi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        onResultNotifikasi();
    }

    private void initRecyclerView() {
        notifikasiAdapter = new NotifikasiAdapter(notifikasiList);
        recyclerViewNotifikasi.setAdapter(notifikasiAdapter);
        recyclerViewNotifikasi.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void onResultNotifikasi() {
        // The user id comes from preference "key_id_" and falls back to "0" when nothing is
        // stored.
        RestApi.notifikasi().get(GlobalSharedPreferences.with(getContext()).getString("key_id_", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Notifikasi>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                        // The spinner turns on as soon as the request is subscribed, and turns off
                        // in onError or onComplete.
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onNext(@NonNull List<Notifikasi> notifikasis) {
                        // Replacing rather than appending keeps a refresh from duplicating items.
                        // The adapter is not told about the change until onComplete.
                        notifikasiList.clear();
                        notifikasiList.addAll(notifikasis);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        // Example: an empty response leaves the list empty, so the no-data image
                        // shows and the RecyclerView is hidden.
                        if (notifikasiList.isEmpty()) {
                            imageNoData.setVisibility(View.VISIBLE);
                            recyclerViewNotifikasi.setVisibility(View.GONE);
                        } else {
                            imageNoData.setVisibility(View.GONE);
                            recyclerViewNotifikasi.setVisibility(View.VISIBLE);
                        }
                        notifikasiAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        onResultNotifikasi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests so their callbacks do not touch views after
        // destruction; the container stays usable afterwards.
        disposable.clear();
    }
}
