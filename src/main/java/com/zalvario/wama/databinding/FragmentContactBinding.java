/*
 * Binds the fragment_contact layout, exposing a text entry field, two text labels, a progress bar
 * and a CoordinatorLayout under a RelativeLayout root. Callers inflate through the inflate
 * overloads or wrap an existing view with bind. bind checks the five children in declaration order
 * and stops at the first one missing. The failure is a NullPointerException whose message carries
 * that view's resource name, so a layout edit that drops or renames an id shows up the first time
 * the binding is created.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final EditText contactText;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromEmail;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull EditText contactText, @NonNull TextView from,
      @NonNull TextView fromEmail, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.contactText = contactText;
    this.from = from;
    this.fromEmail = fromEmail;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if both from and fromEmail were missing, only from would be
    // reported.
    missingId: {
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, R.id.clayout);
      if (clayout == null) {
        id = R.id.clayout;
        break missingId;
      }

      EditText contactText = ViewBindings.findChildViewById(rootView, R.id.contactText);
      if (contactText == null) {
        id = R.id.contactText;
        break missingId;
      }

      TextView from = ViewBindings.findChildViewById(rootView, R.id.from);
      if (from == null) {
        id = R.id.from;
        break missingId;
      }

      TextView fromEmail = ViewBindings.findChildViewById(rootView, R.id.fromEmail);
      if (fromEmail == null) {
        id = R.id.fromEmail;
        break missingId;
      }

      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      // The root must be a RelativeLayout; it is not looked up by id because it is the view passed
      // in.
      return new FragmentContactBinding((RelativeLayout) rootView, clayout, contactText, from,
          fromEmail, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching it cannot tell it apart from other null failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
