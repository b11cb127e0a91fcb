/*
 * Holds typed references to the views of the content_stock_entry_detail layout so callers can
 * reach its 37 named child views and its RelativeLayout root without their own id lookups. Callers
 * either use one of the inflate overloads, which inflate the layout and hand its root to bind, or
 * call bind on a view tree they already have. bind looks each view up by resource id in a fixed
 * order and builds the binding only when every lookup succeeds, so every public field is non-null
 * on any instance. When a view is absent, the lookup stops and an exception names the first
 * missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Instances come only from bind, so the fields are fixed at construction and never reassigned.
 */
public final class ContentStockEntryDetailBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to RelativeLayout; getRoot returns it and all other fields
   * are views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView auditCardView;

  @NonNull
  public final TextView createdByEdit;

  @NonNull
  public final TextView createdDateEdit;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final ImageView expiryDateIcon;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final RelativeLayout expiryDateLayout;

  @NonNull
  public final TextView expiryDateTextView;

  @NonNull
  public final Spinner expiryDatesSpinner;

  /**
   * Like netPriceEdit and taxPriceEdit, this is a Material TextInputEditText, while the other edit
   * fields are plain EditText; each field type must match the class the layout declares for that
   * id, or the lookup in bind returns a view of the wrong type.
   */
  @NonNull
  public final TextInputEditText grossPriceEdit;

  @NonNull
  public final SwitchCompat includedTaxSwitch;

  @NonNull
  public final TextView lastModifiedByEdit;

  @NonNull
  public final TextView lastModifiedDateEdit;

  @NonNull
  public final ImageView lotNumberAdd;

  @NonNull
  public final ImageView lotNumberClose;

  @NonNull
  public final EditText lotNumberEdit;

  @NonNull
  public final TextView lotNumberLabel;

  @NonNull
  public final Spinner lotNumberSpinner;

  @NonNull
  public final RelativeLayout lotNumbersLayout;

  @NonNull
  public final TextInputEditText netPriceEdit;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final CardView productDetailsCardView;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView reference;

  @NonNull
  public final EditText stockEntriesLocationEdit;

  @NonNull
  public final EditText stockEntriesSupplierEdit;

  /**
   * The two button fields and stockEntryQuantityChange are camelCase, but bind finds them by
   * snake_case ids (stock_entry_btn_decrease, stock_entry_btn_increase,
   * stock_entry_quantity_change), so renaming one of these ids in the layout means changing bind
   * too.
   */
  @NonNull
  public final Button stockEntryBtnDecrease;

  @NonNull
  public final Button stockEntryBtnIncrease;

  @NonNull
  public final Spinner stockEntryDetailLocationSpinner;

  @NonNull
  public final Spinner stockEntryDetailSupplierSpinner;

  @NonNull
  public final EditText stockEntryNoteEdit;

  @NonNull
  public final EditText stockEntryPriceEdit;

  @NonNull
  public final TextView stockEntryPriceLabel;

  @NonNull
  public final TextView stockEntryQuantityChange;

  @NonNull
  public final EditText stockEntryTaxEdit;

  @NonNull
  public final TextInputEditText taxPriceEdit;

  @NonNull
  public final Spinner taxSpinner;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null; the
   * parameter order must match the order of the arguments in bind's constructor call, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ContentStockEntryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView auditCardView, @NonNull TextView createdByEdit,
      @NonNull TextView createdDateEdit, @NonNull Spinner currencySpinner,
      @NonNull ImageView expiryDateIcon, @NonNull TextView expiryDateLabel,
      @NonNull RelativeLayout expiryDateLayout, @NonNull TextView expiryDateTextView,
      @NonNull Spinner expiryDatesSpinner, @NonNull TextInputEditText grossPriceEdit,
      @NonNull SwitchCompat includedTaxSwitch, @NonNull TextView lastModifiedByEdit,
      @NonNull TextView lastModifiedDateEdit, @NonNull ImageView lotNumberAdd,
      @NonNull ImageView lotNumberClose, @NonNull EditText lotNumberEdit,
      @NonNull TextView lotNumberLabel, @NonNull Spinner lotNumberSpinner,
      @NonNull RelativeLayout lotNumbersLayout, @NonNull TextInputEditText netPriceEdit,
      @NonNull CardView priceCardView, @NonNull CardView productDetailsCardView,
      @NonNull EditText reasonEdit, @NonNull TextView reference,
      @NonNull EditText stockEntriesLocationEdit, @NonNull EditText stockEntriesSupplierEdit,
      @NonNull Button stockEntryBtnDecrease, @NonNull Button stockEntryBtnIncrease,
      @NonNull Spinner stockEntryDetailLocationSpinner,
      @NonNull Spinner stockEntryDetailSupplierSpinner, @NonNull EditText stockEntryNoteEdit,
      @NonNull EditText stockEntryPriceEdit, @NonNull TextView stockEntryPriceLabel,
      @NonNull TextView stockEntryQuantityChange, @NonNull EditText stockEntryTaxEdit,
      @NonNull TextInputEditText taxPriceEdit, @NonNull Spinner taxSpinner) {
    this.rootView = rootView;
    this.auditCardView = auditCardView;
    this.createdByEdit = createdByEdit;
    this.createdDateEdit = createdDateEdit;
    this.currencySpinner = currencySpinner;
    this.expiryDateIcon = expiryDateIcon;
    this.expiryDateLabel = expiryDateLabel;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryDateTextView = expiryDateTextView;
    this.expiryDatesSpinner = expiryDatesSpinner;
    this.grossPriceEdit = grossPriceEdit;
    this.includedTaxSwitch = includedTaxSwitch;
    this.lastModifiedByEdit = lastModifiedByEdit;
    this.lastModifiedDateEdit = lastModifiedDateEdit;
    this.lotNumberAdd = lotNumberAdd;
    this.lotNumberClose = lotNumberClose;
    this.lotNumberEdit = lotNumberEdit;
    this.lotNumberLabel = lotNumberLabel;
    this.lotNumberSpinner = lotNumberSpinner;
    this.lotNumbersLayout = lotNumbersLayout;
    this.netPriceEdit = netPriceEdit;
    this.priceCardView = priceCardView;
    this.productDetailsCardView = productDetailsCardView;
    this.reasonEdit = reasonEdit;
    this.reference = reference;
    this.stockEntriesLocationEdit = stockEntriesLocationEdit;
    this.stockEntriesSupplierEdit = stockEntriesSupplierEdit;
    this.stockEntryBtnDecrease = stockEntryBtnDecrease;
    this.stockEntryBtnIncrease = stockEntryBtnIncrease;
    this.stockEntryDetailLocationSpinner = stockEntryDetailLocationSpinner;
    this.stockEntryDetailSupplierSpinner = stockEntryDetailSupplierSpinner;
    this.stockEntryNoteEdit = stockEntryNoteEdit;
    this.stockEntryPriceEdit = stockEntryPriceEdit;
    this.stockEntryPriceLabel = stockEntryPriceLabel;
    this.stockEntryQuantityChange = stockEntryQuantityChange;
    this.stockEntryTaxEdit = stockEntryTaxEdit;
    this.taxPriceEdit = taxPriceEdit;
    this.taxSpinner = taxSpinner;
  }

  /**
   * Returns the same object that inflate produced or that bind received, narrowed to
   * RelativeLayout by the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated tree stays detached and its
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ContentStockEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and attachment is done by hand afterwards, so
   * the returned root is always the layout's own RelativeLayout and never the parent; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ContentStockEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets LayoutInflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.content_stock_entry_detail, parent, false);
    // The view is added only after inflation and before binding, so if bind then throws for a
    // missing view, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on a freshly inflated layout means a layout file that lacks any of the required
    // ids fails on every inflate and not later when a field is used.
    return bind(root);
  }

  /**
   * Needs rootView to be a RelativeLayout that contains all 37 ids; otherwise it throws. Lookups
   * run in the order listed, and each one stores its id before searching, so a break leaves id
   * pointing at the first failure. For example, if auditCardView is found but createdByEdit is
   * not, the block exits with id equal to R.id.createdByEdit, and the exception names that id. Any
   * views after it are never searched.
   */
  @NonNull
  public static ContentStockEntryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every step follows the same pattern: assign id, search under rootView, break on null. A
      // new view must follow it too, or a failure would report the previous view's id.
      id = R.id.auditCardView;
      CardView auditCardView = ViewBindings.findChildViewById(rootView, id);
      if (auditCardView == null) {
        break missingId;
      }

      id = R.id.createdByEdit;
      TextView createdByEdit = ViewBindings.findChildViewById(rootView, id);
      if (createdByEdit == null) {
        break missingId;
      }

      id = R.id.createdDateEdit;
      TextView createdDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (createdDateEdit == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.expiryDateIcon;
      ImageView expiryDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateIcon == null) {
        break missingId;
      }

      id = R.id.expiryDateLabel;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      RelativeLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateTextView;
      TextView expiryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextView == null) {
        break missingId;
      }

      id = R.id.expiryDatesSpinner;
      Spinner expiryDatesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (expiryDatesSpinner == null) {
        break missingId;
      }

      id = R.id.grossPriceEdit;
      TextInputEditText grossPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (grossPriceEdit == null) {
        break missingId;
      }

      id = R.id.includedTaxSwitch;
      SwitchCompat includedTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includedTaxSwitch == null) {
        break missingId;
      }

      id = R.id.lastModifiedByEdit;
      TextView lastModifiedByEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastModifiedByEdit == null) {
        break missingId;
      }

      id = R.id.lastModifiedDateEdit;
      TextView lastModifiedDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastModifiedDateEdit == null) {
        break missingId;
      }

      id = R.id.lotNumberAdd;
      ImageView lotNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberAdd == null) {
        break missingId;
      }

      id = R.id.lotNumberClose;
      ImageView lotNumberClose = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberClose == null) {
        break missingId;
      }

      id = R.id.lotNumberEdit;
      EditText lotNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberEdit == null) {
        break missingId;
      }

      id = R.id.lotNumberLabel;
      TextView lotNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberLabel == null) {
        break missingId;
      }

      id = R.id.lotNumberSpinner;
      Spinner lotNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberSpinner == null) {
        break missingId;
      }

      id = R.id.lotNumbersLayout;
      RelativeLayout lotNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotNumbersLayout == null) {
        break missingId;
      }

      id = R.id.netPriceEdit;
      TextInputEditText netPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (netPriceEdit == null) {
        break missingId;
      }

      id = R.id.priceCardView;
      CardView priceCardView = ViewBindings.findChildViewById(rootView, id);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.productDetailsCardView;
      CardView productDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCardView == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.stockEntriesLocationEdit;
      EditText stockEntriesLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (stockEntriesLocationEdit == null) {
        break missingId;
      }

      id = R.id.stockEntriesSupplierEdit;
      EditText stockEntriesSupplierEdit = ViewBindings.findChildViewById(rootView, id);
      if (stockEntriesSupplierEdit == null) {
        break missingId;
      }

      // The id here is snake_case, unlike the field name; the same holds for
      // stock_entry_btn_increase and stock_entry_quantity_change below.
      id = R.id.stock_entry_btn_decrease;
      Button stockEntryBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryBtnDecrease == null) {
        break missingId;
      }

      id = R.id.stock_entry_btn_increase;
      Button stockEntryBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryBtnIncrease == null) {
        break missingId;
      }

      id = R.id.stockEntryDetailLocationSpinner;
      Spinner stockEntryDetailLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryDetailLocationSpinner == null) {
        break missingId;
      }

      id = R.id.stockEntryDetailSupplierSpinner;
      Spinner stockEntryDetailSupplierSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryDetailSupplierSpinner == null) {
        break missingId;
      }

      id = R.id.stockEntryNoteEdit;
      EditText stockEntryNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryNoteEdit == null) {
        break missingId;
      }

      id = R.id.stockEntryPriceEdit;
      EditText stockEntryPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryPriceEdit == null) {
        break missingId;
      }

      id = R.id.stockEntryPriceLabel;
      TextView stockEntryPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryPriceLabel == null) {
        break missingId;
      }

      id = R.id.stock_entry_quantity_change;
      TextView stockEntryQuantityChange = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryQuantityChange == null) {
        break missingId;
      }

      id = R.id.stockEntryTaxEdit;
      EditText stockEntryTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (stockEntryTaxEdit == null) {
        break missingId;
      }

      id = R.id.taxPriceEdit;
      TextInputEditText taxPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxPriceEdit == null) {
        break missingId;
      }

      id = R.id.taxSpinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null. The cast is checked here, after the
      // searches, so a root that is not a RelativeLayout throws ClassCastException and not the
      // missing-view exception.
      return new ContentStockEntryDetailBinding((RelativeLayout) rootView, auditCardView,
          createdByEdit, createdDateEdit, currencySpinner, expiryDateIcon, expiryDateLabel,
          expiryDateLayout, expiryDateTextView, expiryDatesSpinner, grossPriceEdit,
          includedTaxSwitch, lastModifiedByEdit, lastModifiedDateEdit, lotNumberAdd, lotNumberClose,
          lotNumberEdit, lotNumberLabel, lotNumberSpinner, lotNumbersLayout, netPriceEdit,
          priceCardView, productDetailsCardView, reasonEdit, reference, stockEntriesLocationEdit,
          stockEntriesSupplierEdit, stockEntryBtnDecrease, stockEntryBtnIncrease,
          stockEntryDetailLocationSpinner, stockEntryDetailSupplierSpinner, stockEntryNoteEdit,
          stockEntryPriceEdit, stockEntryPriceLabel, stockEntryQuantityChange, stockEntryTaxEdit,
          taxPriceEdit, taxSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so the message shows which view is missing and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, because each missing view would otherwise have
    // been a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
