/*
 * Binds the address detail form. The RelativeLayout root holds text inputs for address lines,
 * city, postcode, phones, email, coordinates and tax registration number, a country EditText plus
 * a country Spinner, three checkbox and edit pairs for the default, delivery and payment
 * addresses, and a progress bar. bind resolves the twenty views in field order and builds the
 * binding only when all of them are present, so code holding an instance can use every field
 * without null checks. Both inflate methods load content_address_detail and pass the root to bind.
 * A missing id surfaces as a NullPointerException that names it.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ContentAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TextInputEditText is the Material text field; a plain EditText with this id fails the typed
   * lookup in bind.
   */
  @NonNull
  public final TextInputEditText cityEdit;

  /**
   * Declared as a plain EditText, unlike the TextInputEditText fields, so any EditText subclass
   * with this id binds. Calling TextInputEditText-specific methods on it needs a cast.
   */
  @NonNull
  public final EditText countryEdit;

  /**
   * A Spinner is required here; an AppCompatSpinner, which is a Spinner subclass, also binds.
   */
  @NonNull
  public final Spinner countrySpinner;

  /**
   * Each checkbox and its matching edit field are separate views with their own ids; the binding
   * does not link their states.
   */
  @NonNull
  public final CheckBox defaultAddressCheckbox;

  @NonNull
  public final TextInputEditText defaultAddressEdit;

  @NonNull
  public final CheckBox deliveryAddressCheckbox;

  @NonNull
  public final TextInputEditText deliveryAddressEdit;

  @NonNull
  public final TextInputEditText emailEdit;

  /**
   * latitudeEdit and longitudeEdit only hold text; nothing here parses or range-checks
   * coordinates.
   */
  @NonNull
  public final TextInputEditText latitudeEdit;

  @NonNull
  public final TextInputEditText line1Edit;

  @NonNull
  public final TextInputEditText line2Edit;

  @NonNull
  public final TextInputEditText line3Edit;

  @NonNull
  public final TextInputEditText longitudeEdit;

  @NonNull
  public final CheckBox paymentAddressCheckbox;

  @NonNull
  public final TextInputEditText paymentAddressEdit;

  @NonNull
  public final TextInputEditText phone2Edit;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputEditText postcodeEdit;

  /**
   * Resource ids are case-sensitive; this is R.id.progressBar, a different id from progressbar and
   * progressBarLoading in other layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText taxRegistrationNumberEdit;

  /**
   * The constructor is private, so instances come only from bind. Most parameters share the
   * TextInputEditText type, so an argument order that differs from this parameter list would
   * compile and silently put views in the wrong fields.
   */
  private ContentAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText cityEdit, @NonNull EditText countryEdit,
      @NonNull Spinner countrySpinner, @NonNull CheckBox defaultAddressCheckbox,
      @NonNull TextInputEditText defaultAddressEdit, @NonNull CheckBox deliveryAddressCheckbox,
      @NonNull TextInputEditText deliveryAddressEdit, @NonNull TextInputEditText emailEdit,
      @NonNull TextInputEditText latitudeEdit, @NonNull TextInputEditText line1Edit,
      @NonNull TextInputEditText line2Edit, @NonNull TextInputEditText line3Edit,
      @NonNull TextInputEditText longitudeEdit, @NonNull CheckBox paymentAddressCheckbox,
      @NonNull TextInputEditText paymentAddressEdit, @NonNull TextInputEditText phone2Edit,
      @NonNull TextInputEditText phoneEdit, @NonNull TextInputEditText postcodeEdit,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText taxRegistrationNumberEdit) {
    this.rootView = rootView;
    this.cityEdit = cityEdit;
    this.countryEdit = countryEdit;
    this.countrySpinner = countrySpinner;
    this.defaultAddressCheckbox = defaultAddressCheckbox;
    this.defaultAddressEdit = defaultAddressEdit;
    this.deliveryAddressCheckbox = deliveryAddressCheckbox;
    this.deliveryAddressEdit = deliveryAddressEdit;
    this.emailEdit = emailEdit;
    this.latitudeEdit = latitudeEdit;
    this.line1Edit = line1Edit;
    this.line2Edit = line2Edit;
    this.line3Edit = line3Edit;
    this.longitudeEdit = longitudeEdit;
    this.paymentAddressCheckbox = paymentAddressCheckbox;
    this.paymentAddressEdit = paymentAddressEdit;
    this.phone2Edit = phone2Edit;
    this.phoneEdit = phoneEdit;
    this.postcodeEdit = postcodeEdit;
    this.progressBar = progressBar;
    this.taxRegistrationNumberEdit = taxRegistrationNumberEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddressDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id naming the view that failed.
    missingId: {
      id = R.id.cityEdit;
      TextInputEditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. For example, if cityEdit is found but
      // countryEdit is not, id stays R.id.countryEdit, and the views from countrySpinner onward
      // are never searched.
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

      id = R.id.defaultAddressCheckbox;
      CheckBox defaultAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.defaultAddressEdit;
      TextInputEditText defaultAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressEdit == null) {
        break missingId;
      }

      id = R.id.deliveryAddressCheckbox;
      CheckBox deliveryAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.deliveryAddressEdit;
      TextInputEditText deliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.latitudeEdit;
      TextInputEditText latitudeEdit = ViewBindings.findChildViewById(rootView, id);
      if (latitudeEdit == null) {
        break missingId;
      }

      id = R.id.line1Edit;
      TextInputEditText line1Edit = ViewBindings.findChildViewById(rootView, id);
      if (line1Edit == null) {
        break missingId;
      }

      id = R.id.line2Edit;
      TextInputEditText line2Edit = ViewBindings.findChildViewById(rootView, id);
      if (line2Edit == null) {
        break missingId;
      }

      id = R.id.line3Edit;
      TextInputEditText line3Edit = ViewBindings.findChildViewById(rootView, id);
      if (line3Edit == null) {
        break missingId;
      }

      id = R.id.longitudeEdit;
      TextInputEditText longitudeEdit = ViewBindings.findChildViewById(rootView, id);
      if (longitudeEdit == null) {
        break missingId;
      }

      id = R.id.paymentAddressCheckbox;
      CheckBox paymentAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.paymentAddressEdit;
      TextInputEditText paymentAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddressEdit == null) {
        break missingId;
      }

      id = R.id.phone2Edit;
      TextInputEditText phone2Edit = ViewBindings.findChildViewById(rootView, id);
      if (phone2Edit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.postcodeEdit;
      TextInputEditText postcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEdit == null) {
        break missingId;
      }

      // Like every other lookup, this reassigns id before searching, so a missing progress bar is
      // reported under its own name and not under postcodeEdit, which was checked just before.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.taxRegistrationNumberEdit;
      TextInputEditText taxRegistrationNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxRegistrationNumberEdit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments follow the constructor's
      // parameter list exactly; reordering either side without the other crosses same-typed
      // fields.
      return new ContentAddressDetailBinding((RelativeLayout) rootView, cityEdit, countryEdit,
          countrySpinner, defaultAddressCheckbox, defaultAddressEdit, deliveryAddressCheckbox,
          deliveryAddressEdit, emailEdit, latitudeEdit, line1Edit, line2Edit, line3Edit,
          longitudeEdit, paymentAddressCheckbox, paymentAddressEdit, phone2Edit, phoneEdit,
          postcodeEdit, progressBar, taxRegistrationNumberEdit);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // "id/taxRegistrationNumberEdit", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
