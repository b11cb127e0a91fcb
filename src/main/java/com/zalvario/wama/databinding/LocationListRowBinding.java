/*
 * Holds typed references to the six child views of a location list row whose root is a
 * LinearLayout. inflate builds the row from its layout and hands it to bind, which looks up each
 * child by id and builds the holder only when all six are present. A missing child aborts with a
 * NullPointerException naming that view's resource id, so a layout edit that drops or renames one
 * of these ids fails when the row is bound.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class LocationListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView defaultLocation;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView productLocationName;

  @NonNull
  public final TextView productLocationQuantity;

  @NonNull
  public final ImageView productLocationSelectedButton;

  private LocationListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView defaultLocation, @NonNull ImageView locationIcon,
      @NonNull TextView productLocationName, @NonNull TextView productLocationQuantity,
      @NonNull ImageView productLocationSelectedButton) {
    this.rootView = rootView;
    this.code = code;
    this.defaultLocation = defaultLocation;
    this.locationIcon = locationIcon;
    this.productLocationName = productLocationName;
    this.productLocationQuantity = productLocationQuantity;
    this.productLocationSelectedButton = productLocationSelectedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attaching in one place and still lets inflate
    // use the parent's layout parameters; bind then runs on the inflated root in either case.
    View root = inflater.inflate(R.layout.location_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found, for example R.id.locationIcon when the third lookup
    // fails.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.default_location;
      TextView defaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocation == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.productLocationName;
      TextView productLocationName = ViewBindings.findChildViewById(rootView, id);
      if (productLocationName == null) {
        break missingId;
      }

      id = R.id.productLocationQuantity;
      TextView productLocationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productLocationQuantity == null) {
        break missingId;
      }

      id = R.id.productLocationSelectedButton;
      ImageView productLocationSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSelectedButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout, so a root of
      // another type would throw ClassCastException.
      return new LocationListRowBinding((LinearLayout) rootView, code, defaultLocation,
          locationIcon, productLocationName, productLocationQuantity,
          productLocationSelectedButton);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
