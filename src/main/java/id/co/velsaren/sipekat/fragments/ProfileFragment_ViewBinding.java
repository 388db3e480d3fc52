/*
 * Fills ProfileFragment's two password fields and routes clicks on the change-password view to
 * actionUbahPassword. The constructor finds each required view, throwing if an id is absent or has
 * the wrong type. unbind reverses both the field assignments and the click listener.
 */
package id.co.velsaren.sipekat.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View ubahPasswordView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.edtPasswordBaru = Utils.findRequiredViewAsType(source, R.id.profile_password_baru, "field 'edtPasswordBaru'", EditText.class);
    target.edtKonfirmasiPasswordBaru = Utils.findRequiredViewAsType(source, R.id.profile_konfirmasi_password_baru, "field 'edtKonfirmasiPasswordBaru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.profile_action_ubah_password, "method 'actionUbahPassword'");
    ubahPasswordView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap does not validate and submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionUbahPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPasswordBaru = null;
    target.edtKonfirmasiPasswordBaru = null;

    ubahPasswordView.setOnClickListener(null);
    ubahPasswordView = null;
  }
}
