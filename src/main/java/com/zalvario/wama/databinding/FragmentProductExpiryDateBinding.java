/*
 * Ties R.layout.fragment_product_expiry_date to two typed fields, a message TextView and a
 * RecyclerView under a RelativeLayout root. inflate builds the tree and hands it to bind, which
 * looks up both children by id and throws if either is absent. Once built, both fields are
 * non-null and fixed.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentProductExpiryDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noItemsMessage;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProductExpiryDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noItemsMessage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noItemsMessage = noItemsMessage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductExpiryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductExpiryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_expiry_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductExpiryDateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent, the message names
      // no_items_message. The underscore ids feed the fields noItemsMessage and recyclerView.
      id = R.id.no_items_message;
      TextView noItemsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noItemsMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a different root
      // type fails here with ClassCastException.
      return new FragmentProductExpiryDateBinding((RelativeLayout) rootView, noItemsMessage,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
