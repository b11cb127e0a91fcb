/*
 * Binds the content_scan_search layout's two floating action buttons and its frame container to
 * typed final fields. inflate builds the tree and passes it to bind. bind finds each required id
 * under the root and builds the binding only when all three exist, otherwise throwing with the
 * missing id's name.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentScanSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonFlash;

  @NonNull
  public final FloatingActionButton buttonPauseCamera;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so instances come only from bind; fields are set once from its lookups and stay
   * fixed.
   */
  private ContentScanSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonFlash,
      @NonNull FloatingActionButton buttonPauseCamera, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.buttonFlash = buttonFlash;
    this.buttonPauseCamera = buttonPauseCamera;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_scan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScanSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonFlash;
      FloatingActionButton buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.buttonPauseCamera;
      FloatingActionButton buttonPauseCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauseCamera == null) {
        break missingId;
      }

      // The id is content_frame while the field is contentFrame; if the frame is missing, the
      // block ends here with id left at R.id.content_frame.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ContentScanSearchBinding((RelativeLayout) rootView, buttonFlash, buttonPauseCamera,
          contentFrame);
    }
    // getResourceName turns the id stored before the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
