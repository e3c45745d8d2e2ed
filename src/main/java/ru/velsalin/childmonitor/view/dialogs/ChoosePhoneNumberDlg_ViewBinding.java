/*
 * Connects a ChoosePhoneNumberDlg to its inflated layout. It assigns the RecyclerView field and
 * attaches a debouncing listener to the cancel button that calls cancelClicked. The button view is
 * kept in a field so unbind can detach that listener.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class ChoosePhoneNumberDlg_ViewBinding implements Unbinder {
  private ChoosePhoneNumberDlg target;

  private View view2131230765;

  @UiThread
  public ChoosePhoneNumberDlg_ViewBinding(final ChoosePhoneNumberDlg target, View source) {
    this.target = target;

    View view;
    target.phoneNumberListView = Utils.findRequiredViewAsType(source, R.id.phone_number_list, "field 'phoneNumberListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view2131230765 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not report cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhoneNumberDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberListView = null;

    // Detaching the listener stops a late click from calling into a dialog whose fields are
    // already cleared.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
