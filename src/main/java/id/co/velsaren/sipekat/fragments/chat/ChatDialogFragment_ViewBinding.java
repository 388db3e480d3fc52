/*
 * Binds ChatDialogFragment's toolbar, text fields and attach image to the views in the given
 * layout. It also sends clicks on the attach image, save and cancel views to the fragment's action
 * methods. The click views are kept so unbind can remove their listeners and drop every reference
 * it set.
 */
package id.co.velsaren.sipekat.fragments.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class ChatDialogFragment_ViewBinding implements Unbinder {
  private ChatDialogFragment target;

  private View attachImageView;

  private View simpanView;

  private View batalkanView;

  @UiThread
  public ChatDialogFragment_ViewBinding(ChatDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_dialog_chat, "field 'toolbar'", Toolbar.class);
    target.edtJudul = Utils.findRequiredViewAsType(source, R.id.dialog_chat_judul, "field 'edtJudul'", EditText.class);
    target.edtPesan = Utils.findRequiredViewAsType(source, R.id.dialog_chat_pesan, "field 'edtPesan'", EditText.class);
    // The attach image is both a bound field and a click target, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.dialog_chat_attach_image, "field 'attachImage' and method 'actionAttachImage'");
    target.attachImage = Utils.castView(view, R.id.dialog_chat_attach_image, "field 'attachImage'", ImageView.class);
    attachImageView = view;
    // Each listener goes through ButterKnife's debouncing listener, so a quick double tap does not
    // start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionAttachImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_chat_simpan, "method 'actionSimpan'");
    simpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSimpan();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_chat_batalkan, "method 'actionBatalkan'");
    batalkanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBatalkan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDialogFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtJudul = null;
    target.edtPesan = null;
    target.attachImage = null;

    attachImageView.setOnClickListener(null);
    attachImageView = null;
    simpanView.setOnClickListener(null);
    simpanView = null;
    batalkanView.setOnClickListener(null);
    batalkanView = null;
  }
}
