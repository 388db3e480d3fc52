/*
 * Signs a user in and stores the session data before opening the main screen. A tap on the save
 * button runs loginProses, which chains two RxJava requests: the login call, and then, if that
 * returns a NIP, a fetch of the user's latest history. The chain fails if either step reports an
 * error. On success, the user's fields go into GlobalSharedPreferences, a separate request stores
 * the attendance location, and the "user_login" preferences keep the remember-me state used to
 * prefill the form in onCreate. Completion opens MainActivity and closes this screen; any error
 * shows a dialog.
 */
package id.co.velsaren.sipekat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsaren.absensi_jember.RetrofitClient;
import com.velsaren.absensi_jember.utils.Constants;
import com.velsaren.absensi_jember.utils.UtilPreferences;

import id.co.velsaren.sipekat.MainActivity;
import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;
import id.co.velsaren.sipekat.models.ResponseData;
import id.co.velsaren.sipekat.models.RiwayatTerakhir;
import id.co.velsaren.sipekat.models.User;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.edt_username)
    protected EditText username;

    @BindView(R.id.edt_password)
    protected EditText password;

    @BindView(R.id.save_userlogin)
    protected CheckBox checkBoxUserLogin;

    /**
     * Holds the login chain's subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    @OnClick(R.id.btn_simpan)
    protected void actionLogin() {
        loginProses();
    }

    /**
     * One builder is reused for every error dialog; each error overwrites its title, message and
     * button before show creates a new dialog.
     */
    private AlertDialog.Builder builder;
    private UtilPreferences utilPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // A separate file named "user_login" holds only the remember-me state; session data goes
        // through GlobalSharedPreferences.
        utilPreferences = new UtilPreferences(this, "user_login");
        checkBoxUserLogin.setChecked(utilPreferences.getPref().getBoolean("is_checked", false));
        username.setText(utilPreferences.getString("nip", ""));
        // After a login, "pass" is always written as empty, so this normally restores a blank
        // password.
        password.setText(utilPreferences.getString("pass", ""));


        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
    }

    private void loginProses() {
        // validasi
        if (password.getText().toString().isEmpty()) {
            // Only an empty password stops the request here; the username is sent as typed,
            // without a check.
            password.setError("Password tidak boleh kosong");
        } else {
            // get data nip user
            AtomicReference<User> user = new AtomicReference<>();

            // login proses
            RestApi.user()
                    .login(username.getText().toString(), password.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(loginResult -> {
                        // An empty or null NIP counts as a failed login: the chain errors with the
                        // server's message, and the history request is never made.
                        if (!TextUtils.isEmpty(loginResult.getNip())) {
                            // Kept in an AtomicReference because a lambda can capture only
                            // effectively final locals; onNext reads it later to save the user's
                            // fields.
                            user.set(loginResult);
                            // The inner request replaces the login result downstream, so onNext
                            // receives only the history response; the user data survives through
                            // the reference.
                            return RestApi.riwayat()
                                    .riwayatTerakhir(loginResult.getNip())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(result -> {
                                        // A response flagged as an error becomes an Rx error
                                        // carrying its message, so it ends in onError instead of
                                        // onNext.
                                        if(result.isError()) return Observable.error(new Exception(result.getMessage()));
                                        else return Observable.just(result);
                                    });
                        } else {
                            return Observable.error(new Exception(loginResult.getMessage()));
                        }
                    })
                    .subscribe(new Observer<ResponseData<RiwayatTerakhir>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs when subscribe is called on the main thread, so the
                            // spinner shows before the requests start; onError and onComplete hide
                            // it.
                            progressBar.setVisibility(View.VISIBLE);
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(ResponseData<RiwayatTerakhir> responseData) {
                            // Each user field is stored under its own key. KEY_NIP and
                            // KEY_MESIN_ID come from Constants; the other keys are literals that
                            // readers must match exactly.
                            GlobalSharedPreferences.with(LoginActivity.this).save(Constants.KEY_NIP, user.get().getNip());
                            GlobalSharedPreferences.with(LoginActivity.this).save(Constants.KEY_MESIN_ID, user.get().getMesinId());
                            GlobalSharedPreferences.with(LoginActivity.this).save("key_nama_", user.get().getName());
                            GlobalSharedPreferences.with(LoginActivity.this).save("satker_id_", user.get().getSatkerId());
                            GlobalSharedPreferences.with(LoginActivity.this).save("satker_mesin_id", user.get().getSatkerMesinId());
                            GlobalSharedPreferences.with(LoginActivity.this).save("face_dataset_", user.get().getFaceDataset());
                            // Starts a separate background request; its result is saved when it
                            // arrives, and this method does not wait for it.
                            lokasi_absen(user.get().getSatkerId(), user.get().getSatkerMesinId());

                            // If the box is checked, the NIP is kept for prefilling; otherwise it
                            // is cleared. The password entry is cleared in both cases.
                            utilPreferences.getPref().edit()
                                    .putString("nip", checkBoxUserLogin.isChecked() ? user.get().getNip() : "")
                                    .putString("pass", "")
                                    .putBoolean("is_checked", checkBoxUserLogin.isChecked())
                                    .apply();

                        }

                        @Override
                        public void onError(Throwable e) {
                            progressBar.setVisibility(View.GONE);
                            builder.setTitle("Terjadi Kesalahan")
                                    .setMessage(e.getMessage())
                                    .setPositiveButton("Oke", (dialog, i) -> {
                                        // Clearing the password makes the user type it again
                                        // before the next attempt.
                                        password.getText().clear();
                                        dialog.dismiss();
                                    }).show();
                        }

                        @Override
                        public void onComplete() {
                            // Reached only after a successful chain, because an error ends it in
                            // onError instead.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Login Berhasil", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing means this screen is not left behind MainActivity.
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing prevents the login callbacks from running against a destroyed activity.
        disposable.clear();
    }

    /**
     * Fetches the attendance location for the user's work unit and machine. Retrofit's enqueue
     * runs the call off the main thread and delivers the callbacks on it. The raw body text is
     * saved under KEY_LOKASI, and a failed call only shows a short toast.
     */
    protected void lokasi_absen(String satker_id, String satker_mesin_id) {


        RetrofitClient.getInstance()
                .getApi()
                .lokasi_absen(satker_id, satker_mesin_id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // error responses carry no body
                        if (response.body() == null) return;
                        try {
                            // string() reads the whole body; an IOException while reading it is
                            // only printed, and nothing is saved.
                            String lokasi = response.body().string();
                            GlobalSharedPreferences.with(LoginActivity.this).save(Constants.KEY_LOKASI, lokasi);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

}
