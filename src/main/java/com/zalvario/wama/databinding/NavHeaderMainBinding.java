/*
 * Binds the views of the navigation header layout to typed fields, so callers reach them without
 * repeated lookups. A binding is made only through inflate or bind. inflate builds the layout and
 * hands its root to bind. bind looks up six child views by id and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navEmailUser;

  @NonNull
  public final CircleImageView navImageUser;

  @NonNull
  public final TextView navNameUser;

  @NonNull
  public final TextView navPointOfSale;

  @NonNull
  public final RelativeLayout pointOfSaleArea;

  @NonNull
  public final AppCompatImageView upDownArrow;

  /**
   * Private, so an instance exists only after bind has found every child; each field is therefore
   * non-null for the life of the binding.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView navEmailUser,
      @NonNull CircleImageView navImageUser, @NonNull TextView navNameUser,
      @NonNull TextView navPointOfSale, @NonNull RelativeLayout pointOfSaleArea,
      @NonNull AppCompatImageView upDownArrow) {
    this.rootView = rootView;
    this.navEmailUser = navEmailUser;
    this.navImageUser = navImageUser;
    this.navNameUser = navNameUser;
    this.navPointOfSale = navPointOfSale;
    this.pointOfSaleArea = pointOfSaleArea;
    this.upDownArrow = upDownArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind needs that root. Attaching is done by hand below. A true attachToParent
    // with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block with id still
    // holding that view's id. For example, if nav_image_user is absent, id keeps that value and
    // the later lookups never run.
    missingId: {
      id = R.id.nav_email_user;
      TextView navEmailUser = ViewBindings.findChildViewById(rootView, id);
      if (navEmailUser == null) {
        break missingId;
      }

      id = R.id.nav_image_user;
      CircleImageView navImageUser = ViewBindings.findChildViewById(rootView, id);
      if (navImageUser == null) {
        break missingId;
      }

      id = R.id.nav_name_user;
      TextView navNameUser = ViewBindings.findChildViewById(rootView, id);
      if (navNameUser == null) {
        break missingId;
      }

      id = R.id.nav_point_of_sale;
      TextView navPointOfSale = ViewBindings.findChildViewById(rootView, id);
      if (navPointOfSale == null) {
        break missingId;
      }

      id = R.id.pointOfSaleArea;
      RelativeLayout pointOfSaleArea = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSaleArea == null) {
        break missingId;
      }

      id = R.id.upDownArrow;
      AppCompatImageView upDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (upDownArrow == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, navEmailUser, navImageUser,
          navNameUser, navPointOfSale, pointOfSaleArea, upDownArrow);
    }
    // Turns the remembered id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
