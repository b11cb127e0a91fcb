/*
 * Binds the cart screen's layout to typed fields for its recycler view, coordinator layout and
 * toolbar. inflate builds the view tree from activity_cart_view and passes it to bind. bind looks
 * up each required child by id in field order and throws on the first one missing.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ActivityCartViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView cartViewActivityRecyclerView;

  /**
   * Refers to the root view itself, since bind casts the root into this field instead of finding a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbarCartViewActivity;

  private ActivityCartViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView cartViewActivityRecyclerView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbarCartViewActivity) {
    this.rootView = rootView;
    this.cartViewActivityRecyclerView = cartViewActivityRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarCartViewActivity = toolbarCartViewActivity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when it is requested, so that addView below does it once. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The recycler view is checked before the root is cast. If it is missing, that is what gets
      // reported, even when the root type is also wrong.
      id = R.id.cart_view_activity_recycler_view;
      RecyclerView cartViewActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartViewActivityRecyclerView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the recycler
      // view has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar_cart_view_activity;
      Toolbar toolbarCartViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCartViewActivity == null) {
        break missingId;
      }

      return new ActivityCartViewBinding((CoordinatorLayout) rootView, cartViewActivityRecyclerView,
          coordinatorLayout, toolbarCartViewActivity);
    }
    // id still holds the last id tried, which is the view that came back null. Its resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
