/*
 * Gives typed access to the five TextViews of the fragment_stocktransfer layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind, which finds each view by id
 * and throws if any is absent.
 */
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

public final class FragmentStocktransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView timeCreated;

  private FragmentStocktransferBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView destination, @NonNull TextView source, @NonNull TextView state,
      @NonNull TextView timeCreated) {
    this.rootView = rootView;
    this.code = code;
    this.destination = destination;
    this.source = source;
    this.state = state;
    this.timeCreated = timeCreated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStocktransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocktransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind always receives the
    // layout's own root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_stocktransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order; the first one not found ends the labeled block, with id
   * still holding that view's id.
   */
  @NonNull
  public static FragmentStocktransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.timeCreated;
      TextView timeCreated = ViewBindings.findChildViewById(rootView, id);
      if (timeCreated == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentStocktransferBinding((LinearLayout) rootView, code, destination, source,
          state, timeCreated);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
