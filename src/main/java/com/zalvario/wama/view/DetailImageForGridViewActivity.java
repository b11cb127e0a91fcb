/*
 * Shows an image through DetailImageViewActivity with a confirm and cancel button group. Confirm
 * returns the image name as the "filename_gridview_activity" extra with RESULT_OK. Cancel and back
 * both empty the internal "lookupPhotos" folder before closing.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.FileSystemUtil;

public class DetailImageForGridViewActivity extends DetailImageViewActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.lookup_grid_view_title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    // groupButton, the buttons and imageName are not declared here, so they come from the
    // superclass.
    groupButton.setVisibility(View.VISIBLE);
    confirmButton.setOnClickListener(v -> {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("filename_gridview_activity", imageName);
      setResult(Activity.RESULT_OK,returnIntent);
      finish();
    });
    cancelButton.setOnClickListener(v -> {
      FileSystemUtil.emptyFolderInInternalMemory("lookupPhotos", this);
      finish();
    });
  }

  /**
   * No result is set on this path, so the caller receives the default RESULT_CANCELED.
   */
  @Override
  public void onBackPressed() {
    //empty the directory
    FileSystemUtil.emptyFolderInInternalMemory("lookupPhotos", this);
    super.onBackPressed();
  }
}
