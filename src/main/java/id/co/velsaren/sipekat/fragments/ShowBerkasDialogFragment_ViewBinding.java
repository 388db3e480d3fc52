/*
 * Assigns ShowBerkasDialogFragment's image, progress bar and toolbar from its view and nulls them
 * in unbind. Each lookup throws if the id is missing or the view has an unexpected type, so the
 * layout must contain all three.
 */
package id.co.velsaren.sipekat.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class ShowBerkasDialogFragment_ViewBinding implements Unbinder {
  private ShowBerkasDialogFragment target;

  @UiThread
  public ShowBerkasDialogFragment_ViewBinding(ShowBerkasDialogFragment target, View source) {
    this.target = target;

    target.imageBerkas = Utils.findRequiredViewAsType(source, R.id.show_berkas_image, "field 'imageBerkas'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_berkas_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_show_berkas, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBerkasDialogFragment target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBerkas = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
