/*
 * Gives typed, final references to the views of the feedback layout: a relative layout root, a
 * nested CoordinatorLayout, a feedback EditText, two text views named from and fromEmail, and a
 * RatingBar with its label. inflate loads the layout and passes its top view to bind. bind finds
 * the six children by id and constructs the binding only when all are present; otherwise it throws
 * with the missing id's name.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout in the layout, since bind casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clayout;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromEmail;

  /**
   * Required like the rest: a layout without this RatingBar id makes bind throw instead of
   * returning a binding with a null field.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clayout, @NonNull EditText feedbackEdit, @NonNull TextView from,
      @NonNull TextView fromEmail, @NonNull RatingBar ratingBar, @NonNull TextView ratingLabel) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.feedbackEdit = feedbackEdit;
    this.from = from;
    this.fromEmail = fromEmail;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root. addView below performs the
    // attach when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clayout first and ratingLabel last. The first null breaks out, so the exception
    // names the earliest missing id in that order.
    missingId: {
      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.feedbackEdit;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromEmail;
      TextView fromEmail = ViewBindings.findChildViewById(rootView, id);
      if (fromEmail == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((RelativeLayout) rootView, clayout, feedbackEdit, from,
          fromEmail, ratingBar, ratingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
