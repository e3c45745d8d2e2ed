/*
 * Connects the ok_btn view of LocationPermissionsRationaleDlg to its okClicked method through a
 * debouncing click listener, and removes that listener on unbind. No view fields are filled, only
 * this one button is wired.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class LocationPermissionsRationaleDlg_ViewBinding implements Unbinder {
  private LocationPermissionsRationaleDlg target;

  private View view7f080095;

  @UiThread
  public LocationPermissionsRationaleDlg_ViewBinding(final LocationPermissionsRationaleDlg target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ok_btn, and the message names okClicked.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeat unbind throw above; the stored button then loses its listener
    // and is released.
    target = null;

    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
