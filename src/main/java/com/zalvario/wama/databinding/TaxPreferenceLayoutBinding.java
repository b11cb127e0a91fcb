package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

/**
 * A view binding class for the layout file {@code tax_preference_layout.xml}.
 */
public final class TaxPreferenceLayoutBinding implements ViewBinding {
  /**
   * The root view which is always an instance of {@link LinearLayout}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tax description view.
   */
  @NonNull
  public final TextView taxDescription;

  /**
   * The tax name view.
   */
  @NonNull
  public final TextView taxName;

  /**
   * The tax value view.
   */
  @NonNull
  public final TextView taxValue;

  private TaxPreferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taxDescription, @NonNull TextView taxName, @NonNull TextView taxValue) {
    this.rootView = rootView;
    this.taxDescription = taxDescription;
    this.taxName = taxName;
    this.taxValue = taxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout {@code tax_preference_layout}.
   */
  public static TaxPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout {@code tax_preference_layout} and optionally attach it
   * to the parent view.
   */
  public static TaxPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies its layout params, then added
    // by hand. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tax_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TaxPreferenceLayoutBinding.bind(root);
  }

  /**
   * Bind the given root view to a new instance of this view binding class.
   */
  public static TaxPreferenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup. When the first view is missing, the break leaves id
    // holding that view's id for the error message.
    missingId: {
      id = R.id.taxDescription;
      TextView taxDescription = ViewBindings.findChildViewById(rootView, id);
      if (taxDescription == null) {
        break missingId;
      }

      id = R.id.taxName;
      TextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.taxValue;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new TaxPreferenceLayoutBinding((LinearLayout) rootView, taxDescription, taxName,
          taxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, for example "Missing required view with ID: "
    // followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
