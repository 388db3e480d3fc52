/*
 * Checks that both external storage permissions are granted before calling the fragment's
 * initPermission, and requests them with request code 0 when they are not.
 */
package id.co.velsaren.sipekat.fragments.chat;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ChatDialogFragmentPermissionsDispatcher {
  private static final int REQUEST_INITPERMISSION = 0;

  private static final String[] PERMISSION_INITPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private ChatDialogFragmentPermissionsDispatcher() {
  }

  static void initPermissionWithPermissionCheck(ChatDialogFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_INITPERMISSION)) {
      target.initPermission();
    } else {
      target.requestPermissions(PERMISSION_INITPERMISSION, REQUEST_INITPERMISSION);
    }
  }

  /**
   * Handles the answer for request code 0: initPermission runs only if the entries in grantResults
   * are all grants. Other request codes are ignored.
   */
  static void onRequestPermissionsResult(ChatDialogFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initPermission();
        }
      break;
      default:
      break;
    }
  }
}
