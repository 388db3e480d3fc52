/*
 * Sends a list of files together with several text fields as one multipart request, then reports
 * the result through a callback. A save overload stores its arguments in instance fields, and
 * execute reads them back and chooses the ApiUsulan upload call with or without the extra
 * kolomTambahan part. The request runs on the io scheduler and results arrive on the Android main
 * thread. One shared Observer turns the reply into onProcessSave, followed by onErrorSave or
 * onSuccessSave. Call setOnCallbackService before save, because events that arrive while no
 * callback is set are dropped.
 */
package id.co.velsaren.sipekat.repositories;

import id.co.velsaren.sipekat.models.ResponseModel;
import id.co.velsaren.sipekat.rest_service.RestApi;
import id.co.velsaren.sipekat.rest_service.endpoints.ApiUsulan;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadBerkasRepository {
    /**
     * These fields are written by save and read by execute and setAttachmentList. Each save call
     * overwrites all of them before the request is sent.
     */
    private List<File> files = new ArrayList<>();
    private String nip,tmtSk, idKelengkapan, idSipekat,kolomTambahan;
    public void setOnCallbackService(OnCallbackService onCallbackService) {
        this.onCallbackService = onCallbackService;
    }
    private OnCallbackService onCallbackService;

    /**
     * Clears kolomTambahan, so an earlier six-argument call's value is not sent again.
     */
    public void save(String nip, String tmtSk, String idKelengkapan, String idSipekat, List<File> files){
        this.files = files;
        this.nip =nip;
        this.tmtSk = tmtSk;
        this.idKelengkapan = idKelengkapan;
        this.idSipekat = idSipekat;
        this.kolomTambahan = null;
        execute();
    }
    /**
     * Passing null for kolomTambahan here takes the same path as the five-argument save, because
     * execute branches only on whether that field is null.
     */
    public  void save(String nip, String tmtSk, String idKelengkapan, String idSipekat, String kolomTambahan, List<File> files){
        this.files = files;
        this.nip =nip;
        this.tmtSk = tmtSk;
        this.idKelengkapan = idKelengkapan;
        this.idSipekat = idSipekat;
        this.kolomTambahan = kolomTambahan;
        execute();
    }

    private void execute(){
        ApiUsulan apiUsulan = RestApi.usulan();

        // For example, save(nip, tmt, idK, idS, "x", files) sends five text parts plus the files;
        // the same call with null in place of "x" sends four.
        if(kolomTambahan == null) {
            apiUsulan.uploadMultipleBerkas(
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.nip),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.idSipekat),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.tmtSk),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.idKelengkapan),
                    setAttachmentList(this.files)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseModelObserver);
        }else{
            apiUsulan.uploadMultipleBerkas(
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.nip),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.idSipekat),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.tmtSk),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.idKelengkapan),
                    RequestBody.create(MediaType.parse("multipart/form-data"), this.kolomTambahan),
                    setAttachmentList(this.files)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseModelObserver);
        }
    }

    /**
     * Created once per repository and subscribed again for every save, so responseModel keeps the
     * last reply between calls.
     */
    private Observer<ResponseModel> responseModelObserver = new Observer<ResponseModel>() {
        private ResponseModel responseModel;

        // RxJava calls this on the thread that subscribes, before the io scheduler starts the
        // request, so onProcessSave fires inside save.
        @Override
        public void onSubscribe(Disposable d) {
            if(onCallbackService != null){
                onCallbackService.onProcessSave();
            }
        }

        @Override
        public void onNext(ResponseModel responseModel) {
            this.responseModel = responseModel;
        }

        @Override
        public void onError(Throwable e) {
            // Network or parse failures arrive here instead of onComplete. e.getMessage() can be
            // null for some exceptions.
            if(onCallbackService != null){
                onCallbackService.onErrorSave(e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            if(onCallbackService != null){
                // A reply can arrive without a transport error yet still carry an error flag; that
                // case goes to onErrorSave with the reply's own message.
                if(responseModel.isError()){
                    onCallbackService.onErrorSave(responseModel.getMessage());
                }else{
                    onCallbackService.onSuccessSave();
                }
            }
        }
    };


    /**
     * attachmentList must not be null, since the loop iterates it directly. Entries that are null,
     * are not regular files or do not exist are skipped.
     */
    private Map<String, RequestBody> setAttachmentList(List<File> attachmentList){
        Map<String,RequestBody> photoMap = new HashMap<>();
        String key = "";
        int i=0;

        for (File file: attachmentList){
            if(file != null && file.isFile() && file.exists()){
                // The part name carries the file name into the Content-Disposition header
                key = String.format("%1$s\"; filename=\"%2$s", "attachment_"+i, file.getAbsolutePath());
                // The index grows only for accepted files, so names have no gaps: for [a, null, b]
                // the parts are attachment_0 and attachment_1. With i = 0 and /tmp/a.pdf, the key
                // is attachment_0"; filename="/tmp/a.pdf.
                i++;
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                photoMap.put(key, requestBody);
            }
        }

        return photoMap;
    }
    /**
     * onProcessSave fires once at subscription; after that, onErrorSave or onSuccessSave reports
     * the result.
     */
    public interface OnCallbackService {

        public void onProcessSave();

        public void onErrorSave(String message);

        public void onSuccessSave();
    }

}
