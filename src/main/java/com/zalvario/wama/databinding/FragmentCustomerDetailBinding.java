/*
 * Wraps the inflated customer detail layout in a holder of typed references to its views. Callers
 * either inflate the layout through an inflate overload or hand an existing root to bind. Both
 * paths end in bind, which looks up every required child by id and only then calls the private
 * constructor. The holder is immutable after construction: each public field keeps the view found
 * at bind time, and getRoot returns the RelativeLayout that contains them all.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null because bind constructs the holder only after
   * all of them have been found, so code reading a field needs no null check.
   */
  @NonNull
  public final AppCompatButton buttonAddAddress;

  @NonNull
  public final ImageView buttonContactImport;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton customerFabEdit;

  @NonNull
  public final FloatingActionButton customerFabSave;

  @NonNull
  public final TextInputEditText customerNameEdit;

  @NonNull
  public final TextInputEditText customerSurnameEdit;

  @NonNull
  public final TextInputEditText customerTimeCreatedEdit;

  @NonNull
  public final TextInputEditText customerTimeModifiedEdit;

  @NonNull
  public final TextInputEditText dateOfBirthEdit;

  @NonNull
  public final AppCompatImageButton dateOfBirthRemoveBtn;

  @NonNull
  public final ConstraintLayout expiryDateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout timeCreatedLayout;

  @NonNull
  public final TextInputLayout timeModifiedLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the field order.
   */
  private FragmentCustomerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAddAddress, @NonNull ImageView buttonContactImport,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton customerFabEdit,
      @NonNull FloatingActionButton customerFabSave, @NonNull TextInputEditText customerNameEdit,
      @NonNull TextInputEditText customerSurnameEdit,
      @NonNull TextInputEditText customerTimeCreatedEdit,
      @NonNull TextInputEditText customerTimeModifiedEdit,
      @NonNull TextInputEditText dateOfBirthEdit,
      @NonNull AppCompatImageButton dateOfBirthRemoveBtn,
      @NonNull ConstraintLayout expiryDateLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout7,
      @NonNull TextInputLayout timeCreatedLayout, @NonNull TextInputLayout timeModifiedLayout) {
    this.rootView = rootView;
    this.buttonAddAddress = buttonAddAddress;
    this.buttonContactImport = buttonContactImport;
    this.coordinatorLayout = coordinatorLayout;
    this.customerFabEdit = customerFabEdit;
    this.customerFabSave = customerFabSave;
    this.customerNameEdit = customerNameEdit;
    this.customerSurnameEdit = customerSurnameEdit;
    this.customerTimeCreatedEdit = customerTimeCreatedEdit;
    this.customerTimeModifiedEdit = customerTimeModifiedEdit;
    this.dateOfBirthEdit = dateOfBirthEdit;
    this.dateOfBirthRemoveBtn = dateOfBirthRemoveBtn;
    this.expiryDateLayout = expiryDateLayout;
    this.recyclerView = recyclerView;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout7 = textInputLayout7;
    this.timeCreatedLayout = timeCreatedLayout;
    this.timeModifiedLayout = timeModifiedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from that container without adding the view yet; the add happens below only on request.
    View root = inflater.inflate(R.layout.fragment_customer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout lacking any required view fails here with
    // the missing-view exception.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just searched; reaching the return means all 17 views were found.
    missingId: {
      id = R.id.buttonAddAddress;
      // The lookup's result type comes from the assignment, so a view of another class under this
      // id fails with a ClassCastException rather than the missing-view error.
      AppCompatButton buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss, so if buttonContactImport and
      // recyclerView were both absent only buttonContactImport would be named in the exception.
      if (buttonAddAddress == null) {
        break missingId;
      }

      id = R.id.buttonContactImport;
      ImageView buttonContactImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactImport == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.customerFabEdit;
      FloatingActionButton customerFabEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerFabEdit == null) {
        break missingId;
      }

      id = R.id.customerFabSave;
      FloatingActionButton customerFabSave = ViewBindings.findChildViewById(rootView, id);
      if (customerFabSave == null) {
        break missingId;
      }

      id = R.id.customerNameEdit;
      TextInputEditText customerNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEdit == null) {
        break missingId;
      }

      id = R.id.customerSurnameEdit;
      TextInputEditText customerSurnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerSurnameEdit == null) {
        break missingId;
      }

      id = R.id.customerTimeCreatedEdit;
      TextInputEditText customerTimeCreatedEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerTimeCreatedEdit == null) {
        break missingId;
      }

      id = R.id.customerTimeModifiedEdit;
      TextInputEditText customerTimeModifiedEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerTimeModifiedEdit == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEdit;
      TextInputEditText dateOfBirthEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEdit == null) {
        break missingId;
      }

      id = R.id.dateOfBirthRemoveBtn;
      AppCompatImageButton dateOfBirthRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthRemoveBtn == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      ConstraintLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.timeCreatedLayout;
      TextInputLayout timeCreatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCreatedLayout == null) {
        break missingId;
      }

      id = R.id.timeModifiedLayout;
      TextInputLayout timeModifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeModifiedLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another class throws ClassCastException
      // even when every child is present.
      return new FragmentCustomerDetailBinding((RelativeLayout) rootView, buttonAddAddress,
          buttonContactImport, coordinatorLayout, customerFabEdit, customerFabSave, customerNameEdit,
          customerSurnameEdit, customerTimeCreatedEdit, customerTimeModifiedEdit, dateOfBirthEdit,
          dateOfBirthRemoveBtn, expiryDateLayout, recyclerView, textInputLayout2, textInputLayout7,
          timeCreatedLayout, timeModifiedLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete holder or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
