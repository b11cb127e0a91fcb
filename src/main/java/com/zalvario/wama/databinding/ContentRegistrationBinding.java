/*
 * Binds the content_registration layout's views to typed final fields: the newsletter checkbox,
 * submit button, email and password inputs, and terms text. inflate creates the view tree and
 * hands it to bind. bind checks the five required ids in turn and builds the binding only if all
 * are found; otherwise it throws with the first missing id's resource name. getRoot returns the
 * RelativeLayout root for placing the tree on screen.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ContentRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox newsletterCheckBox;

  @NonNull
  public final Button registerSubmitButton;

  @NonNull
  public final AutoCompleteTextView registrationEmail;

  @NonNull
  public final TextInputEditText registrationPassword;

  @NonNull
  public final TextView textTermsAndConditions;

  /**
   * Private, so a binding exists only after bind has found all five views, and each field is set
   * once.
   */
  private ContentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox newsletterCheckBox, @NonNull Button registerSubmitButton,
      @NonNull AutoCompleteTextView registrationEmail,
      @NonNull TextInputEditText registrationPassword, @NonNull TextView textTermsAndConditions) {
    this.rootView = rootView;
    this.newsletterCheckBox = newsletterCheckBox;
    this.registerSubmitButton = registerSubmitButton;
    this.registrationEmail = registrationEmail;
    this.registrationPassword = registrationPassword;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent itself only when asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the listed order, so if several views are absent the exception names the
      // earliest, newsletterCheckBox before register_submit_button.
      id = R.id.newsletterCheckBox;
      MaterialCheckBox newsletterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      // This resource id is spelled register_submit_button while the field is
      // registerSubmitButton; the id must match the layout's spelling for the lookup to succeed.
      id = R.id.register_submit_button;
      Button registerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSubmitButton == null) {
        break missingId;
      }

      id = R.id.registration_email;
      AutoCompleteTextView registrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmail == null) {
        break missingId;
      }

      id = R.id.registration_password;
      TextInputEditText registrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassword == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditions;
      TextView textTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast needs the layout's root to be a
      // RelativeLayout, and any other type fails here with ClassCastException.
      return new ContentRegistrationBinding((RelativeLayout) rootView, newsletterCheckBox,
          registerSubmitButton, registrationEmail, registrationPassword, textTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
