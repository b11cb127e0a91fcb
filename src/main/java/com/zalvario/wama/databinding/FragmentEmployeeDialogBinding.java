/*
 * Gives typed, final references to the views of the employee dialog layout. The layout has a
 * scroll view root holding first name, last name and email edit fields, each with its own text
 * input layout, plus a role radio group, a point-of-sale label and spinner, and a title. Callers
 * get an instance through inflate, which loads the layout and hands its top view to bind, or they
 * call bind on a view inflated elsewhere. bind resolves every child by id before constructing
 * anything, so an instance never holds a partial set of views; a missing id raises an exception
 * instead.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEmployeeDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot. bind casts its argument to ScrollView, so the
   * layout's outermost element has to be a ScrollView or binding fails.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each TextInputEditText here has a matching TextInputLayout field bound from its own id, so
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextView pointOfSaleLabel;

  @NonNull
  public final Spinner pointOfSaleSpinner;

  @NonNull
  public final RadioGroup role;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentEmployeeDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextView pointOfSaleLabel, @NonNull Spinner pointOfSaleSpinner,
      @NonNull RadioGroup role, @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.pointOfSaleLabel = pointOfSaleLabel;
    this.pointOfSaleSpinner = pointOfSaleSpinner;
    this.role = role;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentEmployeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: with attachToRoot true, LayoutInflater would return the parent
    // rather than the layout's own top view, which bind needs. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_employee_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break leaves this labelled block, skipping the return and reaching the throw. Lookups run
    // in field order, so with email present but emailLayout absent, the message names emailLayout
    // even if later views are missing too.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.pointOfSaleLabel;
      TextView pointOfSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSaleLabel == null) {
        break missingId;
      }

      id = R.id.pointOfSaleSpinner;
      Spinner pointOfSaleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointOfSaleSpinner == null) {
        break missingId;
      }

      id = R.id.role;
      RadioGroup role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEmployeeDialogBinding((ScrollView) rootView, email, emailLayout,
          firstName, firstNameLayout, lastName, lastNameLayout, pointOfSaleLabel,
          pointOfSaleSpinner, role, title);
    }
    // Converts the numeric id into its full resource name, so the message shows the id's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
