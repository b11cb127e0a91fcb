/*
 * Wraps the photo dialog layout, whose root is a FrameLayout; the binding holds no child views,
 * and inflate only loads the layout and passes its root to bind.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

public final class FragmentPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPhotoDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // when asked. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDialogBinding bind(@NonNull View rootView) {
    // Makes a null root fail here instead of producing a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPhotoDialogBinding((FrameLayout) rootView);
  }
}
