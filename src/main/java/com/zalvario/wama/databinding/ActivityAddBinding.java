/*
 * Holds typed references to the views of the add-item screen so callers reach widgets through
 * fields instead of repeated lookups. The static inflate methods build R.layout.activity_add and
 * hand its root to bind. bind resolves each required child by ID and passes them all to the
 * private constructor, which is the only way an instance is made. Every field is final and points
 * into the single view tree that getRoot returns. If any required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.zalvario.wama.view.customWidget.MultiSpinner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose only required method is getRoot; everything else here is
 * layout-specific fields and factory methods.
 */
public final class ActivityAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. In every instance it is the same object as
   * clayout, since bind derives both by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton addCustomFieldBtn;

  @NonNull
  public final ImageButton barcodeButton;

  @NonNull
  public final TextInputLayout barcodeProductLabel;

  /**
   * Unlike the other public views this one is never searched for: bind casts the root itself, so
   * clayout == getRoot() holds for every instance.
   */
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final ImageButton clearExpiryDate;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RelativeLayout customFieldsContainer;

  @NonNull
  public final TextInputEditText expiryDateEdit;

  @NonNull
  public final ImageButton generateBarcode;

  @NonNull
  public final TextInputEditText grossPriceEdit;

  @NonNull
  public final SwitchCompat includedTaxSwitch;

  @NonNull
  public final MultiSpinner multiSpinner;

  @NonNull
  public final TextInputEditText netPriceEdit;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final TextInputEditText productBarCodeEdit;

  @NonNull
  public final TextInputEditText productCodeEdit;

  @NonNull
  public final TextInputEditText productDescriptionEdit;

  @NonNull
  public final CardView productDetailsCardView;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final Spinner productLocationSpinner;

  @NonNull
  public final TextInputEditText productNameEdit;

  @NonNull
  public final TextInputEditText productPriceEdit;

  @NonNull
  public final TextInputEditText productQuantityEdit;

  @NonNull
  public final TextInputEditText productQuantityReorderEdit;

  @NonNull
  public final Spinner productSupplierSpinner;

  @NonNull
  public final CardView publicShopCardView;

  @NonNull
  public final SwitchCompat publiclyVisibleSwitch;

  @NonNull
  public final Spinner purchaseCurrencySpinner;

  @NonNull
  public final TextInputEditText purchaseGrossPriceEdit;

  @NonNull
  public final SwitchCompat purchaseIncludedTaxSwitch;

  @NonNull
  public final TextInputEditText purchaseNetPriceEdit;

  @NonNull
  public final TextInputEditText purchasePriceEdit;

  @NonNull
  public final LinearLayout purchasePriceLayout;

  @NonNull
  public final TextInputEditText purchaseTaxPriceEdit;

  @NonNull
  public final Spinner purchaseTaxSpinner;

  @NonNull
  public final CardView quantityCardView;

  @NonNull
  public final FloatingActionButton saveActionButton;

  @NonNull
  public final LinearLayout sellingPriceLayout;

  @NonNull
  public final TextInputEditText taxPriceEdit;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null; it
   * performs no lookups and only stores its arguments. The argument order must match the call in
   * bind exactly, because many parameters share a type and a swap would still compile but wire the
   * wrong widget to a field.
   */
  private ActivityAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addCustomFieldBtn, @NonNull ImageButton barcodeButton,
      @NonNull TextInputLayout barcodeProductLabel, @NonNull CoordinatorLayout clayout,
      @NonNull ImageButton clearExpiryDate, @NonNull Spinner currencySpinner,
      @NonNull RelativeLayout customFieldsContainer, @NonNull TextInputEditText expiryDateEdit,
      @NonNull ImageButton generateBarcode, @NonNull TextInputEditText grossPriceEdit,
      @NonNull SwitchCompat includedTaxSwitch, @NonNull MultiSpinner multiSpinner,
      @NonNull TextInputEditText netPriceEdit, @NonNull CardView priceCardView,
      @NonNull TextInputEditText productBarCodeEdit, @NonNull TextInputEditText productCodeEdit,
      @NonNull TextInputEditText productDescriptionEdit, @NonNull CardView productDetailsCardView,
      @NonNull CircleImageView productImage, @NonNull Spinner productLocationSpinner,
      @NonNull TextInputEditText productNameEdit, @NonNull TextInputEditText productPriceEdit,
      @NonNull TextInputEditText productQuantityEdit,
      @NonNull TextInputEditText productQuantityReorderEdit,
      @NonNull Spinner productSupplierSpinner, @NonNull CardView publicShopCardView,
      @NonNull SwitchCompat publiclyVisibleSwitch, @NonNull Spinner purchaseCurrencySpinner,
      @NonNull TextInputEditText purchaseGrossPriceEdit,
      @NonNull SwitchCompat purchaseIncludedTaxSwitch,
      @NonNull TextInputEditText purchaseNetPriceEdit,
      @NonNull TextInputEditText purchasePriceEdit, @NonNull LinearLayout purchasePriceLayout,
      @NonNull TextInputEditText purchaseTaxPriceEdit, @NonNull Spinner purchaseTaxSpinner,
      @NonNull CardView quantityCardView, @NonNull FloatingActionButton saveActionButton,
      @NonNull LinearLayout sellingPriceLayout, @NonNull TextInputEditText taxPriceEdit,
      @NonNull Spinner taxSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCustomFieldBtn = addCustomFieldBtn;
    this.barcodeButton = barcodeButton;
    this.barcodeProductLabel = barcodeProductLabel;
    this.clayout = clayout;
    this.clearExpiryDate = clearExpiryDate;
    this.currencySpinner = currencySpinner;
    this.customFieldsContainer = customFieldsContainer;
    this.expiryDateEdit = expiryDateEdit;
    this.generateBarcode = generateBarcode;
    this.grossPriceEdit = grossPriceEdit;
    this.includedTaxSwitch = includedTaxSwitch;
    this.multiSpinner = multiSpinner;
    this.netPriceEdit = netPriceEdit;
    this.priceCardView = priceCardView;
    this.productBarCodeEdit = productBarCodeEdit;
    this.productCodeEdit = productCodeEdit;
    this.productDescriptionEdit = productDescriptionEdit;
    this.productDetailsCardView = productDetailsCardView;
    this.productImage = productImage;
    this.productLocationSpinner = productLocationSpinner;
    this.productNameEdit = productNameEdit;
    this.productPriceEdit = productPriceEdit;
    this.productQuantityEdit = productQuantityEdit;
    this.productQuantityReorderEdit = productQuantityReorderEdit;
    this.productSupplierSpinner = productSupplierSpinner;
    this.publicShopCardView = publicShopCardView;
    this.publiclyVisibleSwitch = publiclyVisibleSwitch;
    this.purchaseCurrencySpinner = purchaseCurrencySpinner;
    this.purchaseGrossPriceEdit = purchaseGrossPriceEdit;
    this.purchaseIncludedTaxSwitch = purchaseIncludedTaxSwitch;
    this.purchaseNetPriceEdit = purchaseNetPriceEdit;
    this.purchasePriceEdit = purchasePriceEdit;
    this.purchasePriceLayout = purchasePriceLayout;
    this.purchaseTaxPriceEdit = purchaseTaxPriceEdit;
    this.purchaseTaxSpinner = purchaseTaxSpinner;
    this.quantityCardView = quantityCardView;
    this.saveActionButton = saveActionButton;
    this.sellingPriceLayout = sellingPriceLayout;
    this.taxPriceEdit = taxPriceEdit;
    this.taxSpinner = taxSpinner;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
   * container without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; suited to a caller
   * that places the root itself.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach=false so LayoutInflater returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout attributes are turned into
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    // Attaching is done by hand after inflation so that bind receives the layout root, which it
    // must cast to CoordinatorLayout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from activity_add. rootView must be a CoordinatorLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and control leaves the block, id still
    // names the view that was missing.
    int id;
    // Labeled block used as a forward jump: any break missingId skips the return and lands on the
    // error path after the block, instead of nesting ifs or throwing at each lookup.
    missingId: {
      // Checks run in this fixed order, so when several views are absent only the first one in the
      // sequence is reported.
      id = R.id.addCustomFieldBtn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. A view with this ID but a different class would instead fail here
      // with ClassCastException at the assignment.
      AppCompatButton addCustomFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCustomFieldBtn == null) {
        break missingId;
      }

      id = R.id.barcodeButton;
      ImageButton barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.barcode_product_label;
      TextInputLayout barcodeProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeProductLabel == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing; id is left
      // unchanged here because no lookup can fail at this step.
      CoordinatorLayout clayout = (CoordinatorLayout) rootView;

      id = R.id.clearExpiryDate;
      ImageButton clearExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (clearExpiryDate == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.customFieldsContainer;
      RelativeLayout customFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsContainer == null) {
        break missingId;
      }

      id = R.id.expiryDateEdit;
      TextInputEditText expiryDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEdit == null) {
        break missingId;
      }

      id = R.id.generateBarcode;
      ImageButton generateBarcode = ViewBindings.findChildViewById(rootView, id);
      if (generateBarcode == null) {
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

      id = R.id.multi_spinner;
      MultiSpinner multiSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multiSpinner == null) {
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

      id = R.id.productBarCodeEdit;
      TextInputEditText productBarCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (productBarCodeEdit == null) {
        break missingId;
      }

      id = R.id.productCodeEdit;
      TextInputEditText productCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (productCodeEdit == null) {
        break missingId;
      }

      id = R.id.productDescriptionEdit;
      TextInputEditText productDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.productDetailsCardView;
      CardView productDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCardView == null) {
        break missingId;
      }

      id = R.id.productImage;
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productLocationSpinner;
      Spinner productLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSpinner == null) {
        break missingId;
      }

      id = R.id.productNameEdit;
      TextInputEditText productNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (productNameEdit == null) {
        break missingId;
      }

      id = R.id.productPriceEdit;
      TextInputEditText productPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (productPriceEdit == null) {
        break missingId;
      }

      id = R.id.productQuantityEdit;
      TextInputEditText productQuantityEdit = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityEdit == null) {
        break missingId;
      }

      id = R.id.productQuantityReorderEdit;
      TextInputEditText productQuantityReorderEdit = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityReorderEdit == null) {
        break missingId;
      }

      id = R.id.productSupplierSpinner;
      Spinner productSupplierSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productSupplierSpinner == null) {
        break missingId;
      }

      id = R.id.publicShopCardView;
      CardView publicShopCardView = ViewBindings.findChildViewById(rootView, id);
      if (publicShopCardView == null) {
        break missingId;
      }

      id = R.id.publiclyVisibleSwitch;
      SwitchCompat publiclyVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publiclyVisibleSwitch == null) {
        break missingId;
      }

      id = R.id.purchaseCurrencySpinner;
      Spinner purchaseCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.purchaseGrossPriceEdit;
      TextInputEditText purchaseGrossPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGrossPriceEdit == null) {
        break missingId;
      }

      id = R.id.purchaseIncludedTaxSwitch;
      SwitchCompat purchaseIncludedTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIncludedTaxSwitch == null) {
        break missingId;
      }

      id = R.id.purchaseNetPriceEdit;
      TextInputEditText purchaseNetPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNetPriceEdit == null) {
        break missingId;
      }

      id = R.id.purchasePriceEdit;
      TextInputEditText purchasePriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceEdit == null) {
        break missingId;
      }

      id = R.id.purchasePriceLayout;
      LinearLayout purchasePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceLayout == null) {
        break missingId;
      }

      id = R.id.purchaseTaxPriceEdit;
      TextInputEditText purchaseTaxPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTaxPriceEdit == null) {
        break missingId;
      }

      id = R.id.purchaseTaxSpinner;
      Spinner purchaseTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTaxSpinner == null) {
        break missingId;
      }

      id = R.id.quantityCardView;
      CardView quantityCardView = ViewBindings.findChildViewById(rootView, id);
      if (quantityCardView == null) {
        break missingId;
      }

      // The layout ID is save_action_button while the field is saveActionButton, so searching the
      // layout for the field name will not find it.
      id = R.id.save_action_button;
      FloatingActionButton saveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveActionButton == null) {
        break missingId;
      }

      id = R.id.sellingPriceLayout;
      LinearLayout sellingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLayout == null) {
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

      // Last required view; passing this check means every local below is non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument meets the constructor's
      // @NonNull parameters. The root is cast again here and is the same object passed as clayout.
      return new ActivityAddBinding((CoordinatorLayout) rootView, addCustomFieldBtn, barcodeButton,
          barcodeProductLabel, clayout, clearExpiryDate, currencySpinner, customFieldsContainer,
          expiryDateEdit, generateBarcode, grossPriceEdit, includedTaxSwitch, multiSpinner,
          netPriceEdit, priceCardView, productBarCodeEdit, productCodeEdit,
          productDescriptionEdit, productDetailsCardView, productImage, productLocationSpinner,
          productNameEdit, productPriceEdit, productQuantityEdit, productQuantityReorderEdit,
          productSupplierSpinner, publicShopCardView, publiclyVisibleSwitch,
          purchaseCurrencySpinner, purchaseGrossPriceEdit, purchaseIncludedTaxSwitch,
          purchaseNetPriceEdit, purchasePriceEdit, purchasePriceLayout, purchaseTaxPriceEdit,
          purchaseTaxSpinner, quantityCardView, saveActionButton, sellingPriceLayout,
          taxPriceEdit, taxSpinner, toolbar);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, e.g.
    // com.zalvario.wama:id/productImage when the productImage lookup failed. getResourceName
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
