package ru.velsalin.childmonitor.view.custom.inputs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class CallInputView_ViewBinding implements Unbinder {
  private CallInputView target;

  /**
   * Only the two-argument form exists, because the source is the inflated layout, not the target.
   */
  @UiThread
  public CallInputView_ViewBinding(CallInputView target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.code_field, "field 'codeField'", EditText.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingPB'", ProgressBar.class);
  }

  /**
   * Throws if called twice; nulling the fields releases the inflated views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.codeField = null;
    target.loadingPB = null;
  }
}
