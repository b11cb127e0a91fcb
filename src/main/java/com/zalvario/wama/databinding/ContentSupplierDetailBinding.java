/*
 * Binds the supplier detail layout's root and its twenty identified child views into final fields,
 * so callers reach each widget without their own lookups. Both inflate overloads inflate
 * R.layout.content_supplier_detail and pass the result to bind, which can also be called directly
 * on a view that is already inflated. bind looks the IDs up one at a time in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first ID it could not find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds only view references, and its final fields point at a single view tree, so each inflated
 * copy of the layout needs its own instance.
 */
public final class ContentSupplierDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout, so the layout
   * root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText cityEdit;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText line1Edit;

  @NonNull
  public final TextInputEditText line2Edit;

  @NonNull
  public final TextInputEditText line3Edit;

  @NonNull
  public final CardView locationDetailsCardView;

  @NonNull
  public final TextInputEditText phone2Edit;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputEditText postcodeEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText supplierCode;

  @NonNull
  public final TextInputEditText supplierNameEdit;

  @NonNull
  public final TextInputEditText supplierOtherInfoEdit;

  /**
   * Typed as SwitchCompat, so its on or off state is read and set through the compound button API,
   * such as isChecked and setChecked.
   */
  @NonNull
  public final SwitchCompat supplierPriorityCheckbox;

  @NonNull
  public final TextInputEditText taxRegistrationNumberEdit;

  /**
   * Typed only as TextView, so callers get the plain text API here and not the TextInputEditText
   * one used by the input fields.
   */
  @NonNull
  public final TextView timeCreatedEdit;

  @NonNull
  public final TextView timeCreatedLabel;

  @NonNull
  public final TextView timeModifiedEdit;

  @NonNull
  public final TextView timeModifiedLabel;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every lookup has passed its null check.
   */
  private ContentSupplierDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText cityEdit, @NonNull Spinner countrySpinner,
      @NonNull TextInputEditText emailEdit, @NonNull TextInputEditText line1Edit,
      @NonNull TextInputEditText line2Edit, @NonNull TextInputEditText line3Edit,
      @NonNull CardView locationDetailsCardView, @NonNull TextInputEditText phone2Edit,
      @NonNull TextInputEditText phoneEdit, @NonNull TextInputEditText postcodeEdit,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText supplierCode,
      @NonNull TextInputEditText supplierNameEdit,
      @NonNull TextInputEditText supplierOtherInfoEdit,
      @NonNull SwitchCompat supplierPriorityCheckbox,
      @NonNull TextInputEditText taxRegistrationNumberEdit, @NonNull TextView timeCreatedEdit,
      @NonNull TextView timeCreatedLabel, @NonNull TextView timeModifiedEdit,
      @NonNull TextView timeModifiedLabel) {
    this.rootView = rootView;
    this.cityEdit = cityEdit;
    this.countrySpinner = countrySpinner;
    this.emailEdit = emailEdit;
    this.line1Edit = line1Edit;
    this.line2Edit = line2Edit;
    this.line3Edit = line3Edit;
    this.locationDetailsCardView = locationDetailsCardView;
    this.phone2Edit = phone2Edit;
    this.phoneEdit = phoneEdit;
    this.postcodeEdit = postcodeEdit;
    this.progressBar = progressBar;
    this.supplierCode = supplierCode;
    this.supplierNameEdit = supplierNameEdit;
    this.supplierOtherInfoEdit = supplierOtherInfoEdit;
    this.supplierPriorityCheckbox = supplierPriorityCheckbox;
    this.taxRegistrationNumberEdit = taxRegistrationNumberEdit;
    this.timeCreatedEdit = timeCreatedEdit;
    this.timeCreatedLabel = timeCreatedLabel;
    this.timeModifiedEdit = timeModifiedEdit;
    this.timeModifiedLabel = timeModifiedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static ContentSupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ContentSupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit it, while false keeps
    // the inflater from attaching the view. The explicit addView below does the attaching instead,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.content_supplier_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and inflates nothing itself.
   */
  @NonNull
  public static ContentSupplierDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labelled block skips the constructor and falls through to the throw below,
    // with id still holding the ID whose lookup failed. The lookups run in this order, so if both
    // emailEdit and phoneEdit are absent, only emailEdit is reported.
    missingId: {
      id = R.id.cityEdit;
      // findChildViewById returns null when no view carries the ID. Its generic result is cast to
      // the declared type on assignment, so a view of a different class fails with
      // ClassCastException instead of reaching the null check.
      TextInputEditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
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

      id = R.id.locationDetailsCardView;
      CardView locationDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsCardView == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supplierCode;
      TextInputEditText supplierCode = ViewBindings.findChildViewById(rootView, id);
      if (supplierCode == null) {
        break missingId;
      }

      id = R.id.supplierNameEdit;
      TextInputEditText supplierNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameEdit == null) {
        break missingId;
      }

      id = R.id.supplierOtherInfoEdit;
      TextInputEditText supplierOtherInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (supplierOtherInfoEdit == null) {
        break missingId;
      }

      id = R.id.supplierPriorityCheckbox;
      SwitchCompat supplierPriorityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (supplierPriorityCheckbox == null) {
        break missingId;
      }

      id = R.id.taxRegistrationNumberEdit;
      TextInputEditText taxRegistrationNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxRegistrationNumberEdit == null) {
        break missingId;
      }

      id = R.id.timeCreatedEdit;
      TextView timeCreatedEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeCreatedEdit == null) {
        break missingId;
      }

      id = R.id.timeCreatedLabel;
      TextView timeCreatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeCreatedLabel == null) {
        break missingId;
      }

      id = R.id.timeModifiedEdit;
      TextView timeModifiedEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeModifiedEdit == null) {
        break missingId;
      }

      id = R.id.timeModifiedLabel;
      TextView timeModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeModifiedLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views; the cast throws ClassCastException
      // if the root passed in is not a RelativeLayout.
      return new ContentSupplierDetailBinding((RelativeLayout) rootView, cityEdit, countrySpinner,
          emailEdit, line1Edit, line2Edit, line3Edit, locationDetailsCardView, phone2Edit,
          phoneEdit, postcodeEdit, progressBar, supplierCode, supplierNameEdit,
          supplierOtherInfoEdit, supplierPriorityCheckbox, taxRegistrationNumberEdit,
          timeCreatedEdit, timeCreatedLabel, timeModifiedEdit, timeModifiedLabel);
    }
    // Turns the numeric ID into its full name for the message, for example "Missing required view
    // with ID: com.zalvario.wama:id/cityEdit".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent view while later IDs stay unchecked, so several absent views
    // surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
