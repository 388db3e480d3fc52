/*
 * Assigns NotifikasiFragment's three @BindView fields from the inflated view and sets them back to
 * null in unbind. Each lookup throws when its id is missing or the view has another type.
 */
package id.co.velsaren.sipekat.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class NotifikasiFragment_ViewBinding implements Unbinder {
  private NotifikasiFragment target;

  @UiThread
  public NotifikasiFragment_ViewBinding(NotifikasiFragment target, View source) {
    this.target = target;

    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_notifikasi, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewNotifikasi = Utils.findRequiredViewAsType(source, R.id.recyclerview_notifikasi, "field 'recyclerViewNotifikasi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared. A second call throws.
    NotifikasiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNoData = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewNotifikasi = null;
  }
}
