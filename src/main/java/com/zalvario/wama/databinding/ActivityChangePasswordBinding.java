/*
 * Binds the change-password screen, whose root is a RelativeLayout, to typed fields for a nested
 * coordinator layout, two password text fields and a toolbar. The inflate overloads build from
 * activity_change_password and hand the root to bind. bind resolves all four children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This coordinator layout is a child located by id, not the root as in other screen bindings.
   */
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextInputEditText confirmPasswordEdit;

  @NonNull
  public final TextInputEditText newPasswordEdit;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull TextInputEditText confirmPasswordEdit,
      @NonNull TextInputEditText newPasswordEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater. When attachToParent is true, addView below attaches,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the block. For example, if clayout
      // is missing, the text fields and toolbar are never searched for.
      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEdit;
      TextInputEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.new_password_edit;
      TextInputEditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a wrong root
      // type throws ClassCastException here.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, clayout,
          confirmPasswordEdit, newPasswordEdit, toolbar);
    }
    // Converts the failing id to its resource name, so the message names the view from the layout
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
