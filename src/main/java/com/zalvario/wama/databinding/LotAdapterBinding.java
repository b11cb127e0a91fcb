/*
 * Wraps one inflated lot_adapter row and keeps its four required child views as public fields next
 * to the root RelativeLayout. Both inflate overloads build the tree and then hand it to bind, so
 * every route ends in the same lookup. bind fails fast with a NullPointerException that names the
 * first missing view id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class LotAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bestBeforeDate;

  @NonNull
  public final TextView bestBeforeDateLabel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RelativeLayout topContainer;

  private LotAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView bestBeforeDate,
      @NonNull TextView bestBeforeDateLabel, @NonNull TextView quantity,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.bestBeforeDate = bestBeforeDate;
    this.bestBeforeDateLabel = bestBeforeDateLabel;
    this.quantity = quantity;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved from it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lot_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was missing. findChildViewById searches the children of rootView, not rootView
    // itself.
    missingId: {
      id = R.id.best_before_date;
      TextView bestBeforeDate = ViewBindings.findChildViewById(rootView, id);
      if (bestBeforeDate == null) {
        break missingId;
      }

      id = R.id.best_before_date_label;
      TextView bestBeforeDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestBeforeDateLabel == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. rootView must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new LotAdapterBinding((RelativeLayout) rootView, bestBeforeDate, bestBeforeDateLabel,
          quantity, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
