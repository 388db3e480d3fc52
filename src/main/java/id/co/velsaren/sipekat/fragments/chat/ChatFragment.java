/*
 * Lists the chats the server returns for the stored id in a RecyclerView, and opens
 * ChatDialogFragment from the floating button to write a new one. onResult fetches the list on
 * view creation, on every resume and on each swipe to refresh, so two requests are made on first
 * display. Each response refills the list object that was handed to the adapter, and the adapter
 * is only notified once the request completes. Running requests are held in a CompositeDisposable
 * until onDestroy.
 */
package id.co.velsaren.sipekat.fragments.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.adapter.ChatAdapter;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.Chat;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview_chat)
    protected RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_chat)
    protected SwipeRefreshLayout swipeRefreshLayout;

    private ChatAdapter adapter;
    private Unbinder unbinder;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Handed to ChatAdapter in initRecyclerview and afterwards only cleared and refilled, never
     * reassigned.
     */
    private List<Chat> list = new ArrayList<>();

    public ChatFragment() {
    }

    @OnClick(R.id.fab_chat)
    protected void openDialogChat(){
        DialogFragment dialogFragment = new ChatDialogFragment();
        // The dialog is a child of this fragment, so it follows this fragment's lifecycle.
        // getTag() of a fragment not yet added is null, so the dialog is shown without a tag.
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the bound swipeRefreshLayout, so it comes after ButterKnife.bind.
        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerview();
        onResult();
    }

    private void initRecyclerview() {
        adapter = new ChatAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        onResult();
    }

    private void onResult() {
        // Uses the id stored under key_id_, or "0" when none is saved.
        String id = GlobalSharedPreferences.with(getContext())
                .getString("key_id_", "0");

        RestApi.chat().get(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Chat>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // The spinner shows for both swipe and automatic loads, and is turned off
                        // in onError or onComplete.
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onNext(List<Chat> chats) {
                        // Replaces rather than appends: for example, three stored chats followed
                        // by a response of two leaves exactly those two.
                        list.clear();
                        list.addAll(chats);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous list stays on screen. The toast is guarded
                        // because getContext() can be null once the fragment is detached.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            Toast.makeText(getContext(), e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e1){
                            Log.d(ChatFragment.class.getSimpleName(), "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        swipeRefreshLayout.setRefreshing(false);
                        // The adapter is told about the new data only here, after onNext has
                        // refilled the list.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still running are cancelled before their views are unbound.
        disposable.clear();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        onResult();
    }
}
