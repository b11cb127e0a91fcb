/*
 * Holds the views of one scanner_result_list_row layout, a RelativeLayout row with a delete
 * ImageView, a photo ImageView, a ProgressBar and text fields for product and stock-entry details.
 * inflate inflates the row unattached, adds it to the parent only on request, and passes it to
 * bind, which resolves the twelve children by id one after another. The first missing id ends the
 * lookup with a NullPointerException carrying its resource name, so every field of a returned
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ScannerResultListRowBinding implements ViewBinding {
  /**
   * The row root, reachable only through getRoot; it is not among the twelve views found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView productBarCode;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productLocation;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPhoto;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productQuantityAdded;

  @NonNull
  public final TextView productSupplier;

  /**
   * Only ProgressBar in the row; found by id like the others, so the layout must declare
   * progressBarLoading even if it starts hidden.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView stockEntryNote;

  @NonNull
  public final TextView stockEntryReason;

  private ScannerResultListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView productBarCode,
      @NonNull TextView productDescription, @NonNull TextView productLocation,
      @NonNull TextView productName, @NonNull ImageView productPhoto,
      @NonNull TextView productQuantity, @NonNull TextView productQuantityAdded,
      @NonNull TextView productSupplier, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView stockEntryNote, @NonNull TextView stockEntryReason) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.productBarCode = productBarCode;
    this.productDescription = productDescription;
    this.productLocation = productLocation;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productQuantity = productQuantity;
    this.productQuantityAdded = productQuantityAdded;
    this.productSupplier = productSupplier;
    this.progressBarLoading = progressBarLoading;
    this.stockEntryNote = stockEntryNote;
    this.stockEntryReason = stockEntryReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerResultListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, giving an unattached row without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerResultListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.scanner_result_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerResultListRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the exception, so the constructor never runs
    // with a null view.
    missingId: {
      id = R.id.deleteButton;
      // The first lookup; order matters only for which missing id gets reported when several are
      // absent.
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.productBarCode;
      TextView productBarCode = ViewBindings.findChildViewById(rootView, id);
      if (productBarCode == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productLocation;
      TextView productLocation = ViewBindings.findChildViewById(rootView, id);
      if (productLocation == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPhoto;
      ImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.productQuantityAdded;
      TextView productQuantityAdded = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityAdded == null) {
        break missingId;
      }

      id = R.id.productSupplier;
      TextView productSupplier = ViewBindings.findChildViewById(rootView, id);
      if (productSupplier == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      // findChildViewById returns the type the local is declared as, so a view of another class
      // under progressBarLoading throws ClassCastException here rather than the
      // NullPointerException below.
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.stockEntryNote;
      TextView stockEntryNote = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryNote == null) {
        break missingId;
      }

      id = R.id.stockEntryReason;
      TextView stockEntryReason = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryReason == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast to RelativeLayout holds only if
      // the layout's root is a RelativeLayout.
      return new ScannerResultListRowBinding((RelativeLayout) rootView, deleteButton,
          productBarCode, productDescription, productLocation, productName, productPhoto,
          productQuantity, productQuantityAdded, productSupplier, progressBarLoading,
          stockEntryNote, stockEntryReason);
    }
    // Converts the numeric id into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
