/*
 * Binds views from the fragment's inflated layout through ButterKnife. The constructor looks up
 * the toolbar, container, image container, name field and phone field by id and wires a debounced
 * click on the image container to avatarClicked. unbind nulls those fields, detaches the listener
 * and then lets the base binding release its own views.
 */
package ru.velsalin.childmonitor.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.view.custom.PhoneEditText;
import ru.velsalin.childmonitor.view.custom.UploadableImageContainer;

@SuppressWarnings("WeakerAccess")
public class SetMyDeviceInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SetMyDeviceInfoFragment target;

  /**
   * Keeps the image container so unbind can detach its click listener after the fragment field is
   * nulled.
   */
  private View view2131230831;

  @UiThread
  public SetMyDeviceInfoFragment_ViewBinding(final SetMyDeviceInfoFragment target, View source) {
    // The base binding binds its views first, and super.unbind runs last, so both levels are bound
    // and released together.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text for a missing view
    // names both members that need it.
    view = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'avatarClicked'");
    target.imageContainer = Utils.castView(view, R.id.image_container, "field 'imageContainer'", UploadableImageContainer.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", PhoneEditText.class);
  }

  @Override
  public void unbind() {
    SetMyDeviceInfoFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.nameField = null;
    target.phoneField = null;

    // Removing the listener drops the anonymous click listener's hold on the fragment.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;

    super.unbind();
  }
}
