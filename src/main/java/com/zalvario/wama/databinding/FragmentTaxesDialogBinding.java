/*
 * Binds the tax dialog layout to typed fields: inflate loads R.layout.fragment_taxes_dialog, and
 * bind looks up the title image and the name, description and percentage edit texts. Only when all
 * four are found does the private constructor build the object. Any missing view stops bind with
 * an exception naming its id, so each public field is non-null on a finished instance.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentTaxesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundTitle;

  @NonNull
  public final EditText descriptionTaxEdit;

  @NonNull
  public final EditText nameTaxEdit;

  @NonNull
  public final EditText percentageTaxEdit;

  private FragmentTaxesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundTitle, @NonNull EditText descriptionTaxEdit,
      @NonNull EditText nameTaxEdit, @NonNull EditText percentageTaxEdit) {
    this.rootView = rootView;
    this.backgroundTitle = backgroundTitle;
    this.descriptionTaxEdit = descriptionTaxEdit;
    this.nameTaxEdit = nameTaxEdit;
    this.percentageTaxEdit = percentageTaxEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the dialog's root for bind; a
    // true attachToParent then adds that root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_taxes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxesDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Checks follow the order background_title, description_tax_edit, name_tax_edit,
    // percentage_tax_edit; when several are missing, only the earliest is named.
    missingId: {
      id = R.id.background_title;
      ImageView backgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.description_tax_edit;
      EditText descriptionTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTaxEdit == null) {
        break missingId;
      }

      id = R.id.name_tax_edit;
      EditText nameTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameTaxEdit == null) {
        break missingId;
      }

      id = R.id.percentage_tax_edit;
      EditText percentageTaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (percentageTaxEdit == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a RelativeLayout, since the root is cast
      // before it is stored.
      return new FragmentTaxesDialogBinding((RelativeLayout) rootView, backgroundTitle,
          descriptionTaxEdit, nameTaxEdit, percentageTaxEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
