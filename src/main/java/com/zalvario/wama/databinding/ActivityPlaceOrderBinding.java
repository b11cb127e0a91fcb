/*
 * Ties the order-placement layout to one object with a typed final field per view, so callers
 * reach each widget without their own lookups. Both inflate overloads build the view tree from
 * activity_place_order and hand it to bind. bind also accepts trees inflated elsewhere. It
 * resolves 39 child ids in a fixed order, takes the root itself as one more field, and passes
 * everything to the private constructor. The first id not found stops the search and raises an
 * exception naming it, so every field of a returned binding is set.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only: every field is final and fixed at construction, and it keeps no state
 * beyond the views it was built with.
 */
public final class ActivityPlaceOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public rootLayout
   * field, since bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDiscountTextViewPlaceOrderActivity;

  @NonNull
  public final RadioButton bankTransferRadioButtonPlaceOrderActivity;

  @NonNull
  public final AppCompatButton btnPlaceOrderPlaceOrderActivity;

  @NonNull
  public final EditText cashEditTextPlaceOrderActivity;

  @NonNull
  public final RadioButton cashRadioButtonPlaceOrderActivity;

  @NonNull
  public final ImageView closeDiscountTextViewPlaceOrderActivity;

  @NonNull
  public final RadioButton creditCardRadioButtonPlaceOrderActivity;

  @NonNull
  public final Button customerAdd;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView customerNew;

  @NonNull
  public final ImageView customerRemove;

  @NonNull
  public final RelativeLayout customerRowRelativeLayout;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final SwitchCompat discountAbsoluteSwitchPlaceOrderActivity;

  @NonNull
  public final CardView discountCardViewPlaceOrderActivity;

  @NonNull
  public final TextInputEditText discountEditTextPlaceOrderActivity;

  @NonNull
  public final SwitchCompat discountPercentageSwitchPlaceOrderActivity;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final EditText discountValueEditTextPlaceOrderActivity;

  @NonNull
  public final SwitchCompat emailCheckbox;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputInputLayout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final RadioButton paymentMethodCashOnDelivery;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final RadioGroup radioGroupPaymentTypePlaceOrderActivity;

  /**
   * Not looked up by id: bind casts the root to RelativeLayout and stores it here, so this field
   * and getRoot() always return the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextInputLayout saleOrderCodeEditLayout;

  @NonNull
  public final TextInputEditText saleOrderCodeEditTextPlaceOrderActivity;

  @NonNull
  public final TextView saleOrderCodeTextViewPlaceOrderActivity;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final SwitchCompat smsCheckbox;

  @NonNull
  public final TextInputLayout smsInputLayout;

  @NonNull
  public final TextInputEditText smsText;

  @NonNull
  public final TextInputEditText subtotalEditTextPlaceOrderActivity;

  @NonNull
  public final TextInputEditText taxEditTextPlaceOrderActivity;

  @NonNull
  public final Toolbar toolbarPlaceOrderActivity;

  @NonNull
  public final TextView totalPriceEditTextPlaceOrderActivity;

  @NonNull
  public final TextView totalTitle;

  /**
   * Called only from bind, after all 39 lookups and the root cast have passed, so it stores each
   * reference without further checks. Many neighbouring parameters share a type, so the argument
   * order in bind must match this list exactly; a swap would still compile.
   */
  private ActivityPlaceOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDiscountTextViewPlaceOrderActivity,
      @NonNull RadioButton bankTransferRadioButtonPlaceOrderActivity,
      @NonNull AppCompatButton btnPlaceOrderPlaceOrderActivity,
      @NonNull EditText cashEditTextPlaceOrderActivity,
      @NonNull RadioButton cashRadioButtonPlaceOrderActivity,
      @NonNull ImageView closeDiscountTextViewPlaceOrderActivity,
      @NonNull RadioButton creditCardRadioButtonPlaceOrderActivity, @NonNull Button customerAdd,
      @NonNull TextView customerName, @NonNull ImageView customerNew,
      @NonNull ImageView customerRemove, @NonNull RelativeLayout customerRowRelativeLayout,
      @NonNull TextView customerTitle,
      @NonNull SwitchCompat discountAbsoluteSwitchPlaceOrderActivity,
      @NonNull CardView discountCardViewPlaceOrderActivity,
      @NonNull TextInputEditText discountEditTextPlaceOrderActivity,
      @NonNull SwitchCompat discountPercentageSwitchPlaceOrderActivity,
      @NonNull TextView discountTitle, @NonNull EditText discountValueEditTextPlaceOrderActivity,
      @NonNull SwitchCompat emailCheckbox, @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputInputLayout, @NonNull TextInputEditText notes,
      @NonNull TextView notesTitle, @NonNull RadioButton paymentMethodCashOnDelivery,
      @NonNull TextView paymentTitle, @NonNull RadioGroup radioGroupPaymentTypePlaceOrderActivity,
      @NonNull RelativeLayout rootLayout, @NonNull TextInputLayout saleOrderCodeEditLayout,
      @NonNull TextInputEditText saleOrderCodeEditTextPlaceOrderActivity,
      @NonNull TextView saleOrderCodeTextViewPlaceOrderActivity,
      @NonNull AppCompatButton saveBtn, @NonNull SwitchCompat smsCheckbox,
      @NonNull TextInputLayout smsInputLayout, @NonNull TextInputEditText smsText,
      @NonNull TextInputEditText subtotalEditTextPlaceOrderActivity,
      @NonNull TextInputEditText taxEditTextPlaceOrderActivity,
      @NonNull Toolbar toolbarPlaceOrderActivity,
      @NonNull TextView totalPriceEditTextPlaceOrderActivity, @NonNull TextView totalTitle) {
    // Assignments follow the parameter list one to one; the root ends up stored twice, here and in
    // rootLayout.
    this.rootView = rootView;
    this.addDiscountTextViewPlaceOrderActivity = addDiscountTextViewPlaceOrderActivity;
    this.bankTransferRadioButtonPlaceOrderActivity = bankTransferRadioButtonPlaceOrderActivity;
    this.btnPlaceOrderPlaceOrderActivity = btnPlaceOrderPlaceOrderActivity;
    this.cashEditTextPlaceOrderActivity = cashEditTextPlaceOrderActivity;
    this.cashRadioButtonPlaceOrderActivity = cashRadioButtonPlaceOrderActivity;
    this.closeDiscountTextViewPlaceOrderActivity = closeDiscountTextViewPlaceOrderActivity;
    this.creditCardRadioButtonPlaceOrderActivity = creditCardRadioButtonPlaceOrderActivity;
    this.customerAdd = customerAdd;
    this.customerName = customerName;
    this.customerNew = customerNew;
    this.customerRemove = customerRemove;
    this.customerRowRelativeLayout = customerRowRelativeLayout;
    this.customerTitle = customerTitle;
    this.discountAbsoluteSwitchPlaceOrderActivity = discountAbsoluteSwitchPlaceOrderActivity;
    this.discountCardViewPlaceOrderActivity = discountCardViewPlaceOrderActivity;
    this.discountEditTextPlaceOrderActivity = discountEditTextPlaceOrderActivity;
    this.discountPercentageSwitchPlaceOrderActivity = discountPercentageSwitchPlaceOrderActivity;
    this.discountTitle = discountTitle;
    this.discountValueEditTextPlaceOrderActivity = discountValueEditTextPlaceOrderActivity;
    this.emailCheckbox = emailCheckbox;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputInputLayout = emailTextInputInputLayout;
    this.notes = notes;
    this.notesTitle = notesTitle;
    this.paymentMethodCashOnDelivery = paymentMethodCashOnDelivery;
    this.paymentTitle = paymentTitle;
    this.radioGroupPaymentTypePlaceOrderActivity = radioGroupPaymentTypePlaceOrderActivity;
    this.rootLayout = rootLayout;
    this.saleOrderCodeEditLayout = saleOrderCodeEditLayout;
    this.saleOrderCodeEditTextPlaceOrderActivity = saleOrderCodeEditTextPlaceOrderActivity;
    this.saleOrderCodeTextViewPlaceOrderActivity = saleOrderCodeTextViewPlaceOrderActivity;
    this.saveBtn = saveBtn;
    this.smsCheckbox = smsCheckbox;
    this.smsInputLayout = smsInputLayout;
    this.smsText = smsText;
    this.subtotalEditTextPlaceOrderActivity = subtotalEditTextPlaceOrderActivity;
    this.taxEditTextPlaceOrderActivity = taxEditTextPlaceOrderActivity;
    this.toolbarPlaceOrderActivity = toolbarPlaceOrderActivity;
    this.totalPriceEditTextPlaceOrderActivity = totalPriceEditTextPlaceOrderActivity;
    this.totalTitle = totalTitle;
  }

  /**
   * Returns the top view of the layout; every other field except rootLayout points at a view found
   * beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a standalone tree: no parent supplies layout parameters and nothing is attached, so the
   * caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the new root is appended to
   * parent as its last child.
   */
  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value the new root rather than parent,
    // which bind needs in order to search beneath it; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the tree goes through bind, so both paths share its missing-view check.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other means. That root must be a RelativeLayout, and every view
   * below must be found by id within it.
   */
  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the error message.
    int id;
    // Each failed check breaks out of this block and skips the constructor call. The block ends in
    // a return, so the error path is reached only through a break.
    missingId: {
      // Lookups run in alphabetical order of field name, and only the first missing view in this
      // order is reported. For example, with both customer_add and saveBtn absent, the error names
      // customer_add.
      id = R.id.add_discount_text_view_place_order_activity;
      // The result is typed by the variable it is assigned to. A view under this id that is not a
      // TextView therefore throws ClassCastException here instead of producing the missing-view
      // message.
      TextView addDiscountTextViewPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountTextViewPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.bank_transfer_radio_button_place_order_activity;
      RadioButton bankTransferRadioButtonPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferRadioButtonPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.btn_place_order_place_order_activity;
      AppCompatButton btnPlaceOrderPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrderPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.cash_edit_text_place_order_activity;
      EditText cashEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (cashEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.cash_radio_button_place_order_activity;
      RadioButton cashRadioButtonPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (cashRadioButtonPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.close_discount_text_view_place_order_activity;
      ImageView closeDiscountTextViewPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeDiscountTextViewPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.credit_card_radio_button_place_order_activity;
      RadioButton creditCardRadioButtonPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRadioButtonPlaceOrderActivity == null) {
        break missingId;
      }

      // Declared as Button, so an AppCompatButton or any other Button subclass under this id also
      // matches.
      id = R.id.customer_add;
      Button customerAdd = ViewBindings.findChildViewById(rootView, id);
      if (customerAdd == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_new;
      ImageView customerNew = ViewBindings.findChildViewById(rootView, id);
      if (customerNew == null) {
        break missingId;
      }

      id = R.id.customer_remove;
      ImageView customerRemove = ViewBindings.findChildViewById(rootView, id);
      if (customerRemove == null) {
        break missingId;
      }

      id = R.id.customer_row_relative_layout;
      RelativeLayout customerRowRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerRowRelativeLayout == null) {
        break missingId;
      }

      id = R.id.customer_title;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.discount_absolute_switch_place_order_activity;
      SwitchCompat discountAbsoluteSwitchPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (discountAbsoluteSwitchPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.discount_card_view_place_order_activity;
      CardView discountCardViewPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (discountCardViewPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.discount_edit_text_place_order_activity;
      TextInputEditText discountEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (discountEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.discount_percentage_switch_place_order_activity;
      SwitchCompat discountPercentageSwitchPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentageSwitchPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // Typed as a plain EditText, unlike the TextInputEditText found just before it, so any
      // EditText subclass under this id matches.
      id = R.id.discount_value_edit_text_place_order_activity;
      EditText discountValueEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (discountValueEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.email_checkbox;
      SwitchCompat emailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckbox == null) {
        break missingId;
      }

      id = R.id.email_text_input_edit_text;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input_input_layout;
      TextInputLayout emailTextInputInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputInputLayout == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // Field names are the ids with underscores turned to camelCase, such as customer_add
      // becoming customerAdd. Ids already in camelCase, like notesTitle here, keep their spelling.
      id = R.id.notesTitle;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_cash_on_delivery;
      RadioButton paymentMethodCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The RadioButton fields are looked up separately across the whole tree, so bind does not
      // check that they sit inside this group.
      id = R.id.radio_group_payment_type_place_order_activity;
      RadioGroup radioGroupPaymentTypePlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPaymentTypePlaceOrderActivity == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the rootLayout view. A root
      // of another class throws ClassCastException at this point, only after the 27 lookups above
      // have passed and before the 12 below run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sale_order_code_edit_layout;
      TextInputLayout saleOrderCodeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCodeEditLayout == null) {
        break missingId;
      }

      id = R.id.sale_order_code_edit_text_place_order_activity;
      TextInputEditText saleOrderCodeEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCodeEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.sale_order_code_text_view_place_order_activity;
      TextView saleOrderCodeTextViewPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (saleOrderCodeTextViewPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sms_checkbox;
      SwitchCompat smsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckbox == null) {
        break missingId;
      }

      id = R.id.smsInputLayout;
      TextInputLayout smsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsInputLayout == null) {
        break missingId;
      }

      id = R.id.sms_text;
      TextInputEditText smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.subtotal_edit_text_place_order_activity;
      TextInputEditText subtotalEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (subtotalEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.tax_edit_text_place_order_activity;
      TextInputEditText taxEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (taxEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      // Typed as the appcompat Toolbar, so the view under this id must be that class or a
      // subclass; the framework android.widget.Toolbar would not match.
      id = R.id.toolbar_place_order_activity;
      Toolbar toolbarPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceOrderActivity == null) {
        break missingId;
      }

      id = R.id.total_price_edit_text_place_order_activity;
      TextView totalPriceEditTextPlaceOrderActivity = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceEditTextPlaceOrderActivity == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // This cast repeats the one already done for rootLayout, so it cannot fail here, and the
      // constructor receives the same object twice.
      return new ActivityPlaceOrderBinding((RelativeLayout) rootView,
          addDiscountTextViewPlaceOrderActivity, bankTransferRadioButtonPlaceOrderActivity,
          btnPlaceOrderPlaceOrderActivity, cashEditTextPlaceOrderActivity,
          cashRadioButtonPlaceOrderActivity, closeDiscountTextViewPlaceOrderActivity,
          creditCardRadioButtonPlaceOrderActivity, customerAdd, customerName, customerNew,
          customerRemove, customerRowRelativeLayout, customerTitle,
          discountAbsoluteSwitchPlaceOrderActivity, discountCardViewPlaceOrderActivity,
          discountEditTextPlaceOrderActivity, discountPercentageSwitchPlaceOrderActivity,
          discountTitle, discountValueEditTextPlaceOrderActivity, emailCheckbox,
          emailTextInputEditText, emailTextInputInputLayout, notes, notesTitle,
          paymentMethodCashOnDelivery, paymentTitle, radioGroupPaymentTypePlaceOrderActivity,
          rootLayout, saleOrderCodeEditLayout, saleOrderCodeEditTextPlaceOrderActivity,
          saleOrderCodeTextViewPlaceOrderActivity, saveBtn, smsCheckbox, smsInputLayout, smsText,
          subtotalEditTextPlaceOrderActivity, taxEditTextPlaceOrderActivity,
          toolbarPlaceOrderActivity, totalPriceEditTextPlaceOrderActivity, totalTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing total_title yields a message ending in id/total_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing. A layout lacking any
    // required view fails the first time it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
