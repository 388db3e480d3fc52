/*
 * Connects BaseDialogFragment to its inflated layout. The constructor finds the toolbar and
 * progress bar by id and assigns them to the fragment's fields, and it wires the save button to
 * actionSave through a debouncing click listener. unbind clears those fields and removes the
 * listener, and it can be called only once, because a second call throws IllegalStateException.
 */
package id.co.velsaren.sipekat.fragments.usulan_pangkat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a011a;

  public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_dialog_isian_usulan_pangkat, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_isian_usulan_pangkat, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.isian_usulan_save, "method 'actionSave'");
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;

    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
  }
}
