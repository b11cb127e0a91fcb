/*
 * Holds the SeekBar and two TextViews of the seek_bar_preference layout, rooted at a LinearLayout.
 * inflate inflates unattached, adds the root to the parent by hand if asked, then bind finds the
 * three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class SeekBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SeekBarPreferenceBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is then added to it.
    View root = inflater.inflate(R.layout.seek_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only app-defined id in this layout; the other two come from the platform.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // These are platform ids, so the layout must declare them as @android:id/summary and
      // @android:id/title for the lookups to succeed.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SeekBarPreferenceBinding((LinearLayout) rootView, seekBar, summary, title);
    }
    // id still holds the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
