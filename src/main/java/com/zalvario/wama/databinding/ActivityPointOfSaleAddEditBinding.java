/*
 * Gives typed access to the activity_point_of_sale_add_edit layout's root, a toolbar and two
 * floating action buttons. The inflate overloads create the tree and pass it to bind. bind casts
 * the root, looks up the three children by id in a fixed order and hands them to the private
 * constructor. A missing child stops bind with an exception naming its id, so a returned binding
 * never holds a null field.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPointOfSaleAddEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final FloatingActionButton editActionButton;

  @NonNull
  public final FloatingActionButton saveActionButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPointOfSaleAddEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull FloatingActionButton editActionButton,
      @NonNull FloatingActionButton saveActionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.editActionButton = editActionButton;
    this.saveActionButton = saveActionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOfSaleAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOfSaleAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, with parent only supplying
    // layout parameters; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.activity_point_of_sale_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOfSaleAddEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing id can be reported.
      CoordinatorLayout clayout = (CoordinatorLayout) rootView;

      id = R.id.edit_action_button;
      FloatingActionButton editActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editActionButton == null) {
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

      return new ActivityPointOfSaleAddEditBinding((CoordinatorLayout) rootView, clayout,
          editActionButton, saveActionButton, toolbar);
    }
    // With only save_action_button absent, id still holds that id here and the message ends in
    // id/save_action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
