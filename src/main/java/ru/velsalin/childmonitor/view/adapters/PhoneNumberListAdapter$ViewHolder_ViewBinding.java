/*
 * Binds the single text view of a PhoneNumberListAdapter.ViewHolder by id on construction and
 * clears it on unbind.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;

public class PhoneNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneNumberListAdapter.ViewHolder target;

  @UiThread
  public PhoneNumberListAdapter$ViewHolder_ViewBinding(PhoneNumberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no text_view or that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
