/*
 * Binds a PermissionGroupListAdapter.ViewHolder to its row: the constructor finds the icon, name
 * and rationale views by id and stores them in the holder, and unbind sets those fields back to
 * null.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class PermissionGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PermissionGroupListAdapter.ViewHolder target;

  @UiThread
  public PermissionGroupListAdapter$ViewHolder_ViewBinding(PermissionGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.rationaleView = Utils.findRequiredViewAsType(source, R.id.rationale_view, "field 'rationaleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGroupListAdapter.ViewHolder target = this.target;
    // Since target is cleared right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameView = null;
    target.rationaleView = null;
  }
}
