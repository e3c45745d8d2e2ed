/*
 * Wires a ConfirmDlg to its inflated layout. Five views are assigned to its fields, and the OK and
 * cancel buttons get debouncing listeners that call okClicked and cancelClicked. Both button views
 * are also kept in fields so unbind can remove those listeners after the view fields are nulled.
 * There is only the two-argument constructor, so the inflated dialog view is passed as the source,
 * as ButterKnife.bind does in ConfirmDlg.setupView.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class ConfirmDlg_ViewBinding implements Unbinder {
  private ConfirmDlg target;

  private View view2131230869;

  private View view2131230765;

  @UiThread
  public ConfirmDlg_ViewBinding(final ConfirmDlg target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.headerLbl = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerLbl'", TextView.class);
    target.inputsContainer = Utils.findRequiredViewAsType(source, R.id.inputs_container, "field 'inputsContainer'", LinearLayout.class);
    // The OK button backs both a field and a click method, so it is found once as a plain View and
    // then cast; castView throws if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okButton' and method 'okClicked'");
    target.okButton = Utils.castView(view, R.id.ok_btn, "field 'okButton'", Button.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // okClicked validates first, so a click with a bad code only shows the field error and
        // sends nothing.
        target.okClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view2131230765 = view;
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
    ConfirmDlg target = this.target;
    // A second unbind throws, because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.headerLbl = null;
    target.inputsContainer = null;
    target.okButton = null;
    target.loadingContainer = null;

    // Listeners are removed after the fields are cleared, so a click after unbind no longer
    // reaches the dialog.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
  }
}
