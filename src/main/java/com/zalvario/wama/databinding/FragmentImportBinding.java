/*
 * Gives typed, final references to the views of the import layout. These are a relative layout
 * root, two buttons for data upload and template download, a nested CoordinatorLayout, and nine
 * text views holding titles and info for template download, template editing, data upload,
 * preview, confirmation and import. inflate loads the layout and hands its top view to bind. bind
 * looks up all twelve children by id and builds the binding only if each is found; otherwise it
 * throws naming the first missing id.
 */
package com.zalvario.wama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvario.wama.R;

public final class FragmentImportBinding implements ViewBinding {
  /**
   * The layout's outermost element. bind casts to RelativeLayout, so changing the root type in the
   * layout makes binding fail.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names mirror the layout ids, so renaming buttonDataUpload in the layout would rename
   * this field and break its callers.
   */
  @NonNull
  public final Button buttonDataUpload;

  @NonNull
  public final Button buttonDownloadTemplate;

  @NonNull
  public final CoordinatorLayout clayout;

  /**
   * Nine TextView fields follow, and bind requires each even if no caller touches it, so removing
   * one from the layout breaks binding for the whole screen.
   */
  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final TextView dataUploadInfo;

  @NonNull
  public final TextView dataUploadTitle;

  @NonNull
  public final TextView downloadTemplateTitle;

  @NonNull
  public final TextView editTemplateInfo;

  @NonNull
  public final TextView editTemplateTitle;

  @NonNull
  public final TextView importInfo;

  @NonNull
  public final TextView previewInfo;

  @NonNull
  public final TextView previewTitle;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentImportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDataUpload, @NonNull Button buttonDownloadTemplate,
      @NonNull CoordinatorLayout clayout, @NonNull TextView confirmTitle,
      @NonNull TextView dataUploadInfo, @NonNull TextView dataUploadTitle,
      @NonNull TextView downloadTemplateTitle, @NonNull TextView editTemplateInfo,
      @NonNull TextView editTemplateTitle, @NonNull TextView importInfo,
      @NonNull TextView previewInfo, @NonNull TextView previewTitle) {
    this.rootView = rootView;
    this.buttonDataUpload = buttonDataUpload;
    this.buttonDownloadTemplate = buttonDownloadTemplate;
    this.clayout = clayout;
    this.confirmTitle = confirmTitle;
    this.dataUploadInfo = dataUploadInfo;
    this.dataUploadTitle = dataUploadTitle;
    this.downloadTemplateTitle = downloadTemplateTitle;
    this.editTemplateInfo = editTemplateInfo;
    this.editTemplateTitle = editTemplateTitle;
    this.importInfo = importInfo;
    this.previewInfo = previewInfo;
    this.previewTitle = previewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the detached path with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that root is the RelativeLayout itself,
    // which bind must receive; attaching, when requested, is done next by addView.
    View root = inflater.inflate(R.layout.fragment_import, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after a break.
    int id;
    // Any break skips the return below and falls to the throw. Order matters for diagnosis: with
    // confirmTitle and previewTitle both missing, confirmTitle is reported, because lookups stop
    // at the first null.
    missingId: {
      id = R.id.buttonDataUpload;
      Button buttonDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataUpload == null) {
        break missingId;
      }

      id = R.id.buttonDownloadTemplate;
      Button buttonDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.clayout;
      CoordinatorLayout clayout = ViewBindings.findChildViewById(rootView, id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.dataUploadInfo;
      TextView dataUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataUploadInfo == null) {
        break missingId;
      }

      id = R.id.dataUploadTitle;
      TextView dataUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataUploadTitle == null) {
        break missingId;
      }

      id = R.id.downloadTemplateTitle;
      TextView downloadTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTemplateTitle == null) {
        break missingId;
      }

      id = R.id.editTemplateInfo;
      TextView editTemplateInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTemplateInfo == null) {
        break missingId;
      }

      id = R.id.editTemplateTitle;
      TextView editTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTemplateTitle == null) {
        break missingId;
      }

      id = R.id.importInfo;
      TextView importInfo = ViewBindings.findChildViewById(rootView, id);
      if (importInfo == null) {
        break missingId;
      }

      id = R.id.previewInfo;
      TextView previewInfo = ViewBindings.findChildViewById(rootView, id);
      if (previewInfo == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have returned views.
      return new FragmentImportBinding((RelativeLayout) rootView, buttonDataUpload,
          buttonDownloadTemplate, clayout, confirmTitle, dataUploadInfo, dataUploadTitle,
          downloadTemplateTitle, editTemplateInfo, editTemplateTitle, importInfo, previewInfo,
          previewTitle);
    }
    // getResourceName yields the readable name of the id held at the time of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
