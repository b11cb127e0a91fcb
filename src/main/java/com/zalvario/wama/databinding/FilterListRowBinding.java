/*
 * Binds R.layout.filter_list_row: an ImageView, two TextViews and two RelativeLayouts found under
 * a LinearLayout root. inflate creates the view tree and passes it to bind, which looks up each
 * child once and throws on the first absent one. Otherwise bind builds an immutable holder through
 * the private constructor. An existing row view can also be bound by calling bind directly.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FilterListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBoxIconFilterListRow;

  @NonNull
  public final TextView propertyNameFilterListRow;

  @NonNull
  public final TextView propertyValueListRow;

  /**
   * Bound from R.id.root_layout; this is a child RelativeLayout, distinct from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Parameter order matches the lookup order in bind, so adding a view means changing the fields,
   * this list and the constructor call together.
   */
  private FilterListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBoxIconFilterListRow, @NonNull TextView propertyNameFilterListRow,
      @NonNull TextView propertyValueListRow, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.checkBoxIconFilterListRow = checkBoxIconFilterListRow;
    this.propertyNameFilterListRow = propertyNameFilterListRow;
    this.propertyValueListRow = propertyValueListRow;
    this.rootLayout = rootLayout;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes resolve to
    // parent's LayoutParams type; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.filter_list_row, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.check_box_icon_filter_list_row;
      ImageView checkBoxIconFilterListRow = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIconFilterListRow == null) {
        break missingId;
      }

      id = R.id.property_name_filter_list_row;
      TextView propertyNameFilterListRow = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameFilterListRow == null) {
        break missingId;
      }

      // The field name propertyValueListRow follows this ID's spelling, so renaming the ID in the
      // layout also renames the field callers use.
      id = R.id.property_value_list_row;
      TextView propertyValueListRow = ViewBindings.findChildViewById(rootView, id);
      if (propertyValueListRow == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reaching here means all five lookups returned non-null; the LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new FilterListRowBinding((LinearLayout) rootView, checkBoxIconFilterListRow,
          propertyNameFilterListRow, propertyValueListRow, rootLayout, topContainer);
    }
    // Example: if the first three children exist but root_layout does not, id is R.id.root_layout
    // at the break and the message ends with id/root_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
