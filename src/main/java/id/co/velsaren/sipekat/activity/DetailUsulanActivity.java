/*
 * Shows the details of one proposal fetched from the server and offers a button to upload
 * documents for it. onCreate binds the views, prepares a progress dialog and reads the proposal id
 * from the intent. onResult requests the detail on an IO thread and fills the text views on the
 * main thread. The id returned in the response is stored in ID_USULAN, which gates the upload
 * action, and the subscription is kept in a CompositeDisposable that onDestroy clears.
 */
package id.co.velsaren.sipekat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.velsaren.sipekat.R;
import id.co.velsaren.sipekat.models.UsulanDetail;
import id.co.velsaren.sipekat.rest_service.RestApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DetailUsulanActivity extends AppCompatActivity {

    /**
     * The extra key is the simple class name followed by "id_usulan"; senders must use this
     * constant rather than retyping the string.
     */
    public static final String TAG_ID_USULAN = DetailUsulanActivity.class.getSimpleName() + "id_usulan";

    /**
     * Stays null until a detail response arrives, so upload taps before then do nothing.
     */
    private String ID_USULAN = null;

    private ProgressDialog progressDialog;
    private final CompositeDisposable disposable = new CompositeDisposable();
    @BindView(R.id.toolbar_detail_usulan)
    protected Toolbar toolbar;

    @BindView(R.id.detail_usulan_txt_periode)
    protected TextView txtPeriode; // periode

    @BindView(R.id.detail_usulan_txt_status)
    protected TextView txtStatus; // status usulan

    @BindView(R.id.detail_usulan_txt_jenis)
    protected TextView txtJenis; // jenis usulan

    @BindView(R.id.detail_usulan_txt_pangkat)
    protected TextView txtPangkat; // pangkat

    @BindView(R.id.detail_usulan_txt_masa_kerja)
    protected TextView txtMasaKerja; // masa kerja bulan-tahun

    @BindView(R.id.detail_usulan_txt_nomor_sk)
    protected TextView txtNomorSK; // nomor sk

    @BindView(R.id.detail_usulan_txt_tanggal_sk)
    protected TextView txtTanggalSK; // tanggal sk

    @BindView(R.id.detail_usulan_txt_tmt_sk)
    protected TextView txtTMTSK; // tmt sk

    @BindView(R.id.detail_usulan_txt_angka_kredit)
    protected TextView txtAngkaKredit; // angka kredit

    @OnClick(R.id.item_berkas_action_upload_berkas)
    protected void actionUploadBerkas(){
        // Passes the id taken from the server response, not the raw intent value, to the upload
        // screen.
        if(ID_USULAN != null) startActivity(new Intent(this, UploadBerkasActivity.class).putExtra(UploadBerkasActivity.TAG_ID_USULAN, ID_USULAN));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_usulan);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(v -> finish());

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it while the request runs; only onError,
        // onComplete or onDestroy close it.
        progressDialog.setCancelable(false);

        // Runs last, so the views and progress dialog exist before the request can call back.
        getIntenData();
    }

    private void getIntenData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            onResult(bundle.getString(TAG_ID_USULAN));
        }else{
            // Without extras there is no id to load, so the screen shows a message and closes.
            Toast.makeText(getApplicationContext(), "Terjadi kesalahan silahkan hubungi Administrator", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void onResult(String id) {
        // The network call runs on an IO thread, and observeOn moves every callback to the main
        // thread so the views can be touched.
        RestApi.usulan().detail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UsulanDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy can dispose it and no late callback reaches
                        // views of a destroyed activity.
                        disposable.add(d);
                        progressDialog.setMessage("Proses Mengambil Data");
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(UsulanDetail usulanDetail) {
                        Log.d(getClass().getSimpleName(), "onNext: detail usulan "+usulanDetail.toString());
                        // Overwrites the id with the one the server returned, which enables the
                        // upload action.
                        ID_USULAN = String.valueOf(usulanDetail.getId());
                        txtPeriode.setText(usulanDetail.getPeriode());
                        // The numeric status code is turned into a label by setStatus before
                        // display.
                        txtStatus.setText(setStatus(usulanDetail.getStatus()));
                        txtJenis.setText(usulanDetail.getJenisKPBaru());
                        txtPangkat.setText(usulanDetail.getGolonganBaru());
                        // Joins months and years with a dash, so 3 months and 10 years show as
                        // "3-10".
                        txtMasaKerja.setText(usulanDetail.getMkBulanBaru()+"-"+usulanDetail.getMkTahunBaru());
                        txtNomorSK.setText(usulanDetail.getNoSkBaru());
                        txtTanggalSK.setText(usulanDetail.getTglSkBaru());
                        txtTMTSK.setText(usulanDetail.getTmtSkBaru());
                        txtAngkaKredit.setText(usulanDetail.getKreditBaru());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message is shown as is, and the dialog is closed so the
                        // screen is usable again.
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops pending callbacks from updating this activity after it
        // is gone.
        disposable.clear();
        progressDialog.dismiss();
    }

    private String setStatus(String status){
        // Maps the code to a label, so "2" becomes "DISETUJUI"; any code outside "1" to "4" gives
        // an empty string.
        switch (status){
            case "1": return "ACC BKD";
            case "2": return "DISETUJUI";
            case "3": return "MENUNGGU";
            case "4": return "DITOLAK";
            default: return "";
        }
    }

}
