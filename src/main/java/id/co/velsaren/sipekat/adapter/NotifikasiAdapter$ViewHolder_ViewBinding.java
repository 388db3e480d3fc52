/*
 * Fills NotifikasiAdapter.ViewHolder's two text views from a row view and clears them again on
 * unbind. Both lookups are required, so a row layout that lacks either id fails as soon as the
 * holder is created.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class NotifikasiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifikasiAdapter.ViewHolder target;

  @UiThread
  public NotifikasiAdapter$ViewHolder_ViewBinding(NotifikasiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtNotifikasi = Utils.findRequiredViewAsType(source, R.id.item_notifikasi_txt_notifikasi, "field 'txtNotifikasi'", TextView.class);
    target.txtFulldate = Utils.findRequiredViewAsType(source, R.id.item_notifikasi_txt_fulldate, "field 'txtFulldate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifikasiAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotifikasi = null;
    target.txtFulldate = null;
  }
}
