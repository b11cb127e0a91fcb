/*
 * Binds one stock-entry row layout: a RelativeLayout root holding eighteen TextView and ImageView
 * children, each exposed as a public final field. inflate builds the view hierarchy and hands it
 * to bind. bind looks each child up by ID in a fixed order, then either passes them all to the
 * private constructor or throws on the first absent one. The binding holds no other state; callers
 * read or write the views through the fields after inflating or binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class StockEntryListRowBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers see the RelativeLayout type without a
   * separate public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final ImageView expiryDateIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView lotNumber;

  @NonNull
  public final ImageView lotNumberIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final ImageView reasonIcon;

  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView stockEntryNote;

  @NonNull
  public final TextView stockEntryPrice;

  @NonNull
  public final TextView stockEntryQuantity;

  @NonNull
  public final TextView stockEntryReason;

  @NonNull
  public final TextView stockEntryTimeCreated;

  @NonNull
  public final ImageView supplierIcon;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textSupplier;

  @NonNull
  public final ImageView timeCreatedLogo;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * succeeded; each field is therefore non-null and never reassigned.
   */
  private StockEntryListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView expiryDate,
      @NonNull ImageView expiryDateIcon, @NonNull ImageView locationIcon,
      @NonNull TextView lotNumber, @NonNull ImageView lotNumberIcon, @NonNull ImageView noteIcon,
      @NonNull ImageView priceIcon, @NonNull ImageView reasonIcon, @NonNull TextView reference,
      @NonNull TextView stockEntryNote, @NonNull TextView stockEntryPrice,
      @NonNull TextView stockEntryQuantity, @NonNull TextView stockEntryReason,
      @NonNull TextView stockEntryTimeCreated, @NonNull ImageView supplierIcon,
      @NonNull TextView textLocation, @NonNull TextView textSupplier,
      @NonNull ImageView timeCreatedLogo) {
    this.rootView = rootView;
    this.expiryDate = expiryDate;
    this.expiryDateIcon = expiryDateIcon;
    this.locationIcon = locationIcon;
    this.lotNumber = lotNumber;
    this.lotNumberIcon = lotNumberIcon;
    this.noteIcon = noteIcon;
    this.priceIcon = priceIcon;
    this.reasonIcon = reasonIcon;
    this.reference = reference;
    this.stockEntryNote = stockEntryNote;
    this.stockEntryPrice = stockEntryPrice;
    this.stockEntryQuantity = stockEntryQuantity;
    this.stockEntryReason = stockEntryReason;
    this.stockEntryTimeCreated = stockEntryTimeCreated;
    this.supplierIcon = supplierIcon;
    this.textLocation = textLocation;
    this.textSupplier = textSupplier;
    this.timeCreatedLogo = timeCreatedLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so layout
   * attributes set on the row's root in XML are not applied.
   */
  @NonNull
  public static StockEntryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockEntryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and attaching is done separately, so bind receives the row's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.stock_entry_list_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockEntryListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left only by break or by the return at its end, so code after the block
    // runs only when a lookup came back null.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, with expiryDate, expiryDateIcon and locationIcon present but lotNumber
      // absent, the break fires with id equal to R.id.lotNumber and no later view is looked up.
      id = R.id.expiryDate;
      // The generic result is assigned straight to TextView, so a view of another type found under
      // this ID fails the implicit cast with ClassCastException.
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiryDateIcon;
      ImageView expiryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateIcon == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.lotNumber;
      TextView lotNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotNumber == null) {
        break missingId;
      }

      id = R.id.lotNumberIcon;
      ImageView lotNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberIcon == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.reasonIcon;
      ImageView reasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.stockEntryNote;
      TextView stockEntryNote = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryNote == null) {
        break missingId;
      }

      id = R.id.stockEntryPrice;
      TextView stockEntryPrice = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryPrice == null) {
        break missingId;
      }

      id = R.id.stockEntryQuantity;
      TextView stockEntryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryQuantity == null) {
        break missingId;
      }

      id = R.id.stockEntryReason;
      TextView stockEntryReason = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryReason == null) {
        break missingId;
      }

      id = R.id.stockEntryTimeCreated;
      TextView stockEntryTimeCreated = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryTimeCreated == null) {
        break missingId;
      }

      id = R.id.supplierIcon;
      ImageView supplierIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplierIcon == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textSupplier;
      TextView textSupplier = ViewBindings.findChildViewById(rootView, id);
      if (textSupplier == null) {
        break missingId;
      }

      id = R.id.timeCreatedLogo;
      ImageView timeCreatedLogo = ViewBindings.findChildViewById(rootView, id);
      if (timeCreatedLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type; any
      // other root type throws ClassCastException here even when every child was found.
      return new StockEntryListRowBinding((RelativeLayout) rootView, expiryDate, expiryDateIcon,
          locationIcon, lotNumber, lotNumberIcon, noteIcon, priceIcon, reasonIcon, reference,
          stockEntryNote, stockEntryPrice, stockEntryQuantity, stockEntryReason,
          stockEntryTimeCreated, supplierIcon, textLocation, textSupplier, timeCreatedLogo);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.zalvario.wama:id/lotNumber", so the message names the ID rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no retry or fallback, so a single missing view makes bind fail as a whole and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
