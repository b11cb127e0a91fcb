/*
 * Binds a category row: a RelativeLayout root with a category image, an inner LinearLayout, name
 * and product-count text views, and a selection CheckBox. The resource ids use underscores, such
 * as category_image and name_category, and bind maps each one to its camelCase field. bind
 * resolves the five views in field order and throws a NullPointerException naming the first id it
 * cannot find. The inflate methods inflate category_layout and delegate to bind.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class CategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView nameCategory;

  @NonNull
  public final TextView numberProductsCategory;

  /**
   * A CheckBox is required here; a view with id selected_item of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox selectedItem;

  private CategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImage, @NonNull LinearLayout categoryLayout,
      @NonNull TextView nameCategory, @NonNull TextView numberProductsCategory,
      @NonNull CheckBox selectedItem) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
    this.nameCategory = nameCategory;
    this.numberProductsCategory = numberProductsCategory;
    this.selectedItem = selectedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by addView only when asked; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching. For example, if category_image and category_layout are
    // found but name_category is not, the break leaves id as R.id.name_category, and the message
    // ends with "id/name_category".
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.name_category;
      TextView nameCategory = ViewBindings.findChildViewById(rootView, id);
      if (nameCategory == null) {
        break missingId;
      }

      id = R.id.number_products_category;
      TextView numberProductsCategory = ViewBindings.findChildViewById(rootView, id);
      if (numberProductsCategory == null) {
        break missingId;
      }

      id = R.id.selected_item;
      CheckBox selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The two TextView
      // arguments share a type, so swapping them would still compile but cross the fields.
      return new CategoryLayoutBinding((RelativeLayout) rootView, categoryImage, categoryLayout,
          nameCategory, numberProductsCategory, selectedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
