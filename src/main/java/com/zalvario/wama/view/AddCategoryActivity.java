/*
 * Lets the user create or edit a category's name, public visibility, color and photo, then sends
 * it to the server and hands the saved result back to the caller. onCreate either starts a new
 * publicly visible Category or reloads the passed one by id, and populateViewsWithCategory copies
 * the model into the views. The color and photo dialogs call back through the listener methods,
 * which update the shared category field, while camera and gallery images arrive through
 * onActivityResult. saveData copies the form into category, serializes it to JSON and sends it to
 * the categories endpoint, finishing with RESULT_OK and the saved category on success.
 */
package com.zalvario.wama.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zalvario.wama.PhotoDialogFragment;
import com.zalvario.wama.R;
import com.zalvario.wama.TransparentProgressDialog;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Category;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.CategoryService;
import com.zalvario.wama.service.JsonParserService;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.service.impl.JsonParserServiceImpl;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * This WAMA activity is used to add or edit a category, depending on its value
 * initialized with onCreate when added on a intent.
 */
public class AddCategoryActivity extends AppCompatActivity implements ColorDialogFragment.ColorDialogListener, PhotoDialogFragment.PhotoDialogListener {

    private EditText nameCategory;
    /**
     * Model being added or edited, set in onCreate; the dialog callbacks and saveData write into
     * it and populateViewsWithCategory reads from it, so those paths rely on onCreate having run
     * first.
     */
    private Category category;
    private ImageView categoryColor;
    private ImageView categoryPhoto;
    private SwitchCompat publiclyVisible;
    private CoordinatorLayout coordinatorLayout;
    private TransparentProgressDialog progressDialog;
    /**
     * Created anew on each click of the photo view; permission results with codes 2 and 3 are
     * forwarded to it.
     */
    private PhotoDialogFragment photoDialogFragment;
    /**
     * Set by onTakeCameraPhoto and read when the result with request code 100 arrives, so the
     * callback has to come before that result.
     */
    private String cameraPhotoPath;

    /**
     * When menu button is clicked hide keyboard and return
     * to parent activity.
     *
     * @param item menu item that is clicked
     * @return boolean: if parent class is called return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up button: closes the keyboard, then goes back the same way as the back button.
            case android.R.id.home: {
                // Return to PrevActivity
                KeyboardUtil.closeKeyboard(this);
                onBackPressed();
                return false;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Initializing view item and setting toolbar
     * with Up Button.
     *
     * @param savedInstanceState unused savedinstancestate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category);

        coordinatorLayout = findViewById(R.id.clayout);
        nameCategory = findViewById(R.id.category_name_edit);
        categoryColor = findViewById(R.id.categoryColor);
        categoryPhoto = findViewById(R.id.categoryPhoto);
        publiclyVisible = findViewById(R.id.publiclyVisible);

        Toolbar toolbar = findViewById(R.id.toolbar);
        progressDialog = new TransparentProgressDialog(this);
        FloatingActionButton fabButton = findViewById(R.id.save_action_button);
        // Looked up by name from ServiceLocator and cast; used only for the reload by id below.
        final CategoryService categoryService = (CategoryService) ServiceLocator.getService("CategoryService");

        // setting up toolbar including up button
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // edit the passed category, or start a new publicly visible one
        category = getIntent().getParcelableExtra("categoryItem");
        // No extra means add mode: a fresh category defaulting to publicly visible, shown in the
        // form at once.
        if (category == null) {
            category = new Category();
            category.setPubliclyVisible(true);
            populateViewsWithCategory();
        } else {
            getSupportActionBar().setTitle(R.string.title_activity_edit_category);
            // Edit mode: only the parceled item's id is used here; the server copy replaces it and
            // fills the views when it arrives, so the form stays empty until then.
            categoryService.findById(category.getId(), this, new Callback<Category>() {
                @Override
                public void onSuccess(Category category) {
                    AddCategoryActivity.this.category = category;
                    populateViewsWithCategory();
                }

                @Override
                public void onFailure() {
                    // On failure the views are never populated and the error snackbar stays until
                    // dismissed.
                    Snackbar s = SnackbarUtil.makeError(coordinatorLayout, AddCategoryActivity.this, R.string.error_network_unknown, Snackbar.LENGTH_INDEFINITE, true, null);
                    s.show();
                }
            });
        }

        // Set theme of button
        fabButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.button_color_normal));
        fabButton.setOnClickListener(view -> saveData());

        // setting listening for color button
        categoryColor.setOnClickListener(view -> {
            ColorDialogFragment colorDialogFragment = new ColorDialogFragment();
            colorDialogFragment.setArguments(new Bundle());
            colorDialogFragment.show(getSupportFragmentManager(), "color_dialog");
        });

        // setting listener for category image button
        categoryPhoto.setOnClickListener(view -> {
            photoDialogFragment = new PhotoDialogFragment();
            // Download is offered only when the category already has a stored server photo path,
            // which onRemovePhoto clears.
            photoDialogFragment.setDownloadPhotoEnabled(category.getPhoto() != null);
            photoDialogFragment.show(getSupportFragmentManager(), "PhotoFragment");
        });

    }

    /**
     * Populate the category's view with the properties of
     * the category item.
     */
    private void populateViewsWithCategory() {
        nameCategory.setText(category.getName());
        // A null visibility flag shows as unchecked.
        publiclyVisible.setChecked(category.getPubliclyVisible() != null ? category.getPubliclyVisible() : false);
        // Show the category's own color if it has one, otherwise the edit icon
        if (StringUtils.hasText(category.getColor())) {
            // Color.parseColor accepts strings such as "#FF8800"; a string it cannot parse throws
            // IllegalArgumentException here.
            categoryColor.setBackgroundColor(Color.parseColor(category.getColor()));
        } else {
            categoryColor.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_action_edit_grey_24dp));
        }
        if (StringUtils.hasText(category.getPhoto())) {
            // The stored photo is a path relative to the server base URL, joined to it with a
            // single slash.
            String photoUrl = ServerUtils.getServerUrl(this) + "/" + category.getPhoto();
            Glide.with(this)
                    .load(photoUrl)
                    .into(categoryPhoto);
        }
    }

    /**
     * This method is used to check if the edit text
     * of the activity after some inspection
     * and then saving category or editing category.
     */
    public void saveData() {
        // if current string is empty return
        String currentString = nameCategory.getText().toString().trim();
        // The name is trimmed first, so one of only spaces, e.g. "   ", becomes empty and is
        // rejected with a short snackbar before any request is made.
        if (currentString.length() == 0) {
            Snackbar.make(coordinatorLayout, R.string.error_save_on_length_name, Snackbar.LENGTH_SHORT).show();
            return;
        }
        // check if activity is started from edit or add category
        int httpMethodType = Request.Method.POST;
        if (category != null) {
            category.setId(category.getId());
            httpMethodType = Request.Method.PUT;
        }
        // Name and visibility come from the views now; color and photo were already written into
        // category by the dialog callbacks.
        category.setName(currentString);
        category.setPubliclyVisible(publiclyVisible.isChecked());
        JsonParserService jsonParserService = new JsonParserServiceImpl();
        // The whole category is serialized, including photoRaw when a new image was picked, so the
        // image travels in the same request body.
        String jsonBody = jsonParserService.convertObjectToString(category);
        StringBuilder sb = new StringBuilder();
        sb.append(ServerUtils.getServerUrl(this));
        sb.append("/api/categories");
        // Add and edit share this endpoint; the HTTP method chosen above is what tells them apart.
        String url = sb.toString();
        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        // Shown before sending and dismissed in both callbacks, so it cannot stay on screen after
        // the request ends.
        progressDialog.show();
        requestService.sendGsonRequest(this, httpMethodType, url, "activity_add_category", Category.class, jsonBody, new Callback<Category>() {
            @Override
            public void onSuccess(Category category) {
                ProgressDialogUtils.dismiss(progressDialog);
                Toast.makeText(AddCategoryActivity.this, R.string.category_saved, Toast.LENGTH_SHORT).show();
                Intent resultIntent = new Intent();
                // The caller receives the server's saved category as a JSON string under this key,
                // not as a parcel.
                resultIntent.putExtra("addCategoryActivityReturnCategory", jsonParserService.convertObjectToString(category));
                setResult(Activity.RESULT_OK, resultIntent);
                KeyboardUtil.closeKeyboard(AddCategoryActivity.this);
                finish();
            }

            @Override
            public void onFailure() {
                ProgressDialogUtils.dismiss(progressDialog);
                try {
                    // GenericNetworkErrorHandler builds the snackbar; if it throws
                    // ActivityNotValidException the error is only logged and nothing is shown.
                    Snackbar snackbar = GenericNetworkErrorHandler.handleError(this, progressDialog, coordinatorLayout, AddCategoryActivity.this, null);
                    snackbar.show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled picks are ignored, leaving the current photo and category untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 100) {
            // photo taken with the camera
            Bitmap bitmap = cameraPhotoPath != null ? ImageUtils.getCameraBitmapAndDeleteImageFile(cameraPhotoPath) : null;
            if (bitmap == null) {
                Toast.makeText(this, R.string.image_load_error, Toast.LENGTH_LONG).show();
            } else {
                categoryPhoto.setImageBitmap(bitmap);
                // The image is kept in photoRaw as an encoded string and only reaches the server
                // with the next save; the photo path field is left as it was.
                category.setPhotoRaw(ImageUtils.encodeImageToString(bitmap));
            }
        } else if (requestCode == 101) {
            // photo picked from the gallery
            Uri imageUri = result.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                if (bitmap == null) {
                    Toast.makeText(this, R.string.image_load_error, Toast.LENGTH_LONG).show();
                } else {
                    // Gallery images go through ImageUtils.resize with 1024 before display and
                    // encoding; camera images skip this step.
                    bitmap = ImageUtils.resize(bitmap, 1024, false);
                    categoryPhoto.setImageBitmap(bitmap);
                    category.setPhotoRaw(ImageUtils.encodeImageToString(bitmap));
                }
            } catch (IOException e) {
                // An unreadable URI ends in the same load-error toast as a null bitmap, so the
                // user sees one message for both.
                Log.e("WAMALOG", "Impossible to resolve the image uri: " + imageUri);
                Toast.makeText(this, R.string.image_load_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Forwards photo permission results to the photo dialog and
     * starts the photo download when the download permission result arrives.
     *
     * @param requestCode  code of the permission request
     * @param permissions  requested permissions
     * @param grantResults permissions granted results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 2 and 3 are handed to the photo dialog to handle; code 8 starts the download
        // without checking grantResults.
        if (requestCode == 3) photoDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) photoDialogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8) onDownloadPhoto();
    }

    @Override
    public void onColorSelectedDialog(String colorValue) {
        // The current name and switch state are saved into category first, because
        // populateViewsWithCategory rewrites those views from category and would otherwise drop
        // unsaved edits.
        category.setName(nameCategory.getText().toString().trim());
        category.setPubliclyVisible(publiclyVisible.isChecked());
        category.setColor(colorValue);
        populateViewsWithCategory();
    }


    @Override
    public void onTakeCameraPhoto(String path) {
        cameraPhotoPath = path;
    }

    @Override
    public void onRemovePhoto() {
        // Clears the shown image and both photo fields, so the next save carries no photo and the
        // next photo dialog hides download, then shows the camera placeholder.
        categoryPhoto.setImageBitmap(null);
        category.setPhotoRaw(null);
        category.setPhoto(null);
        categoryPhoto.setImageResource(R.mipmap.ic_photo_camera);
    }

    @Override
    public void onDownloadPhoto() {
        // Starts from a timestamped name; a category name with text overrides it with spaces
        // removed, e.g. "Home Office" gives "HomeOffice.jpg".
        String fileName = "WAMAPhoto_" + new SimpleDateFormat("yyyy-MM-dd_HHmmss").format(new Date());
        if (StringUtils.hasText(category.getName())) {
            String categoryName = category.getName().replace(" ", "");
            fileName = categoryName;
        }
        fileName = fileName + ".jpg";
        // Downloads from the saved server path, so a photo picked but not yet saved is not what
        // gets downloaded.
        String photoUrl = ServerUtils.getServerUrl(this) + "/" + category.getPhoto();
        DownloadUtil.downloadData(coordinatorLayout, fileName, "WAMA Product photo download", photoUrl);
    }

}
