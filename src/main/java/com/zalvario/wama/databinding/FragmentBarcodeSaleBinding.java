/*
 * Binds R.layout.fragment_barcode_sale to typed fields: a SurfaceView, an ImageView, two
 * FloatingActionButtons and a CoordinatorLayout under a RelativeLayout root. inflate creates the
 * tree and calls bind. bind resolves each child once and either returns a fully populated instance
 * or throws on the first absent view.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBarcodeSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeScanner;

  /**
   * buttonFlash and buttonPause share the FloatingActionButton type from Material Components.
   * Their IDs are camelCase, unlike barcode_scanner and camera_view, but every field name is
   * camelCase.
   */
  @NonNull
  public final FloatingActionButton buttonFlash;

  @NonNull
  public final FloatingActionButton buttonPause;

  /**
   * Typed as SurfaceView, so a different view class at R.id.camera_view fails with
   * ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private FragmentBarcodeSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeScanner, @NonNull FloatingActionButton buttonFlash,
      @NonNull FloatingActionButton buttonPause, @NonNull SurfaceView cameraView,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.buttonFlash = buttonFlash;
    this.buttonPause = buttonPause;
    this.cameraView = cameraView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent. A true
    // attachToParent with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.fragment_barcode_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so an absent child leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeSaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      ImageView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.buttonFlash;
      FloatingActionButton buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.buttonPause;
      FloatingActionButton buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.camera_view;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentBarcodeSaleBinding((RelativeLayout) rootView, barcodeScanner, buttonFlash,
          buttonPause, cameraView, coordinatorLayout);
    }
    // Example: if only camera_view is absent, the first three lookups succeed, id is
    // R.id.camera_view at the break, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
