/*
 * Binds a DeviceListAdapter.ViewHolder to its item view: the constructor looks up the image and
 * name views by id and writes them into the holder's fields, and unbind sets them back to null.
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

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  @UiThread
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.imageCIV = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageCIV'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCIV = null;
    target.nameView = null;
  }
}
