/*
 * Holds the views of one scan_list_row layout, a LinearLayout with an ImageView and text fields
 * for product name, bar code, location, supplier, expiry date and quantities. inflate inflates the
 * row unattached, optionally adds it to a parent itself, then calls bind, which resolves the ten
 * children by id one after another. A missing child aborts binding with a NullPointerException
 * naming that id, so a returned binding never has a null field.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ScanListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView field named equals; fields and methods are separate namespaces in Java, so it does
   * not clash with Object.equals.
   */
  @NonNull
  public final TextView equals;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView productBarCode;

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
  public final TextView productQuantityTotal;

  @NonNull
  public final TextView productSupplier;

  private ScanListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView equals,
      @NonNull TextView expiryDate, @NonNull TextView productBarCode,
      @NonNull TextView productLocation, @NonNull TextView productName,
      @NonNull ImageView productPhoto, @NonNull TextView productQuantity,
      @NonNull TextView productQuantityAdded, @NonNull TextView productQuantityTotal,
      @NonNull TextView productSupplier) {
    this.rootView = rootView;
    this.equals = equals;
    this.expiryDate = expiryDate;
    this.productBarCode = productBarCode;
    this.productLocation = productLocation;
    this.productName = productName;
    this.productPhoto = productPhoto;
    this.productQuantity = productQuantity;
    this.productQuantityAdded = productQuantityAdded;
    this.productQuantityTotal = productQuantityTotal;
    this.productSupplier = productSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that need a parent's LayoutParams are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only below and only when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanListRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the labelled block can name it.
    int id;
    // A break from this block jumps straight to the exception, skipping construction of the
    // binding.
    missingId: {
      id = R.id.equals;
      TextView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.productBarCode;
      TextView productBarCode = ViewBindings.findChildViewById(rootView, id);
      if (productBarCode == null) {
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
      // productPhoto is the only lookup here typed as ImageView; the generic findChildViewById
      // returns whatever type the local is declared as, so a view of another type under this id
      // fails with ClassCastException.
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

      id = R.id.productQuantityTotal;
      TextView productQuantityTotal = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTotal == null) {
        break missingId;
      }

      id = R.id.productSupplier;
      TextView productSupplier = ViewBindings.findChildViewById(rootView, id);
      if (productSupplier == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if scan_list_row keeps a LinearLayout
      // at its top.
      return new ScanListRowBinding((LinearLayout) rootView, equals, expiryDate, productBarCode,
          productLocation, productName, productPhoto, productQuantity, productQuantityAdded,
          productQuantityTotal, productSupplier);
    }
    // For example, a layout lacking productQuantityTotal stops at that lookup and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
