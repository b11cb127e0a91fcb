/*
 * Holds direct references to the views of the filter action item layout, a frame layout root with
 * one badge text view. inflate creates the layout and hands the root to bind, which finds the
 * badge by id and throws if the badge is absent.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class CustomFilterActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterBadge;

  private CustomFilterActionItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterBadge) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the parent only supplies layout parameters.
    // Attaching is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_filter_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterActionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.filter_badge;
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new CustomFilterActionItemBinding((FrameLayout) rootView, filterBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
