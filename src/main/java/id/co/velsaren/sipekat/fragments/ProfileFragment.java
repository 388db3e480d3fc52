/*
 * Profile screen that shows the stored id and name and lets the user change the password or log
 * out. onCreateView binds the password fields through ButterKnife, finds the other views by id and
 * prepares a non-cancelable progress dialog. onViewCreated then fills the name and id text from
 * GlobalSharedPreferences. The change-password click runs onValidationPassword, which calls
 * onResultPassword only when both fields are filled and equal. onResultPassword sends the id and
 * new password through RestApi.user().save and reports the returned ResponseData. The logout
 * listener wipes stored preferences, opens LoginActivity and finishes every activity in the task.
 */
package id.co.velsaren.sipekat.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.activity.LoginActivity;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileFragment extends Fragment {

    @BindView(R.id.profile_password_baru)
    protected EditText edtPasswordBaru;

    @BindView(R.id.profile_konfirmasi_password_baru)
    protected EditText edtKonfirmasiPasswordBaru;

    private ProgressDialog progressDialog;
    private final CompositeDisposable disposable = new CompositeDisposable();

    private TextView txtNama, txtNIP;
    private Button btnKeluar;

    /**
     * The generated binding routes the change-password view's click here.
     */
    @OnClick(R.id.profile_action_ubah_password)
    protected void actionUbahPassword() {
        onValidationPassword();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // Being non-cancelable, the dialog cannot be dismissed with Back while the request runs.
        // It is closed in onError, onComplete and onDestroy.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        btnKeluar = view.findViewById(R.id.btn_keluar);
        btnKeluar.setOnClickListener(onClickKeluarListener);
        txtNama = view.findViewById(R.id.txt_nama_profile);
        txtNIP = view.findViewById(R.id.txt_nip_profile);
        return view;
    }

    /**
     * As a field initializer it already exists when onCreateView attaches it to the button.
     */
    private final View.OnClickListener onClickKeluarListener = view -> {
        // Nothing happens if the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            GlobalSharedPreferences.with(getContext()).removeAll();
            // LoginActivity starts before finishAffinity closes this task's activities, so the
            // user lands on the login screen instead of leaving the app.
            startActivity(new Intent(requireContext(), LoginActivity.class));

            // The "dataset" entry of the "sipekat_jember" preferences file is also reset; apply
            // writes it asynchronously.
            SharedPreferences.Editor editor = getContext().getSharedPreferences("sipekat_jember", Context.MODE_PRIVATE).edit();
            editor.putString("dataset", null);
            editor.apply();
            requireActivity().finishAffinity();
        }
    };


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onResultGetUser();
    }

    private void onResultGetUser() {
        // Both values fall back to "0" when nothing is stored.
        String Id= GlobalSharedPreferences.with(getContext()).getString("key_id_","0" );
        String Nama= GlobalSharedPreferences.with(getContext()).getString("key_nama_","0" );
        txtNIP.setText(Id);
        txtNama.setText(Nama);
    }

    private void onValidationPassword() {
        // Example: entering "abc" and "abd" fails the equality check, so the confirmation is
        // cleared and marked with an error. If either field is empty, only a toast appears.
        if (!TextUtils.isEmpty(edtPasswordBaru.getText().toString())
                && !TextUtils.isEmpty(edtKonfirmasiPasswordBaru.getText().toString())) {
            if (edtPasswordBaru.getText().toString().equals(edtKonfirmasiPasswordBaru.getText()
                    .toString())) {
                onResultPassword();
            } else {
                Toast.makeText(getContext(), "Konfirmasi Password yang Anda masukkan harus sama", Toast.LENGTH_SHORT).show();
                edtKonfirmasiPasswordBaru.setText(null);
                edtKonfirmasiPasswordBaru.setError("Konfirmasi Password yang Anda masukkan harus sama");
            }
        } else {
            Toast.makeText(getContext(), "Formulir ubah password harus diisi", Toast.LENGTH_SHORT).show();
        }
    }

    private void onResultPassword() {
        // The confirmation field is what gets sent; validation has just checked that it equals the
        // new password.
        RestApi.user().save(GlobalSharedPreferences.with(getContext()).getString("key_id_", "0"), edtKonfirmasiPasswordBaru.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    // Holds the value from onNext so onComplete can read it after the stream ends.
                    private ResponseData responseData;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                        progressDialog.setMessage("Proses Merubah Password");
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseData) {
                        this.responseData = responseData;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        progressDialog.dismiss();
                        // The Toast is guarded, so a failure to show it is only logged.
                        try {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception exception) {
                            Log.d(getTag(), "onError: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        // The server's error flag picks the toast; on success both fields are
                        // emptied.
                        if (responseData.isError()) {
                            Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "Selamat Password Anda Telah diubah", Toast.LENGTH_SHORT).show();
                            edtPasswordBaru.setText(null);
                            edtKonfirmasiPasswordBaru.setText(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.clear();
        // Dismissing here keeps the dialog from outliving the fragment if a request was still
        // running.
        progressDialog.dismiss();
    }
}
