/*
 * Looks up the list, toolbar and refresh layout by id in the activity's window and assigns them to
 * its fields. unbind sets the fields back to null and may run only once.
 */
package id.co.velsaren.sipekat.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class UploadBerkasActivity_ViewBinding implements Unbinder {
  private UploadBerkasActivity target;

  public UploadBerkasActivity_ViewBinding(UploadBerkasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadBerkasActivity_ViewBinding(UploadBerkasActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_berkas, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_upload_berkas, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_upload_berkas, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UploadBerkasActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
  }
}
