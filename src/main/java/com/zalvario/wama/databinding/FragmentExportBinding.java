/*
 * Gives typed, final references to the views of the export layout. These are a relative layout
 * root, four buttons, a nested CoordinatorLayout, catalog title and description texts, two further
 * text views, six SwitchCompat toggles named for item fields such as barcode, price and photo, and
 * a LinearLayout named visibleOptions. inflate loads the layout and passes its top view to bind;
 * bind can also be called on a view inflated elsewhere. bind looks up all sixteen children by id
 * in declaration order and builds the binding only if every one is found.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentExportBinding implements ViewBinding {
  /**
   * Top view passed to bind. The cast there means the layout's outermost element must be a
   * RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExportGoogleDrive;

  @NonNull
  public final Button btnProductCatalog;

  @NonNull
  public final Button btnProductCatalogExportGoogleDrive;

  @NonNull
  public final Button buttonExport;

  /**
   * A CoordinatorLayout inside the layout, distinct from the RelativeLayout root; both are
   * exposed, the root only through getRoot.
   */
  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final TextView productCatalogDescription;

  @NonNull
  public final TextView productCatalogTitle;

  /**
   * Field names follow the layout's view ids, so renaming an id such as textView2 in the layout
   * renames this field and breaks any code that reads it.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * The six switches are bound as SwitchCompat. findChildViewById casts without checking, so if
   * the layout declares another widget type for one of these ids, bind fails with
   * ClassCastException at the assignment rather than with a missing-view error.
   */
  @NonNull
  public final SwitchCompat visibleBarcode;

  @NonNull
  public final SwitchCompat visibleCode;

  @NonNull
  public final SwitchCompat visibleDescription;

  /**
   * Bound as a LinearLayout view only; the binding itself records no parent-child link between it
   * and the switches.
   */
  @NonNull
  public final LinearLayout visibleOptions;

  @NonNull
  public final SwitchCompat visiblePhoto;

  @NonNull
  public final SwitchCompat visiblePrice;

  @NonNull
  public final SwitchCompat visibleQuantity;

  /**
   * Private: the only caller is bind, after all sixteen lookups have succeeded.
   */
  private FragmentExportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExportGoogleDrive, @NonNull Button btnProductCatalog,
      @NonNull Button btnProductCatalogExportGoogleDrive, @NonNull Button buttonExport,
      @NonNull CoordinatorLayout clayout, @NonNull TextView productCatalogDescription,
      @NonNull TextView productCatalogTitle, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull SwitchCompat visibleBarcode,
      @NonNull SwitchCompat visibleCode, @NonNull SwitchCompat visibleDescription,
      @NonNull LinearLayout visibleOptions, @NonNull SwitchCompat visiblePhoto,
      @NonNull SwitchCompat visiblePrice, @NonNull SwitchCompat visibleQuantity) {
    this.rootView = rootView;
    this.btnExportGoogleDrive = btnExportGoogleDrive;
    this.btnProductCatalog = btnProductCatalog;
    this.btnProductCatalogExportGoogleDrive = btnProductCatalogExportGoogleDrive;
    this.buttonExport = buttonExport;
    this.clayout = clayout;
    this.productCatalogDescription = productCatalogDescription;
    this.productCatalogTitle = productCatalogTitle;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.visibleBarcode = visibleBarcode;
    this.visibleCode = visibleCode;
    this.visibleDescription = visibleDescription;
    this.visibleOptions = visibleOptions;
    this.visiblePhoto = visiblePhoto;
    this.visiblePrice = visiblePrice;
    this.visibleQuantity = visibleQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case, since attachToRoot true would make LayoutInflater return
    // the parent instead of the layout's top view. The parent is still passed so the inflater can
    // create layout params for it.
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    // With attachToParent true the parent must be non-null, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name whichever view was absent.
    int id;
    // Breaking out skips the return and lands on the throw. Lookups stop at the first failure, so
    // if btnProductCatalog and visibleQuantity were both missing, only btnProductCatalog is
    // reported, and fixing it would then surface visibleQuantity on the next run.
    missingId: {
      id = R.id.btnExportGoogleDrive;
      Button btnExportGoogleDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnExportGoogleDrive == null) {
        break missingId;
      }

      id = R.id.btnProductCatalog;
      Button btnProductCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCatalog == null) {
        break missingId;
      }

      id = R.id.btnProductCatalogExportGoogleDrive;
      Button btnProductCatalogExportGoogleDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCatalogExportGoogleDrive == null) {
        break missingId;
      }

      id = R.id.buttonExport;
      Button buttonExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonExport == null) {
        break missingId;
      }

      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.productCatalogDescription;
      TextView productCatalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (productCatalogDescription == null) {
        break missingId;
      }

      id = R.id.productCatalogTitle;
      TextView productCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCatalogTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.visibleBarcode;
      SwitchCompat visibleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (visibleBarcode == null) {
        break missingId;
      }

      id = R.id.visibleCode;
      SwitchCompat visibleCode = ViewBindings.findChildViewById(rootView, id);
      if (visibleCode == null) {
        break missingId;
      }

      id = R.id.visibleDescription;
      SwitchCompat visibleDescription = ViewBindings.findChildViewById(rootView, id);
      if (visibleDescription == null) {
        break missingId;
      }

      id = R.id.visibleOptions;
      LinearLayout visibleOptions = ViewBindings.findChildViewById(rootView, id);
      if (visibleOptions == null) {
        break missingId;
      }

      id = R.id.visiblePhoto;
      SwitchCompat visiblePhoto = ViewBindings.findChildViewById(rootView, id);
      if (visiblePhoto == null) {
        break missingId;
      }

      id = R.id.visiblePrice;
      SwitchCompat visiblePrice = ViewBindings.findChildViewById(rootView, id);
      if (visiblePrice == null) {
        break missingId;
      }

      id = R.id.visibleQuantity;
      SwitchCompat visibleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (visibleQuantity == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast here checks the root's type.
      return new FragmentExportBinding((RelativeLayout) rootView, btnExportGoogleDrive,
          btnProductCatalog, btnProductCatalogExportGoogleDrive, buttonExport, clayout,
          productCatalogDescription, productCatalogTitle, textView2, textView3, visibleBarcode,
          visibleCode, visibleDescription, visibleOptions, visiblePhoto, visiblePrice,
          visibleQuantity);
    }
    // The resource name replaces the bare integer id in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
