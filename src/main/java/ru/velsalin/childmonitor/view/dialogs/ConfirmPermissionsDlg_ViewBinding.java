/*
 * Connects ConfirmPermissionsDlg to its inflated layout. The constructor looks up the title, list
 * and edit checkbox by id and stores them in the dialog's fields. It also sends OK clicks through
 * a debouncing listener to okClicked. unbind reverses all of this once, and a second call throws.
 */
package ru.velsalin.childmonitor.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class ConfirmPermissionsDlg_ViewBinding implements Unbinder {
  private ConfirmPermissionsDlg target;

  private View view7f080095;

  @UiThread
  public ConfirmPermissionsDlg_ViewBinding(final ConfirmPermissionsDlg target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is absent or the
    // view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
    target.editCB = Utils.findRequiredViewAsType(source, R.id.edit_cb, "field 'editCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    // The button is kept so that unbind can remove its listener later.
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
    ConfirmPermissionsDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.titleView = null;
    target.permissionListView = null;
    target.editCB = null;

    view7f080095.setOnClickListener(null);
    view7f080095 = null;
  }
}
