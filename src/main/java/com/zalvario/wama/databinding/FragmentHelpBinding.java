/*
 * Gives a typed reference to the help layout's single ListView inside a FrameLayout root. inflate
 * loads the layout and passes its top view to bind, which requires the list to be present.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView helpListView;

  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull ListView helpListView) {
    this.rootView = rootView;
    this.helpListView = helpListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the FrameLayout itself; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure here reports helpListView. The cast in the return also
    // requires the root to be a FrameLayout.
    missingId: {
      id = R.id.helpListView;
      ListView helpListView = ViewBindings.findChildViewById(rootView, id);
      if (helpListView == null) {
        break missingId;
      }

      return new FragmentHelpBinding((FrameLayout) rootView, helpListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
