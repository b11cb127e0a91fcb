/*
 * Holds the quantity dialog's ScrollView root, its decrease and increase buttons and the EditText
 * for the added quantity. inflate loads the layout and passes the root to bind. bind looks up each
 * of the three children by id and either returns a binding with all of them or throws naming the
 * first missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentPosQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button quantityDialogBtnDecrease;

  @NonNull
  public final Button quantityDialogBtnIncrease;

  @NonNull
  public final EditText quantityDialogQuantityAdded;

  private FragmentPosQuantityDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button quantityDialogBtnDecrease, @NonNull Button quantityDialogBtnIncrease,
      @NonNull EditText quantityDialogQuantityAdded) {
    this.rootView = rootView;
    this.quantityDialogBtnDecrease = quantityDialogBtnDecrease;
    this.quantityDialogBtnIncrease = quantityDialogBtnIncrease;
    this.quantityDialogQuantityAdded = quantityDialogQuantityAdded;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // only when attachToParent is true. In that case the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_pos_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosQuantityDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Checks run decrease button, increase button, then quantity field, so with several views
    // absent the error names the earliest in that order.
    missingId: {
      id = R.id.quantity_dialog_btn_decrease;
      Button quantityDialogBtnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (quantityDialogBtnDecrease == null) {
        break missingId;
      }

      id = R.id.quantity_dialog_btn_increase;
      Button quantityDialogBtnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (quantityDialogBtnIncrease == null) {
        break missingId;
      }

      id = R.id.quantity_dialog_quantity_added;
      EditText quantityDialogQuantityAdded = ViewBindings.findChildViewById(rootView, id);
      if (quantityDialogQuantityAdded == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast unchecked to ScrollView,
      // so any other root type throws a ClassCastException.
      return new FragmentPosQuantityDialogBinding((ScrollView) rootView, quantityDialogBtnDecrease,
          quantityDialogBtnIncrease, quantityDialogQuantityAdded);
    }
    // Resolves the id left by the failed lookup to its resource name for the message; the
    // exception is a NullPointerException, matching how a missing non-null view is reported
    // elsewhere.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
