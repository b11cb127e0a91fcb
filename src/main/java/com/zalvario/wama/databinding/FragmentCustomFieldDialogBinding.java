/*
 * Binds the fragment_custom_field_dialog layout: a ScrollView root wrapping a ConstraintLayout
 * with two TextInputEditText fields for a name and a value, plus a TextInputLayout. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves all four children by id
 * and builds the binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first id that failed. Dialog code can then read and write the two fields directly
 * through the public final references.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * getRoot returns the ScrollView, which is the view to place in a dialog; the named fields are
 * descendants of it.
 */
public final class FragmentCustomFieldDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout customFieldDialogLayout;

  @NonNull
  public final TextInputEditText customFieldName;

  @NonNull
  public final TextInputEditText customFieldValue;

  @NonNull
  public final TextInputLayout textInputLayout8;

  private FragmentCustomFieldDialogBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout customFieldDialogLayout,
      @NonNull TextInputEditText customFieldName, @NonNull TextInputEditText customFieldValue,
      @NonNull TextInputLayout textInputLayout8) {
    this.rootView = rootView;
    this.customFieldDialogLayout = customFieldDialogLayout;
    this.customFieldName = customFieldName;
    this.customFieldValue = customFieldValue;
    this.textInputLayout8 = textInputLayout8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFieldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater so the optional manual addView below is the only
    // attach step; a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.fragment_custom_field_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFieldDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id before breaking out, which is the only way the code after this
    // block receives it.
    missingId: {
      ConstraintLayout customFieldDialogLayout = ViewBindings.findChildViewById(rootView, R.id.customFieldDialogLayout);
      if (customFieldDialogLayout == null) {
        id = R.id.customFieldDialogLayout;
        break missingId;
      }

      TextInputEditText customFieldName = ViewBindings.findChildViewById(rootView, R.id.customFieldName);
      if (customFieldName == null) {
        id = R.id.customFieldName;
        break missingId;
      }

      TextInputEditText customFieldValue = ViewBindings.findChildViewById(rootView, R.id.customFieldValue);
      if (customFieldValue == null) {
        id = R.id.customFieldValue;
        break missingId;
      }

      // The TextInputLayout is required even though only the edit fields carry data, so removing
      // its id from the layout makes bind throw.
      TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout8);
      if (textInputLayout8 == null) {
        id = R.id.textInputLayout8;
        break missingId;
      }

      // The root is cast to ScrollView, so changing the layout's root element type breaks this
      // cast at run time.
      return new FragmentCustomFieldDialogBinding((ScrollView) rootView, customFieldDialogLayout,
          customFieldName, customFieldValue, textInputLayout8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
