/*
 * Wires LoginActivity's views: the constructor finds two containers and the grant-permission
 * button in a source view, and routes that button's clicks to grantLocationPermissionClicked.
 * unbind undoes this once by clearing the activity fields and detaching the listener; a second
 * call throws.
 */
package ru.velsalin.childmonitor.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f08005f;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set; the required
    // lookups throw when a view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginProgressContainer = Utils.findRequiredViewAsType(source, R.id.login_progress_container, "field 'loginProgressContainer'", ViewGroup.class);
    target.noLocationPermissionContainer = Utils.findRequiredViewAsType(source, R.id.no_location_permission_container, "field 'noLocationPermissionContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.grant_location_permission_btn, "method 'grantLocationPermissionClicked'");
    // Keeps the button so unbind can remove its listener later.
    view7f08005f = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.grantLocationPermissionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled just below, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginProgressContainer = null;
    target.noLocationPermissionContainer = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
  }
}
