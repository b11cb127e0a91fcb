/*
 * Binds one address entry's layout: a RelativeLayout root holding text views for the address line,
 * city, country, email and phone, their icons, a loading progress bar and a selected-state image.
 * bind looks up the twelve child views one at a time in a fixed order and builds the binding only
 * when all of them are found. The first view that is missing stops the search and is named in a
 * thrown NullPointerException. Both inflate variants inflate address_layout and pass the root to
 * bind, so every field of a built binding is non-null.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class AddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns whatever type the assignment asks for, so a view with this id that
   * is not a LinearLayoutCompat fails with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final LinearLayoutCompat cityCountryLayout;

  @NonNull
  public final TextView cityEdit;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final TextView countryEdit;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView emailEdit;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView phone1;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ImageView selectedButton;

  private AddressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat cityCountryLayout, @NonNull TextView cityEdit,
      @NonNull ImageView cityIcon, @NonNull TextView countryEdit, @NonNull ImageView countryIcon,
      @NonNull TextView emailEdit, @NonNull ImageView emailIcon, @NonNull TextView line1,
      @NonNull TextView phone1, @NonNull ImageView phoneIcon, @NonNull ProgressBar progressBarLoading,
      @NonNull ImageView selectedButton) {
    this.rootView = rootView;
    this.cityCountryLayout = cityCountryLayout;
    this.cityEdit = cityEdit;
    this.cityIcon = cityIcon;
    this.countryEdit = countryEdit;
    this.countryIcon = countryIcon;
    this.emailEdit = emailEdit;
    this.emailIcon = emailIcon;
    this.line1 = line1;
    this.phone1 = phone1;
    this.phoneIcon = phoneIcon;
    this.progressBarLoading = progressBarLoading;
    this.selectedButton = selectedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and jump to the shared
    // error path, with id naming the lookup that failed.
    missingId: {
      // Lookups run in field order. For example, if cityCountryLayout, cityEdit and cityIcon are
      // found but countryEdit is not, id is left as R.id.countryEdit, the exception names
      // countryEdit, and the later views are never searched.
      id = R.id.cityCountryLayout;
      LinearLayoutCompat cityCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityCountryLayout == null) {
        break missingId;
      }

      id = R.id.cityEdit;
      TextView cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.cityIcon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.countryEdit;
      TextView countryEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryEdit == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      TextView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.phone1;
      TextView phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.selectedButton;
      ImageView selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AddressLayoutBinding((RelativeLayout) rootView, cityCountryLayout, cityEdit,
          cityIcon, countryEdit, countryIcon, emailEdit, emailIcon, line1, phone1, phoneIcon,
          progressBarLoading, selectedButton);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // "id/selectedButton", so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
