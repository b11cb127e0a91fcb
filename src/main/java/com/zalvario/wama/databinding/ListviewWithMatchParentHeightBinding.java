/*
 * Wraps a layout whose root view is itself a CheckedTextView, so text1 and getRoot() return the
 * same view; inflate builds the layout and bind only casts the root.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

public final class ListviewWithMatchParentHeightBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ListviewWithMatchParentHeightBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewWithMatchParentHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewWithMatchParentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent itself when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listview_with_match_parent_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewWithMatchParentHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view, so text1 is the root cast to
    // CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ListviewWithMatchParentHeightBinding((CheckedTextView) rootView, text1);
  }
}
