/*
 * Binds the single text field of a SpinnerDialogAdapter row to its view by resource id, failing if
 * the view is missing or is not a TextView. unbind clears that field once and throws if it is
 * called again.
 */
package id.co.velsaren.sipekat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class SpinnerDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinnerDialogAdapter.ViewHolder target;

  public SpinnerDialogAdapter$ViewHolder_ViewBinding(SpinnerDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.item_spinner_dialog, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
