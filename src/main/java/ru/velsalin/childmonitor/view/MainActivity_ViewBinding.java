/*
 * Butter Knife binding that assigns six views of a MainActivity from a view tree by resource id
 * and clears them again on unbind. The constructor looks up each id, requires it to exist and
 * casts it to the field's type. unbind nulls every field so the activity stops holding the views,
 * and it can succeed only once per binding.
 */
package ru.velsalin.childmonitor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.custom.push.PushContainer;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form binds against the activity's whole window decor view, so all six
    // ids must be found somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.pushContainer = Utils.findRequiredViewAsType(source, R.id.push_container, "field 'pushContainer'", PushContainer.class);
    target.greetingContainer = Utils.findRequiredViewAsType(source, R.id.greeting_container, "field 'greetingContainer'", ViewGroup.class);
    target.requestMainPermissionsContainer = Utils.findRequiredViewAsType(source, R.id.request_main_permissions_container, "field 'requestMainPermissionsContainer'", ViewGroup.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    target.disagreeBtn = Utils.findRequiredViewAsType(source, R.id.disagree_btn, "field 'disagreeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently. The target is cleared before the fields
    // so that this binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushContainer = null;
    target.greetingContainer = null;
    target.requestMainPermissionsContainer = null;
    target.permissionListView = null;
    target.agreeBtn = null;
    target.disagreeBtn = null;
  }
}
