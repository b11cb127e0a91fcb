/*
 * Collects the sale layout's FrameLayout root and eight child views, among them tab, pager, cart
 * and order-edit views, into one object of typed references. Control enters through an inflate
 * overload, which builds the tree and delegates to bind, or through bind on an existing tree. bind
 * looks up the eight IDs in a fixed order and constructs the binding only when all are present;
 * otherwise it throws on the first missing one. Nothing is shared between instances, and each
 * field is assigned once in the constructor.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.R;
import com.google.android.material.tabs.TabLayout;

/** A view binding class for the layout fragment_sale.xml.
 * Contains references to all views with IDs, to be used from code. */
public final class FragmentSaleBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts rootView to that type; getRoot returns it without any
   * further lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cartBtnFragmentSale;

  @NonNull
  public final TextView cartItemsCount;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView editOrderCode;

  @NonNull
  public final LinearLayout editOrderLayout;

  @NonNull
  public final AppCompatButton placeOrderBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentSaleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cartBtnFragmentSale, @NonNull TextView cartItemsCount,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView editOrderCode,
      @NonNull LinearLayout editOrderLayout, @NonNull AppCompatButton placeOrderBtn,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.cartBtnFragmentSale = cartBtnFragmentSale;
    this.cartItemsCount = cartItemsCount;
    this.coordinatorLayout = coordinatorLayout;
    this.editOrderCode = editOrderCode;
    this.editOrderLayout = editOrderLayout;
    this.placeOrderBtn = placeOrderBtn;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters fit its type; attachToParent decides
    // attachment separately, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so a failed lookup leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported when several are absent: if both tabs and
    // viewpager are missing, id is R.id.tabs at the break, because the search stops at the first
    // null.
    missingId: {
      id = R.id.cart_btn_fragment_sale;
      ImageButton cartBtnFragmentSale = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnFragmentSale == null) {
        break missingId;
      }

      id = R.id.cartItemsCount;
      TextView cartItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsCount == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edit_order_code;
      TextView editOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (editOrderCode == null) {
        break missingId;
      }

      id = R.id.edit_order_layout;
      LinearLayout editOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOrderLayout == null) {
        break missingId;
      }

      id = R.id.placeOrderBtn;
      AppCompatButton placeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentSaleBinding((FrameLayout) rootView, cartBtnFragmentSale, cartItemsCount,
          coordinatorLayout, editOrderCode, editOrderLayout, placeOrderBtn, tabs, viewpager);
    }
    // id holds the ID whose lookup returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
