/*
 * Holds typed references to the views of the add-category screen, built either by inflating
 * R.layout.activity_add_category or by binding an existing tree. inflate hands the layout root to
 * bind, which looks up each required child by ID and only then calls the private constructor,
 * throwing if any is absent. Here the root is a RelativeLayout and clayout is a separate
 * CoordinatorLayout found among its descendants.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddCategoryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryColor;

  @NonNull
  public final TextInputEditText categoryNameEdit;

  @NonNull
  public final CircleImageView categoryPhoto;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final CardView locationDetailsCardView;

  @NonNull
  public final SwitchCompat publiclyVisible;

  @NonNull
  public final FloatingActionButton saveActionButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so only bind creates instances, after every argument has been checked non-null; it
   * just stores them.
   */
  private ActivityAddCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryColor, @NonNull TextInputEditText categoryNameEdit,
      @NonNull CircleImageView categoryPhoto, @NonNull CoordinatorLayout clayout,
      @NonNull TextView colorLabel, @NonNull CardView locationDetailsCardView,
      @NonNull SwitchCompat publiclyVisible, @NonNull FloatingActionButton saveActionButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryColor = categoryColor;
    this.categoryNameEdit = categoryNameEdit;
    this.categoryPhoto = categoryPhoto;
    this.clayout = clayout;
    this.colorLabel = colorLabel;
    this.locationDetailsCardView = locationDetailsCardView;
    this.publiclyVisible = publiclyVisible;
    this.saveActionButton = saveActionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach=false so the call returns the layout root rather than the parent, which
    // bind must cast to RelativeLayout; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the exception below; the first absent view in this order
    // is the one reported.
    missingId: {
      id = R.id.categoryColor;
      ImageView categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_name_edit;
      TextInputEditText categoryNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEdit == null) {
        break missingId;
      }

      id = R.id.categoryPhoto;
      CircleImageView categoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (categoryPhoto == null) {
        break missingId;
      }

      // clayout is a descendant here, found by ID like the rest, so unlike the root it can be
      // missing and take the error path.
      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.locationDetailsCardView;
      CardView locationDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsCardView == null) {
        break missingId;
      }

      id = R.id.publiclyVisible;
      SwitchCompat publiclyVisible = ViewBindings.findChildViewById(rootView, id);
      if (publiclyVisible == null) {
        break missingId;
      }

      id = R.id.save_action_button;
      FloatingActionButton saveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveActionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only if all nine lookups succeeded; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ActivityAddCategoryBinding((RelativeLayout) rootView, categoryColor,
          categoryNameEdit, categoryPhoto, clayout, colorLabel, locationDetailsCardView,
          publiclyVisible, saveActionButton, toolbar);
    }
    // Converts the failing ID to its resource name for the message, e.g.
    // com.zalvario.wama:id/category_name_edit. Throwing rather than returning null means a binding
    // never holds a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
