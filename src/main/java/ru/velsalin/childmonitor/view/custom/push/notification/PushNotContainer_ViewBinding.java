/*
 * Looks up the title and body text views of a PushNotContainer by id and assigns them to its
 * package-private fields. unbind nulls them again.
 */
package ru.velsalin.childmonitor.view.custom.push.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class PushNotContainer_ViewBinding implements Unbinder {
  private PushNotContainer target;

  @UiThread
  public PushNotContainer_ViewBinding(PushNotContainer target) {
    // Uses the container itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PushNotContainer_ViewBinding(PushNotContainer target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.push_not_title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.push_not_body, "field 'bodyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotContainer target = this.target;
    // Guards against unbinding twice: the first call clears target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bodyView = null;
  }
}
