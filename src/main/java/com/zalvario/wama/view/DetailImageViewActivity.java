package com.zalvario.wama.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityDetailsImageViewBinding;
import com.zalvario.wama.utility.Constants;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.ImageUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows one photo full size. The photo is a file in the "lookupPhotos" internal folder, named by
 * the "filename_gridview_activity" extra and holding the image encoded as a string (as
 * LookupGridViewActivity saves it). The confirm/cancel buttons stay hidden here; subclasses such
 * as DetailImageForGridViewActivity show and handle them.
 */
public class DetailImageViewActivity extends AppCompatActivity {

    protected LinearLayout groupButton;
    protected FloatingActionButton confirmButton;
    protected FloatingActionButton cancelButton;
    protected String imageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDetailsImageViewBinding binding = ActivityDetailsImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        groupButton = binding.groupButton;
        confirmButton = binding.confirmButton;
        cancelButton = binding.cancelButton;
        groupButton.setVisibility(View.GONE);

        imageName = getIntent().getStringExtra(Constants.Intent.LOOKUP_GRIDVIEW_ACTIVITY_CHOOSE_IMAGE_FILENAME);
        // The file is kept: the caller reads it again once the photo is confirmed.
        byte[] content = imageName != null
                ? FileSystemUtil.getFileFromInternalMemory(imageName, Constants.FileSystem.Directory.LOOKUP_PHOTOS, this, false)
                : new byte[0];
        Bitmap image = content.length > 0 ? ImageUtils.decodeImageFromString(new String(content)) : null;
        if (image == null) {
            Toast.makeText(this, R.string.image_load_error, Toast.LENGTH_LONG).show();
        } else {
            binding.gridItemImage.setImageBitmap(image);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
