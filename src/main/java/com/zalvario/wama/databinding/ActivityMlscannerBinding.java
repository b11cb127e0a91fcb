/*
 * Gives typed access to the scanner layout's root, a text view and a camera preview. Both inflate
 * overloads build the view tree and pass it to bind, which finds the two children by id and hands
 * them to the private constructor. bind can also be called on a tree inflated elsewhere. If a
 * child is missing, bind throws an exception naming its id, so a returned binding holds no null
 * fields.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class ActivityMlscannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final PreviewView cameraView;

  private ActivityMlscannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bottomText, @NonNull PreviewView cameraView) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlscannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMlscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mlscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMlscannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new ActivityMlscannerBinding((CoordinatorLayout) rootView, bottomText, cameraView);
    }
    // getResourceName gives the package:type/entry form, so a layout without bottomText yields a
    // message ending in id/bottomText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
