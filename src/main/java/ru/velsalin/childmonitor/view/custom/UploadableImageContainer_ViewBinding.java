package ru.velsalin.childmonitor.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.childmonitor.R;

public class UploadableImageContainer_ViewBinding implements Unbinder {
  private UploadableImageContainer target;

  /**
   * The container is both the target and the root searched for child ids.
   */
  @UiThread
  public UploadableImageContainer_ViewBinding(UploadableImageContainer target) {
    this(target, target);
  }

  @UiThread
  public UploadableImageContainer_ViewBinding(UploadableImageContainer target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.edit_container, "field 'editContainer'", ViewGroup.class);
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", ProgressBar.class);
  }

  /**
   * A second call throws; clearing the fields drops references to the child views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadableImageContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.editContainer = null;
    target.imageLoading = null;
  }
}
