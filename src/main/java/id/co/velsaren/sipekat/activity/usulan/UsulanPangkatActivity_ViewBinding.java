/*
 * Connects UsulanPangkatActivity's toolbar, list, swipe layout and floating-button click to views
 * found under a root view, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root. Clicks reach onActionUsulanPangkat through a debouncing
 * listener. unbind clears the activity's fields and the button's listener, and it may be called
 * only once.
 */
package id.co.velsaren.sipekat.activity.usulan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class UsulanPangkatActivity_ViewBinding implements Unbinder {
  private UsulanPangkatActivity target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view7f0a00db;

  @UiThread
  public UsulanPangkatActivity_ViewBinding(UsulanPangkatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsulanPangkatActivity_ViewBinding(final UsulanPangkatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field description if the id is missing or the view
    // is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_usulan_pangkat, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_usulan_pangkat, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_usulan_pangkat, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_usulan_pangkat, "method 'onActionUsulanPangkat'");
    view7f0a00db = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionUsulanPangkat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsulanPangkatActivity target = this.target;
    // target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
