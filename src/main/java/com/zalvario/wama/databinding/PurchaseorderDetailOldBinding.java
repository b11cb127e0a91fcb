/*
 * Holds direct references to the views of the purchaseorder_detail_old layout, whose root is a
 * CoordinatorLayout. inflate always inflates unattached, adds the root to the parent itself when
 * asked, and then passes the root to bind. bind looks up each required child by id in a fixed
 * order; the first id not found stops the lookup and is reported by resource name in a
 * NullPointerException, so a returned binding has every field filled.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class PurchaseorderDetailOldBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView codeLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatButton exportPdf;

  @NonNull
  public final TextView numberProducts;

  /**
   * Refers to the same object as rootView: the root itself is exposed under this name and is not
   * searched for as a child.
   */
  @NonNull
  public final CoordinatorLayout purchaseorderDetail;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stringProductsTextViewSaleOrderItemDetail;

  @NonNull
  public final TextView supplier;

  private PurchaseorderDetailOldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView codeLayout, @NonNull TextView date,
      @NonNull AppCompatButton exportPdf, @NonNull TextView numberProducts,
      @NonNull CoordinatorLayout purchaseorderDetail, @NonNull RecyclerView recycler,
      @NonNull TextView status,
      @NonNull TextView stringProductsTextViewSaleOrderItemDetail, @NonNull TextView supplier) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.codeLayout = codeLayout;
    this.date = date;
    this.exportPdf = exportPdf;
    this.numberProducts = numberProducts;
    this.purchaseorderDetail = purchaseorderDetail;
    this.recycler = recycler;
    this.status = status;
    this.stringProductsTextViewSaleOrderItemDetail = stringProductsTextViewSaleOrderItemDetail;
    this.supplier = supplier;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseorderDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseorderDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params;
    // attaching by hand below lets bind always receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.purchaseorder_detail_old, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseorderDetailOldBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Labelled block: any break skips the return and falls through to the exception at the end.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextView codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exportPdf;
      AppCompatButton exportPdf = ViewBindings.findChildViewById(rootView, id);
      if (exportPdf == null) {
        break missingId;
      }

      id = R.id.number_products;
      TextView numberProducts = ViewBindings.findChildViewById(rootView, id);
      if (numberProducts == null) {
        break missingId;
      }

      // Cast instead of looked up, because this view is the root; a root of any other type throws
      // ClassCastException here.
      CoordinatorLayout purchaseorderDetail = (CoordinatorLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.string_products_text_view_sale_order_item_detail;
      TextView stringProductsTextViewSaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (stringProductsTextViewSaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded.
      return new PurchaseorderDetailOldBinding((CoordinatorLayout) rootView, buttonsLayout,
          codeLayout, date, exportPdf, numberProducts, purchaseorderDetail, recycler, status,
          stringProductsTextViewSaleOrderItemDetail, supplier);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
