/*
 * Binds the layout R.layout.dialog_successful_place_order to typed fields: one dismiss Button, two
 * MaterialButtons and two TextViews under a LinearLayout root. Callers get an instance only
 * through the static inflate overloads or through bind. Both inflate overloads end in bind, which
 * looks up each child once and passes it to the private constructor, so the public fields need no
 * later lookups or null checks. bind either returns a fully populated binding or throws, so a
 * partly filled instance cannot exist.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSuccessfulPlaceOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismissDialogSuccessfulPlaceOrder;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final TextView textViewChangeOutDialogSuccessfulPlaceOrder;

  @NonNull
  public final TextView textViewOrderCodeDialogSuccessfulPlaceOrder;

  /**
   * Private so that bind is the only place that creates an instance, and it does so only after
   * every child has been found non-null.
   */
  private DialogSuccessfulPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismissDialogSuccessfulPlaceOrder, @NonNull MaterialButton btnPrint,
      @NonNull MaterialButton btnView, @NonNull TextView textViewChangeOutDialogSuccessfulPlaceOrder,
      @NonNull TextView textViewOrderCodeDialogSuccessfulPlaceOrder) {
    this.rootView = rootView;
    this.btnDismissDialogSuccessfulPlaceOrder = btnDismissDialogSuccessfulPlaceOrder;
    this.btnPrint = btnPrint;
    this.btnView = btnView;
    this.textViewChangeOutDialogSuccessfulPlaceOrder = textViewChangeOutDialogSuccessfulPlaceOrder;
    this.textViewOrderCodeDialogSuccessfulPlaceOrder = textViewOrderCodeDialogSuccessfulPlaceOrder;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfulPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // form when the root will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfulPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies layout params. Because the add is done by hand below,
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_successful_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required child is absent the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfulPlaceOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_dismiss_dialog_successful_place_order;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and returns null when rootView is not a ViewGroup; such a root fails on this first ID.
      Button btnDismissDialogSuccessfulPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDialogSuccessfulPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btn_print;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.text_view_change_out_dialog_successful_place_order;
      TextView textViewChangeOutDialogSuccessfulPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeOutDialogSuccessfulPlaceOrder == null) {
        break missingId;
      }

      id = R.id.text_view_order_code_dialog_successful_place_order;
      TextView textViewOrderCodeDialogSuccessfulPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCodeDialogSuccessfulPlaceOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and that
      // failure is not turned into the missing-view message.
      return new DialogSuccessfulPlaceOrderBinding((LinearLayout) rootView,
          btnDismissDialogSuccessfulPlaceOrder, btnPrint, btnView,
          textViewChangeOutDialogSuccessfulPlaceOrder, textViewOrderCodeDialogSuccessfulPlaceOrder);
    }
    // Resource names take the form "package:type/entry", e.g. "com.zalvario.wama:id/btn_print"
    // when the print button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID that failed, because each step assigns id before its lookup and break
    // leaves it unchanged. getResourceName throws Resources.NotFoundException for an ID the
    // resources cannot name, which replaces this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
