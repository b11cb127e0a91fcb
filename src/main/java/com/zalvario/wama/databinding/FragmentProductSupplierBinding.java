/*
 * Wraps the product supplier layout in a holder with typed fields for its three required child
 * views. The inflate methods expand the layout without attaching it, add it to the parent when
 * asked, and hand the root to bind. bind looks up each child by ID under that root and builds the
 * holder. If any child is absent, bind throws a NullPointerException that names the first missing
 * ID, so the layout must contain all three views.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentProductSupplierBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView noItemsMessage;

  @NonNull
  public final RecyclerView productSupplierRecycleView;

  /**
   * Private, so every instance comes from bind, after all three lookups have succeeded.
   */
  private FragmentProductSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView noItemsMessage,
      @NonNull RecyclerView productSupplierRecycleView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.noItemsMessage = noItemsMessage;
    this.productSupplierRecycleView = productSupplierRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added afterwards, so root is the
    // layout's own root and not the parent; with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_product_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSupplierBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's ID;
    // for example, a missing text view leaves id as R.id.no_items_message for the message below.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.no_items_message;
      TextView noItemsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noItemsMessage == null) {
        break missingId;
      }

      id = R.id.productSupplierRecycleView;
      RecyclerView productSupplierRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierRecycleView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentProductSupplierBinding((RelativeLayout) rootView, coordinatorLayout,
          noItemsMessage, productSupplierRecycleView);
    }
    // The error message uses the full resource name of the missing ID, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
