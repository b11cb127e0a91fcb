/*
 * Binds the fragment_color_dialog layout, whose ScrollView root holds a single required
 * GridLayout. Both inflate overloads funnel into bind, which throws a NullPointerException naming
 * colorDialogLayout if that child is missing.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentColorDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout colorDialogLayout;

  private FragmentColorDialogBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout colorDialogLayout) {
    this.rootView = rootView;
    this.colorDialogLayout = colorDialogLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the categories binding, the id is assigned only on failure, just before leaving the
      // labeled block, so the error path still knows which lookup failed.
      GridLayout colorDialogLayout = ViewBindings.findChildViewById(rootView, R.id.colorDialogLayout);
      if (colorDialogLayout == null) {
        id = R.id.colorDialogLayout;
        break missingId;
      }
      // The cast assumes the layout root is a ScrollView.
      return new FragmentColorDialogBinding((ScrollView) rootView, colorDialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
