/*
 * Binds ChatFragment's recycler view and swipe layout to the views in the given layout, and sends
 * clicks on the floating chat button to openDialogChat.
 */
package id.co.velsaren.sipekat.fragments.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.velsaren.sipekat.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View fabChatView;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_chat, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The button is not a field of ChatFragment, so it is kept here only to remove its listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.fab_chat, "method 'openDialogChat'");
    fabChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialogChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind throws. The first drops the target and clears its view fields and the button
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    fabChatView.setOnClickListener(null);
    fabChatView = null;
  }
}
