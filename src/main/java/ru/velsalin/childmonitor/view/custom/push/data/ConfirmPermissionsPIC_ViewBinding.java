/*
 * Binds the three child views of a ConfirmPermissionsPIC to its fields by id and clears them on
 * unbind. Each lookup is required, so a layout lacking one of the ids fails at bind time instead
 * of leaving a field null.
 */
package ru.velsalin.childmonitor.view.custom.push.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.childmonitor.R;

public class ConfirmPermissionsPIC_ViewBinding implements Unbinder {
  private ConfirmPermissionsPIC target;

  @UiThread
  public ConfirmPermissionsPIC_ViewBinding(ConfirmPermissionsPIC target) {
    // The one-argument form searches the card view itself for its children.
    this(target, target);
  }

  @UiThread
  public ConfirmPermissionsPIC_ViewBinding(ConfirmPermissionsPIC target, View source) {
    this.target = target;

    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.push_device_name_view, "field 'deviceNameView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.push_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPermissionsPIC target = this.target;
    // Unbinding works once; target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImgCIV = null;
    target.deviceNameView = null;
    target.textView = null;
  }
}
