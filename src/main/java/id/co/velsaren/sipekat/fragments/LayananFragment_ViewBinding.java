/*
 * Wires two views of a LayananFragment layout to its openLayananPangkat and openPresensiMobile
 * methods, and undoes that wiring in unbind. The constructor looks up each required view, keeps it
 * in a field and gives it a debouncing click listener. unbind clears the target and both
 * listeners.
 */
package id.co.velsaren.sipekat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class LayananFragment_ViewBinding implements Unbinder {
  private LayananFragment target;

  private View layananPangkatView;

  private View presensiMobileView;

  public LayananFragment_ViewBinding(final LayananFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted string names this
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.layanan_action_usulan_pangkat, "method 'openLayananPangkat'");
    layananPangkatView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers the target
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLayananPangkat();
      }
    });
    view = Utils.findRequiredView(source, R.id.layanan_action_presensi_mobile, "method 'openPresensiMobile'");
    presensiMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPresensiMobile();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layananPangkatView.setOnClickListener(null);
    layananPangkatView = null;
    presensiMobileView.setOnClickListener(null);
    presensiMobileView = null;
  }
}
