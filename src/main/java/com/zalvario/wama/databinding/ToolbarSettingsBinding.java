package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalvario.wama.R;

/**
 * A view binding class for the layout file {@code toolbar_settings.xml}.
 */
public final class ToolbarSettingsBinding implements ViewBinding {
  /**
   * The root view which is always an instance of {@link Toolbar}.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * The toolbar of this layout, which is also its root view.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarSettingsBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout {@code toolbar_settings}.
   */
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout {@code toolbar_settings} and optionally attach it to the
   * parent view.
   */
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarSettingsBinding.bind(root);
  }

  /**
   * Bind the given root view to a new instance of this view binding class.
   */
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    // The layout has no child views to look up because the root itself is the toolbar. A null root
    // is therefore rejected here directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar) rootView;

    // Both fields refer to the same Toolbar instance. The cast fails if the inflated root is not a
    // Toolbar.
    return new ToolbarSettingsBinding((Toolbar) rootView, toolbar);
  }
}
