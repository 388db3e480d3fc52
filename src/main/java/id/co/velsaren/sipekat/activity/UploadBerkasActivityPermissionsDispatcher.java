/*
 * Runs UploadBerkasActivity methods only once both the write and the read storage permissions are
 * held. Each WithPermissionCheck method calls the target method at once when both are granted, and
 * otherwise asks the system under its own request code. onRequestPermissionsResult routes the
 * answer by that code. For the upload path, the pending call and its Berkas are parked in a static
 * field and run on grant.
 */
package id.co.velsaren.sipekat.activity;

import androidx.core.app.ActivityCompat;

import id.co.velsaren.sipekat.models.Berkas;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UploadBerkasActivityPermissionsDispatcher {
    /**
     * Both entries must be granted, because hasSelfPermissions and verifyPermissions check every
     * permission in the array.
     */
    private static final String[] PERMISSION_UPLOADBERKASWITHOUTKOLOMTAMBAHAN = { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };

    /**
     * Request codes 1 and 2 let onRequestPermissionsResult tell the two flows apart, so they must
     * stay distinct.
     */
    private static final int REQUEST_UPLOADBERKASWITHOUTKOLOMTAMBAHAN = 2;

    /**
     * Static, so only one upload request can wait at a time. A second request made before the
     * answer replaces the first.
     */
    private static GrantableRequest PENDING_UPLOADBERKASWITHOUTKOLOMTAMBAHAN;

    private static final String[] PERMISSION_INITPERMISSION = { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };

    private static final int REQUEST_INITPERMISSION = 1;

    private UploadBerkasActivityPermissionsDispatcher() {
    }

    static void uploadBerkasWithoutKolomTambahanWithPermissionCheck(UploadBerkasActivity target, Berkas berkas) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPLOADBERKASWITHOUTKOLOMTAMBAHAN)) {
            target.uploadBerkasWithoutKolomTambahan(berkas);
        } else {
            // The item is captured with the activity so that the same upload can resume after the
            // user grants the permissions.
            PENDING_UPLOADBERKASWITHOUTKOLOMTAMBAHAN = new UploadBerkasActivityUploadBerkasWithoutKolomTambahanPermissionRequest(target, berkas);
            ActivityCompat.requestPermissions(target, PERMISSION_UPLOADBERKASWITHOUTKOLOMTAMBAHAN, REQUEST_UPLOADBERKASWITHOUTKOLOMTAMBAHAN);
        }
    }

    static void initPermissionWithPermissionCheck(UploadBerkasActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPERMISSION)) {
            target.initPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION);
        }
    }

    static void onRequestPermissionsResult(UploadBerkasActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITPERMISSION:
            // initPermission runs only when every requested permission was granted. A denial does
            // nothing.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.initPermission();
            }
            break;
            case REQUEST_UPLOADBERKASWITHOUTKOLOMTAMBAHAN:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PENDING_UPLOADBERKASWITHOUTKOLOMTAMBAHAN != null) {
                    PENDING_UPLOADBERKASWITHOUTKOLOMTAMBAHAN.grant();
                }
            }
            // Cleared on both grant and denial so that a stale request cannot run on a later
            // answer.
            PENDING_UPLOADBERKASWITHOUTKOLOMTAMBAHAN = null;
            break;
            default:
            break;
        }
    }

    /**
     * Keeps the activity only weakly, so a parked request does not keep a finished activity alive.
     * proceed and grant return early once it has been collected.
     */
    private static final class UploadBerkasActivityUploadBerkasWithoutKolomTambahanPermissionRequest implements GrantableRequest {
        private final WeakReference<UploadBerkasActivity> weakTarget;

        private final Berkas berkas;

        private UploadBerkasActivityUploadBerkasWithoutKolomTambahanPermissionRequest(UploadBerkasActivity target, Berkas berkas) {
            this.weakTarget = new WeakReference<>(target);
            this.berkas = berkas;
        }

        @Override
        public void proceed() {
            UploadBerkasActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again under the upload request code, and the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_UPLOADBERKASWITHOUTKOLOMTAMBAHAN, REQUEST_UPLOADBERKASWITHOUTKOLOMTAMBAHAN);
        }

        @Override
        public void grant() {
            UploadBerkasActivity target = weakTarget.get();
            if (target == null) return;
            target.uploadBerkasWithoutKolomTambahan(berkas);
        }

        @Override
        public void cancel() {
        }
    }
}
