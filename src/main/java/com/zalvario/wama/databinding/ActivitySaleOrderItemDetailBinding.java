/*
 * Holds direct references to every child view with an id in the sale order item detail layout, so
 * an activity can reach them without repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required child, throws as soon as one is absent,
 * and otherwise passes all of them to the private constructor. Every field is final and set once,
 * and getRoot returns the same CoordinatorLayout that was bound. The root must be a
 * CoordinatorLayout, because bind casts it twice.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySaleOrderItemDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public view fields are final and filled only by the constructor, so each keeps pointing at the
   * view found during bind for the binding's whole lifetime, even if the hierarchy is changed
   * later.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatButton cancelButtonActivitySaleOrderItemDetail;

  @NonNull
  public final TextView codeTextViewActivitySaleOrderItemDetail;

  @NonNull
  public final AppCompatButton completeButtonActivitySaleOrderItemDetail;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSaleOrderItemDetail;

  @NonNull
  public final TextInputEditText customer;

  @NonNull
  public final TextInputLayout customerContainer;

  @NonNull
  public final AppCompatButton customerDetailBtn;

  @NonNull
  public final TextView dateTextViewActivitySaleOrderItemDetail;

  @NonNull
  public final TextInputEditText discountEditTextActivitySaleOrderItemDetail;

  @NonNull
  public final AppCompatButton downloadInvoice;

  @NonNull
  public final AppCompatButton editOrder;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextInputLayout notesContainer;

  @NonNull
  public final TextView numberProductsTextViewSaleOrderActivityItemDetail;

  @NonNull
  public final CardView orderInfoCard;

  @NonNull
  public final TextInputEditText paymentMethod;

  @NonNull
  public final TextInputLayout paymentMethodContainer;

  @NonNull
  public final AppCompatButton printBtn;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Bound as a plain view; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewActivitySaleOrderItemDetail;

  @NonNull
  public final TextView statusTextViewActivitySaleOrderItemDetail;

  @NonNull
  public final TextView stringProductsTextViewSaleOrderItemDetail;

  @NonNull
  public final TextInputEditText subtotalEditTextActivitySaleOrderItemDetail;

  @NonNull
  public final TextInputEditText taxEditTextActivitySaleOrderItemDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTextViewActivitySaleOrderItemDetail;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null; parameters follow the alphabetical order of the field names, which
   * is also the order bind looks them up in.
   */
  private ActivitySaleOrderItemDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsLayout,
      @NonNull AppCompatButton cancelButtonActivitySaleOrderItemDetail,
      @NonNull TextView codeTextViewActivitySaleOrderItemDetail,
      @NonNull AppCompatButton completeButtonActivitySaleOrderItemDetail,
      @NonNull CoordinatorLayout coordinatorLayoutSaleOrderItemDetail,
      @NonNull TextInputEditText customer, @NonNull TextInputLayout customerContainer,
      @NonNull AppCompatButton customerDetailBtn,
      @NonNull TextView dateTextViewActivitySaleOrderItemDetail,
      @NonNull TextInputEditText discountEditTextActivitySaleOrderItemDetail,
      @NonNull AppCompatButton downloadInvoice, @NonNull AppCompatButton editOrder,
      @NonNull TextInputEditText notes, @NonNull TextInputLayout notesContainer,
      @NonNull TextView numberProductsTextViewSaleOrderActivityItemDetail,
      @NonNull CardView orderInfoCard, @NonNull TextInputEditText paymentMethod,
      @NonNull TextInputLayout paymentMethodContainer, @NonNull AppCompatButton printBtn,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewActivitySaleOrderItemDetail,
      @NonNull TextView statusTextViewActivitySaleOrderItemDetail,
      @NonNull TextView stringProductsTextViewSaleOrderItemDetail,
      @NonNull TextInputEditText subtotalEditTextActivitySaleOrderItemDetail,
      @NonNull TextInputEditText taxEditTextActivitySaleOrderItemDetail, @NonNull Toolbar toolbar,
      @NonNull TextView totalTextViewActivitySaleOrderItemDetail) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButtonActivitySaleOrderItemDetail = cancelButtonActivitySaleOrderItemDetail;
    this.codeTextViewActivitySaleOrderItemDetail = codeTextViewActivitySaleOrderItemDetail;
    this.completeButtonActivitySaleOrderItemDetail = completeButtonActivitySaleOrderItemDetail;
    this.coordinatorLayoutSaleOrderItemDetail = coordinatorLayoutSaleOrderItemDetail;
    this.customer = customer;
    this.customerContainer = customerContainer;
    this.customerDetailBtn = customerDetailBtn;
    this.dateTextViewActivitySaleOrderItemDetail = dateTextViewActivitySaleOrderItemDetail;
    this.discountEditTextActivitySaleOrderItemDetail = discountEditTextActivitySaleOrderItemDetail;
    this.downloadInvoice = downloadInvoice;
    this.editOrder = editOrder;
    this.notes = notes;
    this.notesContainer = notesContainer;
    this.numberProductsTextViewSaleOrderActivityItemDetail = numberProductsTextViewSaleOrderActivityItemDetail;
    this.orderInfoCard = orderInfoCard;
    this.paymentMethod = paymentMethod;
    this.paymentMethodContainer = paymentMethodContainer;
    this.printBtn = printBtn;
    this.progressbar = progressbar;
    this.recyclerViewActivitySaleOrderItemDetail = recyclerViewActivitySaleOrderItemDetail;
    this.statusTextViewActivitySaleOrderItemDetail = statusTextViewActivitySaleOrderItemDetail;
    this.stringProductsTextViewSaleOrderItemDetail = stringProductsTextViewSaleOrderItemDetail;
    this.subtotalEditTextActivitySaleOrderItemDetail = subtotalEditTextActivitySaleOrderItemDetail;
    this.taxEditTextActivitySaleOrderItemDetail = taxEditTextActivitySaleOrderItemDetail;
    this.toolbar = toolbar;
    this.totalTextViewActivitySaleOrderItemDetail = totalTextViewActivitySaleOrderItemDetail;
  }

  /**
   * Returns the bound root rather than any child, with the return type narrowed from View to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivitySaleOrderItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false so the call returns the layout's own root rather
   * than the parent; parent, when given, only supplies layout params. When attachToParent is true
   * the root is added afterwards, so parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySaleOrderItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale_order_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown after
    // the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Looks up each child id under rootView in a fixed order and builds the binding only when all of
   * them were found. For example, if only printBtn is absent, every lookup through
   * paymentMethodContainer succeeds, id is then set to R.id.printBtn, its lookup returns null, and
   * that id's resource name goes into the exception message.
   */
  @NonNull
  public static ActivitySaleOrderItemDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id of the first one not found.
    int id;
    // The block ends in a return, so control can never fall out of it normally; the code after the
    // block runs only after a break from a failed lookup.
    missingId: {
      id = R.id.buttonsLayout;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when the id is absent, which is what lets these null checks drive the error path.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button_activity_sale_order_item_detail;
      AppCompatButton cancelButtonActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.code_text_view_activity_sale_order_item_detail;
      TextView codeTextViewActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeTextViewActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.complete_button_activity_sale_order_item_detail;
      AppCompatButton completeButtonActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      // The cast sits after four lookups, so a root of another ViewGroup type that contains those
      // first ids throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinatorLayoutSaleOrderItemDetail = (CoordinatorLayout) rootView;

      id = R.id.customer;
      TextInputEditText customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerContainer;
      TextInputLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.customerDetailBtn;
      AppCompatButton customerDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailBtn == null) {
        break missingId;
      }

      id = R.id.date_text_view_activity_sale_order_item_detail;
      TextView dateTextViewActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (dateTextViewActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.discount_edit_text_activity_sale_order_item_detail;
      TextInputEditText discountEditTextActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (discountEditTextActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.downloadInvoice;
      AppCompatButton downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.editOrder;
      AppCompatButton editOrder = ViewBindings.findChildViewById(rootView, id);
      if (editOrder == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesContainer;
      TextInputLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.number_products_text_view_sale_order_activity_item_detail;
      TextView numberProductsTextViewSaleOrderActivityItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (numberProductsTextViewSaleOrderActivityItemDetail == null) {
        break missingId;
      }

      id = R.id.orderInfoCard;
      CardView orderInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCard == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextInputEditText paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      TextInputLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.printBtn;
      AppCompatButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_activity_sale_order_item_detail;
      RecyclerView recyclerViewActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.status_text_view_activity_sale_order_item_detail;
      TextView statusTextViewActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (statusTextViewActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.string_products_text_view_sale_order_item_detail;
      TextView stringProductsTextViewSaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (stringProductsTextViewSaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.subtotal_edit_text_activity_sale_order_item_detail;
      TextInputEditText subtotalEditTextActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (subtotalEditTextActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.tax_edit_text_activity_sale_order_item_detail;
      TextInputEditText taxEditTextActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (taxEditTextActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_text_view_activity_sale_order_item_detail;
      TextView totalTextViewActivitySaleOrderItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (totalTextViewActivitySaleOrderItemDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and coordinatorLayoutSaleOrderItemDetail receive the same object.
      return new ActivitySaleOrderItemDetailBinding((CoordinatorLayout) rootView, buttonsLayout,
          cancelButtonActivitySaleOrderItemDetail, codeTextViewActivitySaleOrderItemDetail,
          completeButtonActivitySaleOrderItemDetail, coordinatorLayoutSaleOrderItemDetail, customer,
          customerContainer, customerDetailBtn, dateTextViewActivitySaleOrderItemDetail,
          discountEditTextActivitySaleOrderItemDetail, downloadInvoice, editOrder, notes, notesContainer,
          numberProductsTextViewSaleOrderActivityItemDetail, orderInfoCard, paymentMethod,
          paymentMethodContainer, printBtn, progressbar, recyclerViewActivitySaleOrderItemDetail,
          statusTextViewActivitySaleOrderItemDetail, stringProductsTextViewSaleOrderItemDetail,
          subtotalEditTextActivitySaleOrderItemDetail, taxEditTextActivitySaleOrderItemDetail, toolbar,
          totalTextViewActivitySaleOrderItemDetail);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing toolbar gives "Missing required view with ID:
    // com.zalvario.wama:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
