package id.co.velsaren.sipekat.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnSimpanView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'password'", EditText.class);
    target.checkBoxUserLogin = Utils.findRequiredViewAsType(source, R.id.save_userlogin, "field 'checkBoxUserLogin'", CheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The button is wired to actionLogin through a debouncing listener, so a double tap sends one
    // request.
    view = Utils.findRequiredView(source, R.id.btn_simpan, "method 'actionLogin'");
    btnSimpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLogin();
      }
    });
  }

  /**
   * May run only once; a second call throws. Clearing the fields and the listener releases the
   * views.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.checkBoxUserLogin = null;
    target.progressBar = null;

    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
  }
}
