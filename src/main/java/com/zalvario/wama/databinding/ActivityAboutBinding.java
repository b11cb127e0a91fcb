/*
 * Holds typed references to the views of the about screen layout: a RelativeLayout root, three
 * text views and an image view. inflate builds the layout and hands it to bind. bind looks up each
 * child by its resource id and constructs the binding only when all four are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final TextView licenses;

  @NonNull
  public final ImageView logoWama;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fullscreenContent, @NonNull TextView licenses,
      @NonNull ImageView logoWama, @NonNull TextView version) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.licenses = licenses;
    this.logoWama = logoWama;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked to. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it is the one whose view was missing.
    int id;
    // Labeled block: any missing view breaks out to the exception below, and only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.licenses;
      TextView licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.logo_wama;
      ImageView logoWama = ViewBindings.findChildViewById(rootView, id);
      if (logoWama == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes that the layout's root view is a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, fullscreenContent, licenses,
          logoWama, version);
    }
    // Turns the numeric id into its full resource name, in the form package:id/licenses, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
