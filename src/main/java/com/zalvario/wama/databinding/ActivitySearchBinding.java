/*
 * Gives typed access to the search screen's views: a product-name edit field, a scan button, a
 * swipe-refresh container, a list and a toolbar. inflate inflates the layout, optionally attaches
 * it to the parent, and passes the root to bind. bind looks up each required child by id, throws
 * on the first missing one, and otherwise passes them all to the private constructor. The root
 * must be a CoordinatorLayout, since clayout and rootView are both that same root cast.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final EditText productNameEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull EditText productNameEdit,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton scanButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.productNameEdit = productNameEdit;
    this.recyclerView = recyclerView;
    this.scanButton = scanButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root; when attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id of the first one not found.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CoordinatorLayout throws ClassCastException
      // before any child lookup runs.
      CoordinatorLayout clayout = (CoordinatorLayout) rootView;

      id = R.id.productNameEdit;
      EditText productNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (productNameEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // Found by id like the other views; nothing here checks how the list and this container are
      // nested.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five child lookups returned non-null.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, clayout, productNameEdit,
          recyclerView, scanButton, swipeRefreshLayout, toolbar);
    }
    // id still holds the id whose lookup returned null. For example, a missing scan button reports
    // "com.zalvario.wama:id/scan_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
