/*
 * Binds the content_subscription layout, giving typed access to its nine named child views and its
 * RelativeLayout root. The flow is the same as in the stock-entry binding: inflate inflates the
 * layout without attaching it, attaches it by hand when asked, and passes the root to bind. bind
 * finds each view by id in a fixed order and creates the binding only if all nine are present,
 * otherwise it throws and names the first missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ContentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWebLink;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout limitsLayout;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planNextPayment;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView plansButtonDescription;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only bind calls this, with arguments already checked for null and in field order.
   */
  private ContentSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWebLink,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout limitsLayout,
      @NonNull TextView planLabel, @NonNull TextView planName, @NonNull TextView planNextPayment,
      @NonNull TextView planPrice, @NonNull TextView plansButtonDescription,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.btnWebLink = btnWebLink;
    this.contentLayout = contentLayout;
    this.limitsLayout = limitsLayout;
    this.planLabel = planLabel;
    this.planName = planName;
    this.planNextPayment = planNextPayment;
    this.planPrice = planPrice;
    this.plansButtonDescription = plansButtonDescription;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's RelativeLayout even
    // when parent is non-null; parent only supplies layout params.
    View root = inflater.inflate(R.layout.content_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all nine ids and be a RelativeLayout. For example, if btnWebLink and
   * contentLayout are found but limitsLayout is not, the block exits with id equal to
   * R.id.limitsLayout, and planLabel through progressbar are never searched.
   */
  @NonNull
  public static ContentSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnWebLink;
      Button btnWebLink = ViewBindings.findChildViewById(rootView, id);
      if (btnWebLink == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.limitsLayout;
      LinearLayout limitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitsLayout == null) {
        break missingId;
      }

      id = R.id.planLabel;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planNextPayment;
      TextView planNextPayment = ViewBindings.findChildViewById(rootView, id);
      if (planNextPayment == null) {
        break missingId;
      }

      id = R.id.planPrice;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.plansButtonDescription;
      TextView plansButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (plansButtonDescription == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a non-RelativeLayout root fails with
      // ClassCastException here.
      return new ContentSubscriptionBinding((RelativeLayout) rootView, btnWebLink, contentLayout,
          limitsLayout, planLabel, planName, planNextPayment, planPrice, plansButtonDescription,
          progressbar);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
