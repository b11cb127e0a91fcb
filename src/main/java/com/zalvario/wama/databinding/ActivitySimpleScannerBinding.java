/*
 * Holds typed references to the RelativeLayout root of activity_simple_scanner and its eight
 * required child views: the two icons, the load radio button and group, the flash and pause-camera
 * buttons, the content frame and the scanned-list RecyclerView. Both inflate overloads inflate
 * without attaching and then call bind. bind looks up each id in turn and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySimpleScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeScannerIconSimpleScannerActivity;

  @NonNull
  public final RadioButton btnLoad;

  @NonNull
  public final FloatingActionButton buttonFlash;

  @NonNull
  public final FloatingActionButton buttonPauseCamera;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RadioGroup loadToggle;

  @NonNull
  public final RecyclerView scannedListRecyclerView;

  @NonNull
  public final ImageView settingsIconSimpleScannerActivity;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is null.
   */
  private ActivitySimpleScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeScannerIconSimpleScannerActivity, @NonNull RadioButton btnLoad,
      @NonNull FloatingActionButton buttonFlash, @NonNull FloatingActionButton buttonPauseCamera,
      @NonNull FrameLayout contentFrame, @NonNull RadioGroup loadToggle,
      @NonNull RecyclerView scannedListRecyclerView,
      @NonNull ImageView settingsIconSimpleScannerActivity) {
    this.rootView = rootView;
    this.barcodeScannerIconSimpleScannerActivity = barcodeScannerIconSimpleScannerActivity;
    this.btnLoad = btnLoad;
    this.buttonFlash = buttonFlash;
    this.buttonPauseCamera = buttonPauseCamera;
    this.contentFrame = contentFrame;
    this.loadToggle = loadToggle;
    this.scannedListRecyclerView = scannedListRecyclerView;
    this.settingsIconSimpleScannerActivity = settingsIconSimpleScannerActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so root is the inflated
    // layout and not the parent. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_simple_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. The
    // error below therefore names the first missing view in this order, starting from the barcode
    // scanner icon.
    missingId: {
      id = R.id.barcode_scanner_icon_simple_scanner_activity;
      ImageView barcodeScannerIconSimpleScannerActivity = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerIconSimpleScannerActivity == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      RadioButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.buttonFlash;
      FloatingActionButton buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.buttonPauseCamera;
      FloatingActionButton buttonPauseCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauseCamera == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.load_toggle;
      RadioGroup loadToggle = ViewBindings.findChildViewById(rootView, id);
      if (loadToggle == null) {
        break missingId;
      }

      id = R.id.scanned_list_recycler_view;
      RecyclerView scannedListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scannedListRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_icon_simple_scanner_activity;
      ImageView settingsIconSimpleScannerActivity = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconSimpleScannerActivity == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySimpleScannerBinding((RelativeLayout) rootView,
          barcodeScannerIconSimpleScannerActivity, btnLoad, buttonFlash, buttonPauseCamera,
          contentFrame, loadToggle, scannedListRecyclerView, settingsIconSimpleScannerActivity);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
