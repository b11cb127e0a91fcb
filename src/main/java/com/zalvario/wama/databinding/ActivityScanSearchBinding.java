/*
 * Binds the scan search layout while keeping only its root, with no child views looked up. Both
 * inflate overloads inflate the layout and delegate to bind, which checks for null and casts the
 * root to CoordinatorLayout.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

public final class ActivityScanSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityScanSearchBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root comes back; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_scan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSearchBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what reports a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScanSearchBinding((CoordinatorLayout) rootView);
  }
}
