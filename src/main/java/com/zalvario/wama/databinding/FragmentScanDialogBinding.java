/*
 * Gives typed, non-null access to the views of the scan dialog layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or call bind on a root that is already inflated. bind looks up 30 descendant views by resource
 * id in a fixed order. Only if all of them are present does it pass them to the private
 * constructor, which stores them in public final fields. If any lookup fails, no binding is
 * created and a NullPointerException names the first missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, because the constructor is private; each public field refers
 * to a view inside the tree under rootView.
 */
public final class FragmentScanDialogBinding implements ViewBinding {
  /**
   * The root of the tree is the view passed to bind, not one found by id, so no missing-id check
   * covers it; getRoot exposes it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteLocation;

  @NonNull
  public final ConstraintLayout barcodeContainer;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final AppCompatImageButton closeEditLocationBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout controlButtonsContainer;

  @NonNull
  public final AppCompatImageButton editLocationBtn;

  @NonNull
  public final ConstraintLayout expiryDateContainer;

  @NonNull
  public final TextInputEditText expiryDateEdit;

  @NonNull
  public final TextView expiryDateNotAvailable;

  @NonNull
  public final TextInputLayout expiryDateTextInput;

  @NonNull
  public final Spinner expiryDatesSpinner;

  /**
   * A Guideline is a View subclass, so it is bound like the other views even though it only serves
   * as a positioning reference inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageReason;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ConstraintLayout reasonContainer;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final TextView scanDialogBarcode;

  @NonNull
  public final Button scanDialogBtnDecrease;

  @NonNull
  public final ImageButton scanDialogBtnDelete;

  @NonNull
  public final Button scanDialogBtnIncrease;

  @NonNull
  public final ImageButton scanDialogBtnPhoto;

  @NonNull
  public final Spinner scanDialogLocationSpinner;

  @NonNull
  public final EditText scanDialogQuantityAdded;

  @NonNull
  public final Spinner scanDialogSupplierSpinner;

  @NonNull
  public final ConstraintLayout supplierContainer;

  /**
   * Bound from the layout id named view; its type is ConstraintLayout, so callers can use it as a
   * container without a cast.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Takes the views in the same order that bind passes them. Several parameters share a type
   * (ConstraintLayout, Spinner, ImageView, AppCompatImageButton), so swapping two of them would
   * still compile but would silently bind the wrong views.
   */
  private FragmentScanDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteLocation,
      @NonNull ConstraintLayout barcodeContainer, @NonNull ImageView calendarIcon,
      @NonNull AppCompatImageButton closeEditLocationBtn,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout controlButtonsContainer,
      @NonNull AppCompatImageButton editLocationBtn,
      @NonNull ConstraintLayout expiryDateContainer, @NonNull TextInputEditText expiryDateEdit,
      @NonNull TextView expiryDateNotAvailable, @NonNull TextInputLayout expiryDateTextInput,
      @NonNull Spinner expiryDatesSpinner, @NonNull Guideline guideline,
      @NonNull ImageView imageLocation, @NonNull ImageView imageReason, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout locationContainer,
      @NonNull ConstraintLayout reasonContainer, @NonNull Spinner reasonSpinner,
      @NonNull TextView scanDialogBarcode, @NonNull Button scanDialogBtnDecrease,
      @NonNull ImageButton scanDialogBtnDelete, @NonNull Button scanDialogBtnIncrease,
      @NonNull ImageButton scanDialogBtnPhoto, @NonNull Spinner scanDialogLocationSpinner,
      @NonNull EditText scanDialogQuantityAdded, @NonNull Spinner scanDialogSupplierSpinner,
      @NonNull ConstraintLayout supplierContainer, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.autoCompleteLocation = autoCompleteLocation;
    this.barcodeContainer = barcodeContainer;
    this.calendarIcon = calendarIcon;
    this.closeEditLocationBtn = closeEditLocationBtn;
    this.constraintLayout = constraintLayout;
    this.controlButtonsContainer = controlButtonsContainer;
    this.editLocationBtn = editLocationBtn;
    this.expiryDateContainer = expiryDateContainer;
    this.expiryDateEdit = expiryDateEdit;
    this.expiryDateNotAvailable = expiryDateNotAvailable;
    this.expiryDateTextInput = expiryDateTextInput;
    this.expiryDatesSpinner = expiryDatesSpinner;
    this.guideline = guideline;
    this.imageLocation = imageLocation;
    this.imageReason = imageReason;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.locationContainer = locationContainer;
    this.reasonContainer = reasonContainer;
    this.reasonSpinner = reasonSpinner;
    this.scanDialogBarcode = scanDialogBarcode;
    this.scanDialogBtnDecrease = scanDialogBtnDecrease;
    this.scanDialogBtnDelete = scanDialogBtnDelete;
    this.scanDialogBtnIncrease = scanDialogBtnIncrease;
    this.scanDialogBtnPhoto = scanDialogBtnPhoto;
    this.scanDialogLocationSpinner = scanDialogLocationSpinner;
    this.scanDialogQuantityAdded = scanDialogQuantityAdded;
    this.scanDialogSupplierSpinner = scanDialogSupplierSpinner;
    this.supplierContainer = supplierContainer;
    this.view = view;
  }

  /**
   * Meets the ViewBinding contract with a covariant ScrollView return type, so callers can use
   * ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentScanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static FragmentScanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attachToRoot always false, lets LayoutInflater build layout params
    // that suit parent without attaching the view. The view is then attached exactly once below,
    // and bind receives the layout root instead of parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_scan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child view against rootView. rootView must be the ScrollView root of this
   * layout, because it is cast to ScrollView when the binding is built.
   */
  @NonNull
  public static FragmentScanDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return inside the block means all 30 lookups
    // succeeded.
    missingId: {
      id = R.id.autoCompleteLocation;
      // The result type is inferred from the variable. If a view has a matching id but a different
      // class, this assignment throws a ClassCastException instead of taking the null path below.
      AppCompatAutoCompleteTextView autoCompleteLocation = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id, and that is the only case the missing-view
      // message reports.
      if (autoCompleteLocation == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      ConstraintLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.closeEditLocationBtn;
      AppCompatImageButton closeEditLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeEditLocationBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.controlButtonsContainer;
      ConstraintLayout controlButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsContainer == null) {
        break missingId;
      }

      id = R.id.editLocationBtn;
      AppCompatImageButton editLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (editLocationBtn == null) {
        break missingId;
      }

      id = R.id.expiryDateContainer;
      ConstraintLayout expiryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateContainer == null) {
        break missingId;
      }

      id = R.id.expiryDateEdit;
      TextInputEditText expiryDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEdit == null) {
        break missingId;
      }

      id = R.id.expiryDateNotAvailable;
      TextView expiryDateNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateNotAvailable == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInput;
      TextInputLayout expiryDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextInput == null) {
        break missingId;
      }

      id = R.id.expiryDates_spinner;
      Spinner expiryDatesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (expiryDatesSpinner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageLocation;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.imageReason;
      ImageView imageReason = ViewBindings.findChildViewById(rootView, id);
      if (imageReason == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.reasonContainer;
      ConstraintLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.reason_spinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.scan_dialog_barcode;
      TextView scanDialogBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogBarcode == null) {
        break missingId;
      }

      id = R.id.scan_dialog_btn_decrease;
      Button scanDialogBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogBtnDecrease == null) {
        break missingId;
      }

      id = R.id.scan_dialog_btn_delete;
      ImageButton scanDialogBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogBtnDelete == null) {
        break missingId;
      }

      id = R.id.scan_dialog_btn_increase;
      Button scanDialogBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogBtnIncrease == null) {
        break missingId;
      }

      id = R.id.scan_dialog_btn_photo;
      ImageButton scanDialogBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogBtnPhoto == null) {
        break missingId;
      }

      id = R.id.scan_dialog_location_spinner;
      Spinner scanDialogLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogLocationSpinner == null) {
        break missingId;
      }

      id = R.id.scan_dialog_quantity_added;
      EditText scanDialogQuantityAdded = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogQuantityAdded == null) {
        break missingId;
      }

      id = R.id.scan_dialog_supplier_spinner;
      Spinner scanDialogSupplierSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scanDialogSupplierSpinner == null) {
        break missingId;
      }

      id = R.id.supplierContainer;
      ConstraintLayout supplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (supplierContainer == null) {
        break missingId;
      }

      // This is the last lookup. The order of the checks decides which id is reported when several
      // views are missing: if both calendarIcon and view are absent, the message names
      // calendarIcon, because it is checked third and the break happens there.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ScrollView is the only type check on rootView itself, and the arguments follow
      // the constructor's parameter order exactly.
      return new FragmentScanDialogBinding((ScrollView) rootView, autoCompleteLocation,
          barcodeContainer, calendarIcon, closeEditLocationBtn, constraintLayout,
          controlButtonsContainer, editLocationBtn, expiryDateContainer, expiryDateEdit,
          expiryDateNotAvailable, expiryDateTextInput, expiryDatesSpinner, guideline, imageLocation,
          imageReason, imageView, imageView4, locationContainer, reasonContainer, reasonSpinner,
          scanDialogBarcode, scanDialogBtnDecrease, scanDialogBtnDelete, scanDialogBtnIncrease,
          scanDialogBtnPhoto, scanDialogLocationSpinner, scanDialogQuantityAdded,
          scanDialogSupplierSpinner, supplierContainer, view);
    }
    // This line is reached only through a break, so id holds the id of the failed lookup;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
