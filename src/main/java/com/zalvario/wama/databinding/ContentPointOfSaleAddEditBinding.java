/*
 * Binds the views of the content_point_of_sale_add_edit layout to typed final fields, so callers
 * can reach the address, contact, tax and country widgets without looking them up. Both inflate
 * overloads end in bind. bind looks up each required id under the root and calls the private
 * constructor only when every lookup succeeds; otherwise it throws, naming the first missing id.
 * getRoot returns the RelativeLayout root that bind was given, and the fields stay fixed once
 * constructed.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ContentPointOfSaleAddEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final EditText countryEdit;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText line1Edit;

  @NonNull
  public final EditText line2Edit;

  @NonNull
  public final EditText line3Edit;

  @NonNull
  public final CardView locationDetailsCardView;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone2Edit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText postcodeEdit;

  @NonNull
  public final EditText taxRegistrationNumberEdit;

  /**
   * Private, so instances come only from bind after every view has been found, and each field is
   * assigned once here and never changes.
   */
  private ContentPointOfSaleAddEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText cityEdit, @NonNull EditText countryEdit, @NonNull Spinner countrySpinner,
      @NonNull EditText emailEdit, @NonNull EditText line1Edit, @NonNull EditText line2Edit,
      @NonNull EditText line3Edit, @NonNull CardView locationDetailsCardView,
      @NonNull EditText name, @NonNull EditText phone2Edit, @NonNull EditText phoneEdit,
      @NonNull EditText postcodeEdit, @NonNull EditText taxRegistrationNumberEdit) {
    this.rootView = rootView;
    this.cityEdit = cityEdit;
    this.countryEdit = countryEdit;
    this.countrySpinner = countrySpinner;
    this.emailEdit = emailEdit;
    this.line1Edit = line1Edit;
    this.line2Edit = line2Edit;
    this.line3Edit = line3Edit;
    this.locationDetailsCardView = locationDetailsCardView;
    this.name = name;
    this.phone2Edit = phone2Edit;
    this.phoneEdit = phoneEdit;
    this.postcodeEdit = postcodeEdit;
    this.taxRegistrationNumberEdit = taxRegistrationNumberEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPointOfSaleAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPointOfSaleAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so parent only supplies layout
    // params and the root is added explicitly below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_point_of_sale_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentPointOfSaleAddEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first, so whichever check breaks out leaves id naming that
      // view. For example, if cityEdit is found but countryEdit is not, id holds R.id.countryEdit
      // at the throw.
      id = R.id.cityEdit;
      EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.countryEdit;
      EditText countryEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryEdit == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.line1Edit;
      EditText line1Edit = ViewBindings.findChildViewById(rootView, id);
      if (line1Edit == null) {
        break missingId;
      }

      id = R.id.line2Edit;
      EditText line2Edit = ViewBindings.findChildViewById(rootView, id);
      if (line2Edit == null) {
        break missingId;
      }

      id = R.id.line3Edit;
      EditText line3Edit = ViewBindings.findChildViewById(rootView, id);
      if (line3Edit == null) {
        break missingId;
      }

      id = R.id.locationDetailsCardView;
      CardView locationDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsCardView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone2Edit;
      EditText phone2Edit = ViewBindings.findChildViewById(rootView, id);
      if (phone2Edit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.postcodeEdit;
      EditText postcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEdit == null) {
        break missingId;
      }

      id = R.id.taxRegistrationNumberEdit;
      EditText taxRegistrationNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxRegistrationNumberEdit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ContentPointOfSaleAddEditBinding((RelativeLayout) rootView, cityEdit, countryEdit,
          countrySpinner, emailEdit, line1Edit, line2Edit, line3Edit, locationDetailsCardView, name,
          phone2Edit, phoneEdit, postcodeEdit, taxRegistrationNumberEdit);
    }
    // Turns the numeric id left by the break into its resource name, so the message identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
