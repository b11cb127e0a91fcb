/*
 * Binds a layout whose root view is itself the BottomNavigationView, so bind does no child lookup
 * and both fields point at the same object. bind checks only for a null root and casts it; a root
 * of any other view type throws ClassCastException.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBarBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * This is the same instance as rootView, so this field and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  private BottomNavigationBarBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BottomNavigationView bottomNavigation = (BottomNavigationView) rootView;

    return new BottomNavigationBarBinding((BottomNavigationView) rootView, bottomNavigation);
  }
}
