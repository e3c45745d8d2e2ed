/*
 * Links the OK and Cancel buttons in PhonePermissionsRationaleDlg's layout to okClicked and
 * cancelClicked through debouncing click listeners. Each button is stored so that unbind can
 * detach it. unbind may run only once, because clearing target makes a repeat call throw.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class PhonePermissionsRationaleDlg_ViewBinding implements Unbinder {
  private PhonePermissionsRationaleDlg target;

  private View view7f080095;

  private View view7f08002d;

  @UiThread
  public PhonePermissionsRationaleDlg_ViewBinding(final PhonePermissionsRationaleDlg target,
      View source) {
    this.target = target;

    View view;
    // Both lookups are required: a layout missing either id throws, and the message names the
    // method the button was meant for.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClicked();
      }
    });
    // The local view is reused for the second button, while the field keeps its own reference.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view7f08002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both listeners are cleared so the buttons stop calling into the dialog once it is unbound.
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f08002d.setOnClickListener(null);
    view7f08002d = null;
  }
}
