/*
 * Connects the welcome layout's RelativeLayout root to its log-in button, logo image and register
 * button. inflate builds the tree from R.layout.content_welcome, and bind resolves the three IDs,
 * throwing a NullPointerException that names the first one not found.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ContentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button logInViewButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton registerButton;

  private ContentWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button logInViewButton,
      @NonNull ImageView logo, @NonNull AppCompatButton registerButton) {
    this.rootView = rootView;
    this.logInViewButton = logInViewButton;
    this.logo = logo;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_welcome, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource IDs here use underscores while the fields use camel case, so a missing-view
      // message shows log_in_view_button, not logInViewButton.
      id = R.id.log_in_view_button;
      Button logInViewButton = ViewBindings.findChildViewById(rootView, id);
      if (logInViewButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.register_button;
      // Declared as AppCompatButton rather than Button, so the view in the layout must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // All three views were found; the root must be a RelativeLayout for this cast to succeed.
      return new ContentWelcomeBinding((RelativeLayout) rootView, logInViewButton, logo,
          registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
