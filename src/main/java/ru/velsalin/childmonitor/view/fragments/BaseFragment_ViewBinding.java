package ru.velsalin.childmonitor.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

/**
 * Binds BaseFragment's views. loading, error and retry_btn must exist in the layout; loadingMore
 * may be absent and then stays null.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loadingMore = source.findViewById(R.id.loadingMore);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'retryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.loadingMore = null;
    target.error = null;
    target.retryButton = null;
  }
}
