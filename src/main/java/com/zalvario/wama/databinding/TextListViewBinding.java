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

/**
 * A view binding class for the layout file {@code text_list_view.xml}.
 */
public final class TextListViewBinding implements ViewBinding {
  /**
   * The root view which is always an instance of {@link RelativeLayout}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image view of the list item.
   */
  @NonNull
  public final ImageView image;

  /**
   * The label text view of the list item.
   */
  @NonNull
  public final TextView label;

  private TextListViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout {@code text_list_view}.
   */
  public static TextListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout {@code text_list_view} and optionally attach it to the
   * parent view.
   */
  public static TextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies its layout params, then added
    // by hand. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextListViewBinding.bind(root);
  }

  /**
   * Bind the given root view to a new instance of this view binding class.
   */
  public static TextListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break leaves id naming the first view that is
    // missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new TextListViewBinding((RelativeLayout) rootView, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
