/*
 * Binds the customer-detail screen's layout to typed fields for its root coordinator layout, tab
 * strip, toolbar and view pager. inflate builds the tree from activity_customer_detail and passes
 * the root to bind. bind casts the root and then finds each child by id, throwing on the first
 * that is missing. The same root object is exposed both as container and through getRoot.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root itself, not a nested layout. bind assigns the cast root here.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCustomerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually when requested, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before missing children are checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // Children are checked in field order: tabs, then toolbar, then viewpager. The first null
      // ends the block.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCustomerDetailBinding((CoordinatorLayout) rootView, container, tabs,
          toolbar, viewpager);
    }
    // id holds whichever lookup failed, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
