/*
 * Binds the image-detail screen, whose root is a FrameLayout, to typed fields for an image, a
 * toolbar, and cancel and confirm buttons inside a LinearLayout group. The inflate overloads build
 * from activity_details_image_view and hand the root to bind. bind looks up all five children by
 * id before building the binding, and throws a NullPointerException naming the first that cannot
 * be found.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDetailsImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton cancelButton;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final ImageView gridItemImage;

  /**
   * The LinearLayout that contains the cancel and confirm buttons. It is resolved by its own id,
   * separately from the buttons.
   */
  @NonNull
  public final LinearLayout groupButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailsImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton cancelButton, @NonNull FloatingActionButton confirmButton,
      @NonNull ImageView gridItemImage, @NonNull LinearLayout groupButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.gridItemImage = gridItemImage;
    this.groupButton = groupButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment, if asked for, is done on the next lines,
    // and throws with a null parent.
    View root = inflater.inflate(R.layout.activity_details_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsImageViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups go in field order: cancel, confirm, image, group, toolbar. For example, if the
      // image is missing, the group and toolbar are never searched.
      id = R.id.cancel_button;
      // findChildViewById searches below the root only, so the root's own id is never matched.
      FloatingActionButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.group_button;
      LinearLayout groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type throws ClassCastException only after
      // all five children have been found.
      return new ActivityDetailsImageViewBinding((FrameLayout) rootView, cancelButton,
          confirmButton, gridItemImage, groupButton, toolbar);
    }
    // Runs only after a break. id names the view whose lookup returned null, and it is turned into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
