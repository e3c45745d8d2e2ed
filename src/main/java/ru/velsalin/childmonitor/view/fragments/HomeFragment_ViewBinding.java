package ru.velsalin.childmonitor.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.custom.PhoneEditText;

/**
 * Binds HomeFragment's views on top of the base bindings and routes add_btn clicks to
 * addBtnClicked.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  private View view2131230750;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.parent_phone_field, "field 'field'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'addBtnClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageButton.class);
    view2131230750 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap sends one
    // grant request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBtnClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.field = null;
    target.addBtn = null;
    target.listView = null;

    // The click listener is removed before the reference is cleared, so the button no longer calls
    // back into the fragment.
    view2131230750.setOnClickListener(null);
    view2131230750 = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
