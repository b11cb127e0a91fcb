/*
 * Wraps the user preferences layout: a RelativeLayout root with three EditText and three TextView
 * children, named in email, first-name and last-name pairs. inflate builds the tree from
 * R.layout.content_user_preferences and hands it to bind, which fetches the six views by ID in
 * declaration order. An instance exists only when all six are found, so every public field is
 * non-null.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ContentUserPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editPreferenceUserEmail;

  @NonNull
  public final EditText editPreferenceUserFirstName;

  @NonNull
  public final EditText editPreferenceUserLastName;

  @NonNull
  public final TextView textPreferenceUserEmail;

  @NonNull
  public final TextView textPreferenceUserFirstName;

  @NonNull
  public final TextView textPreferenceUserLastName;

  /**
   * Stores the references as given; bind calls it only after every lookup has returned a view.
   */
  private ContentUserPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editPreferenceUserEmail, @NonNull EditText editPreferenceUserFirstName,
      @NonNull EditText editPreferenceUserLastName, @NonNull TextView textPreferenceUserEmail,
      @NonNull TextView textPreferenceUserFirstName, @NonNull TextView textPreferenceUserLastName) {
    this.rootView = rootView;
    this.editPreferenceUserEmail = editPreferenceUserEmail;
    this.editPreferenceUserFirstName = editPreferenceUserFirstName;
    this.editPreferenceUserLastName = editPreferenceUserLastName;
    this.textPreferenceUserEmail = textPreferenceUserEmail;
    this.textPreferenceUserFirstName = textPreferenceUserFirstName;
    this.textPreferenceUserLastName = textPreferenceUserLastName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false together, since a true flag with no parent would fail
    // at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from adding the view, so the root is attached at most once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.content_user_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with its ID kept in id. For example, if
    // textPreferenceUserEmail and textPreferenceUserLastName are both absent, the error names the
    // email one because it is checked earlier.
    missingId: {
      id = R.id.editPreferenceUserEmail;
      // A view with this ID that is not an EditText fails the cast on assignment with
      // ClassCastException, before the null check runs.
      EditText editPreferenceUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (editPreferenceUserEmail == null) {
        break missingId;
      }

      id = R.id.editPreferenceUserFirstName;
      EditText editPreferenceUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editPreferenceUserFirstName == null) {
        break missingId;
      }

      id = R.id.editPreferenceUserLastName;
      EditText editPreferenceUserLastName = ViewBindings.findChildViewById(rootView, id);
      if (editPreferenceUserLastName == null) {
        break missingId;
      }

      id = R.id.textPreferenceUserEmail;
      TextView textPreferenceUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textPreferenceUserEmail == null) {
        break missingId;
      }

      id = R.id.textPreferenceUserFirstName;
      TextView textPreferenceUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textPreferenceUserFirstName == null) {
        break missingId;
      }

      id = R.id.textPreferenceUserLastName;
      TextView textPreferenceUserLastName = ViewBindings.findChildViewById(rootView, id);
      if (textPreferenceUserLastName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a view of another type throws
      // ClassCastException at this point.
      return new ContentUserPreferencesBinding((RelativeLayout) rootView, editPreferenceUserEmail,
          editPreferenceUserFirstName, editPreferenceUserLastName, textPreferenceUserEmail,
          textPreferenceUserFirstName, textPreferenceUserLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the resource's full name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
