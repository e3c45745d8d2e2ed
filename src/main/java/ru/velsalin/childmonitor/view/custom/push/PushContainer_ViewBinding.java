package ru.velsalin.childmonitor.view.custom.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.custom.DragView;
import ru.velsalin.childmonitor.view.custom.push.notification.PushNotContainer;

public class PushContainer_ViewBinding implements Unbinder {
  private PushContainer target;

  /**
   * Kept so unbind() can remove the click listener.
   */
  private View dataViewContainerView;

  /**
   * The container searches itself for the child ids.
   */
  @UiThread
  public PushContainer_ViewBinding(PushContainer target) {
    this(target, target);
  }

  @UiThread
  public PushContainer_ViewBinding(PushContainer target, View source) {
    this.target = target;

    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.push_data_view_container, "field 'dataViewContainer' and method 'dataClicked'");
    target.dataViewContainer = Utils.castView(view, R.id.push_data_view_container, "field 'dataViewContainer'", FrameLayout.class);
    dataViewContainerView = view;
    // The debouncing listener ignores a rapid repeat click, so dataClicked() is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dataClicked();
      }
    });
    target.notificationContainer = Utils.findRequiredViewAsType(source, R.id.push_not_container, "field 'notificationContainer'", PushNotContainer.class);
  }

  /**
   * Throws on a second call. Detaching the click listener stops it holding the target after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PushContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragView = null;
    target.dataViewContainer = null;
    target.notificationContainer = null;

    dataViewContainerView.setOnClickListener(null);
    dataViewContainerView = null;
  }
}
