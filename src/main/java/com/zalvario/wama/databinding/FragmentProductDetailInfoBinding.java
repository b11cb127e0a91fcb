/*
 * Ties the layout R.layout.fragment_product_detail_info to typed fields so callers can reach its
 * views without their own lookups. The call path runs inflate, then bind, then the private
 * constructor: inflate builds the view tree and passes it to bind, and bind finds each of the 48
 * required child views by id before passing them, with the root, to the constructor. Because an
 * instance can only come out of bind, every public field of an existing binding holds a view found
 * under the root. Those fields never change afterwards, and getRoot returns that root. If a layout
 * lacks any of the ids, or its top view is not a RelativeLayout, bind throws instead of returning
 * a partial binding.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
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

public final class FragmentProductDetailInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding always points at the
   * views it was built from. Inflating again yields a new binding rather than updating this one.
   */
  @NonNull
  public final AppCompatButton addCustomFieldBtn;

  @NonNull
  public final CardView auditCardView;

  @NonNull
  public final ImageButton barcodeButton;

  @NonNull
  public final LinearLayout barcodeEditContainer;

  @NonNull
  public final RelativeLayout barcodeImageContainer;

  @NonNull
  public final CardView barcodeImageLayout;

  /**
   * Filled in bind from R.id.barcode_product_label. Underscore ids feed camelCase fields in the
   * same way for categoryLabel, editActionButton, expandedImage, progressBarQuantity and
   * saveActionButton, so search the layout for the underscore form when tracing one of these
   * fields.
   */
  @NonNull
  public final TextInputLayout barcodeProductLabel;

  @NonNull
  public final ImageView barcodeRenderer;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextInputEditText customField;

  @NonNull
  public final AppCompatImageButton customFieldClose;

  @NonNull
  public final RelativeLayout customFieldsContainer;

  @NonNull
  public final FloatingActionButton editActionButton;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ImageButton generateBarcode;

  @NonNull
  public final TextInputEditText grossPriceEdit;

  @NonNull
  public final SwitchCompat includedTaxSwitch;

  @NonNull
  public final TextInputEditText netPriceEdit;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final TextInputEditText productBarCodeEdit;

  @NonNull
  public final TextView productBarCodeText;

  @NonNull
  public final TextInputEditText productCodeEdit;

  @NonNull
  public final TextInputEditText productDescriptionEdit;

  @NonNull
  public final MultiSpinner productDetailMultiSpinnerCategory;

  @NonNull
  public final CardView productDetailsCardView;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final TextInputEditText productNameEdit;

  @NonNull
  public final TextInputEditText productPriceEdit;

  @NonNull
  public final TextInputEditText productQuantityReorderEdit;

  /**
   * Declared as a plain EditText, unlike the twelve TextInputEditText fields. Any EditText
   * subclass under this id fits the assignment in bind; an unrelated view type does not.
   */
  @NonNull
  public final EditText productTaxEdit;

  @NonNull
  public final TextInputEditText productTimeCreatedEdit;

  @NonNull
  public final TextInputEditText productTimeModifiedEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarQuantity;

  @NonNull
  public final CardView publicShopCardView;

  @NonNull
  public final SwitchCompat publiclyVisibleSwitch;

  @NonNull
  public final AppCompatImageButton quantityChangeBtn;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final FloatingActionButton saveActionButton;

  @NonNull
  public final AppCompatImageButton shareBarcodeBtn;

  @NonNull
  public final TextInputEditText taxPriceEdit;

  @NonNull
  public final Spinner taxSpinner;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null. The
   * arguments are positional, and twelve of them share the type TextInputEditText. Reordering
   * parameters here without reordering the call in bind would still compile but would wire fields
   * to the wrong views.
   */
  private FragmentProductDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addCustomFieldBtn, @NonNull CardView auditCardView,
      @NonNull ImageButton barcodeButton, @NonNull LinearLayout barcodeEditContainer,
      @NonNull RelativeLayout barcodeImageContainer, @NonNull CardView barcodeImageLayout,
      @NonNull TextInputLayout barcodeProductLabel, @NonNull ImageView barcodeRenderer,
      @NonNull LinearLayout categoriesContainer, @NonNull TextView categoriesLabel,
      @NonNull TextView categoryLabel, @NonNull CoordinatorLayout clayout,
      @NonNull Spinner currencySpinner, @NonNull TextInputEditText customField,
      @NonNull AppCompatImageButton customFieldClose, @NonNull RelativeLayout customFieldsContainer,
      @NonNull FloatingActionButton editActionButton, @NonNull ImageView expandedImage,
      @NonNull ImageButton generateBarcode, @NonNull TextInputEditText grossPriceEdit,
      @NonNull SwitchCompat includedTaxSwitch, @NonNull TextInputEditText netPriceEdit,
      @NonNull RelativeLayout overlay, @NonNull CardView priceCardView,
      @NonNull TextInputEditText productBarCodeEdit, @NonNull TextView productBarCodeText,
      @NonNull TextInputEditText productCodeEdit, @NonNull TextInputEditText productDescriptionEdit,
      @NonNull MultiSpinner productDetailMultiSpinnerCategory,
      @NonNull CardView productDetailsCardView, @NonNull CircleImageView productImage,
      @NonNull TextInputEditText productNameEdit, @NonNull TextInputEditText productPriceEdit,
      @NonNull TextInputEditText productQuantityReorderEdit, @NonNull EditText productTaxEdit,
      @NonNull TextInputEditText productTimeCreatedEdit,
      @NonNull TextInputEditText productTimeModifiedEdit, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarQuantity, @NonNull CardView publicShopCardView,
      @NonNull SwitchCompat publiclyVisibleSwitch,
      @NonNull AppCompatImageButton quantityChangeBtn, @NonNull RelativeLayout quantityLayout,
      @NonNull TextView quantityText, @NonNull FloatingActionButton saveActionButton,
      @NonNull AppCompatImageButton shareBarcodeBtn, @NonNull TextInputEditText taxPriceEdit,
      @NonNull Spinner taxSpinner) {
    // Only stores references and changes no view, so building a binding has no visible effect on
    // the screen.
    this.rootView = rootView;
    this.addCustomFieldBtn = addCustomFieldBtn;
    this.auditCardView = auditCardView;
    this.barcodeButton = barcodeButton;
    this.barcodeEditContainer = barcodeEditContainer;
    this.barcodeImageContainer = barcodeImageContainer;
    this.barcodeImageLayout = barcodeImageLayout;
    this.barcodeProductLabel = barcodeProductLabel;
    this.barcodeRenderer = barcodeRenderer;
    this.categoriesContainer = categoriesContainer;
    this.categoriesLabel = categoriesLabel;
    this.categoryLabel = categoryLabel;
    this.clayout = clayout;
    this.currencySpinner = currencySpinner;
    this.customField = customField;
    this.customFieldClose = customFieldClose;
    this.customFieldsContainer = customFieldsContainer;
    this.editActionButton = editActionButton;
    this.expandedImage = expandedImage;
    this.generateBarcode = generateBarcode;
    this.grossPriceEdit = grossPriceEdit;
    this.includedTaxSwitch = includedTaxSwitch;
    this.netPriceEdit = netPriceEdit;
    this.overlay = overlay;
    this.priceCardView = priceCardView;
    this.productBarCodeEdit = productBarCodeEdit;
    this.productBarCodeText = productBarCodeText;
    this.productCodeEdit = productCodeEdit;
    this.productDescriptionEdit = productDescriptionEdit;
    this.productDetailMultiSpinnerCategory = productDetailMultiSpinnerCategory;
    this.productDetailsCardView = productDetailsCardView;
    this.productImage = productImage;
    this.productNameEdit = productNameEdit;
    this.productPriceEdit = productPriceEdit;
    this.productQuantityReorderEdit = productQuantityReorderEdit;
    this.productTaxEdit = productTaxEdit;
    this.productTimeCreatedEdit = productTimeCreatedEdit;
    this.productTimeModifiedEdit = productTimeModifiedEdit;
    this.progressBar = progressBar;
    this.progressBarQuantity = progressBarQuantity;
    this.publicShopCardView = publicShopCardView;
    this.publiclyVisibleSwitch = publiclyVisibleSwitch;
    this.quantityChangeBtn = quantityChangeBtn;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.saveActionButton = saveActionButton;
    this.shareBarcodeBtn = shareBarcodeBtn;
    this.taxPriceEdit = taxPriceEdit;
    this.taxSpinner = taxSpinner;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root without
   * a cast. It is the same object that was handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. With a null parent the inflater has no LayoutParams to
   * build, so the root element's own layout_ attributes are dropped, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static FragmentProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type from the root's layout_ attributes while leaving the attaching to the next step. In
    // this mode inflate returns the new root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_info, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so the views are
      // already inside the parent while the lookups run.
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout lacking one of the ids makes inflate throw the same
    // exception.
    return bind(root);
  }

  /**
   * Works on any view tree that already holds these ids, not only one made by inflate. The lookups
   * search beneath rootView, and a tree without any one of the ids yields an exception rather than
   * null.
   */
  @NonNull
  public static FragmentProductDetailInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call straight to the error
    // path. id is declared outside the block because the view locals go out of scope at the break,
    // and only the failing id has to survive it.
    missingId: {
      // id is set before each lookup, not after, so at a break it already holds the id that
      // failed. For example, if only auditCardView is absent, the first check passes, id becomes
      // R.id.auditCardView, the next check breaks, and the message names auditCardView.
      id = R.id.addCustomFieldBtn;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. An element of an unrelated type under this id throws ClassCastException here
      // instead of reaching the missing-view message.
      AppCompatButton addCustomFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCustomFieldBtn == null) {
        break missingId;
      }

      id = R.id.auditCardView;
      CardView auditCardView = ViewBindings.findChildViewById(rootView, id);
      if (auditCardView == null) {
        break missingId;
      }

      id = R.id.barcodeButton;
      ImageButton barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.barcodeEditContainer;
      LinearLayout barcodeEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditContainer == null) {
        break missingId;
      }

      id = R.id.barcodeImageContainer;
      RelativeLayout barcodeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageContainer == null) {
        break missingId;
      }

      id = R.id.barcodeImageLayout;
      CardView barcodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageLayout == null) {
        break missingId;
      }

      id = R.id.barcode_product_label;
      TextInputLayout barcodeProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeProductLabel == null) {
        break missingId;
      }

      id = R.id.barcodeRenderer;
      ImageView barcodeRenderer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRenderer == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      LinearLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesLabel;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      // category_label and categoriesLabel are two separate TextViews with two separate ids.
      // Taking one for the other binds the wrong label without any error.
      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.customField;
      TextInputEditText customField = ViewBindings.findChildViewById(rootView, id);
      if (customField == null) {
        break missingId;
      }

      id = R.id.customFieldClose;
      AppCompatImageButton customFieldClose = ViewBindings.findChildViewById(rootView, id);
      if (customFieldClose == null) {
        break missingId;
      }

      id = R.id.customFieldsContainer;
      RelativeLayout customFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsContainer == null) {
        break missingId;
      }

      id = R.id.edit_action_button;
      FloatingActionButton editActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editActionButton == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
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

      id = R.id.netPriceEdit;
      TextInputEditText netPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (netPriceEdit == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      id = R.id.productBarCodeText;
      TextView productBarCodeText = ViewBindings.findChildViewById(rootView, id);
      if (productBarCodeText == null) {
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

      // The element under this id must be a MultiSpinner or a subclass of it, or the typed
      // assignment fails before the null check.
      id = R.id.productDetailMultiSpinnerCategory;
      MultiSpinner productDetailMultiSpinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMultiSpinnerCategory == null) {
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

      id = R.id.productQuantityReorderEdit;
      TextInputEditText productQuantityReorderEdit = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityReorderEdit == null) {
        break missingId;
      }

      id = R.id.productTaxEdit;
      EditText productTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (productTaxEdit == null) {
        break missingId;
      }

      id = R.id.productTimeCreatedEdit;
      TextInputEditText productTimeCreatedEdit = ViewBindings.findChildViewById(rootView, id);
      if (productTimeCreatedEdit == null) {
        break missingId;
      }

      id = R.id.productTimeModifiedEdit;
      TextInputEditText productTimeModifiedEdit = ViewBindings.findChildViewById(rootView, id);
      if (productTimeModifiedEdit == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_quantity;
      ProgressBar progressBarQuantity = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuantity == null) {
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

      id = R.id.quantityChangeBtn;
      AppCompatImageButton quantityChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (quantityChangeBtn == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.save_action_button;
      FloatingActionButton saveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveActionButton == null) {
        break missingId;
      }

      id = R.id.shareBarcodeBtn;
      AppCompatImageButton shareBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.taxPriceEdit;
      TextInputEditText taxPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxPriceEdit == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 48 lookups found a view.
      id = R.id.taxSpinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      // rootView is cast only after every child is found. A tree whose top view is not a
      // RelativeLayout therefore passes all the lookups and then fails here with
      // ClassCastException, not the missing-view message.
      return new FragmentProductDetailInfoBinding((RelativeLayout) rootView, addCustomFieldBtn,
          auditCardView, barcodeButton, barcodeEditContainer, barcodeImageContainer,
          barcodeImageLayout, barcodeProductLabel, barcodeRenderer, categoriesContainer,
          categoriesLabel, categoryLabel, clayout, currencySpinner, customField, customFieldClose,
          customFieldsContainer, editActionButton, expandedImage, generateBarcode, grossPriceEdit,
          includedTaxSwitch, netPriceEdit, overlay, priceCardView, productBarCodeEdit,
          productBarCodeText, productCodeEdit, productDescriptionEdit,
          productDetailMultiSpinnerCategory, productDetailsCardView, productImage, productNameEdit,
          productPriceEdit, productQuantityReorderEdit, productTaxEdit, productTimeCreatedEdit,
          productTimeModifiedEdit, progressBar, progressBarQuantity, publicShopCardView,
          publiclyVisibleSwitch, quantityChangeBtn, quantityLayout, quantityText, saveActionButton,
          shareBarcodeBtn, taxPriceEdit, taxSpinner);
    }
    // Gives the full resource name, for example "com.zalvario.wama:id/taxSpinner" when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String reuses the block label's name, which Java allows because labels live in a
    // separate namespace. The error type is NullPointerException even though nothing was
    // dereferenced, so a caller handling a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
