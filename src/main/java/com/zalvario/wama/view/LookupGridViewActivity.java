/*
 * Downloads a list of image URLs passed in the intent, shows them in a grid, and lets the user
 * pick one to view in detail and hand back to the caller. onCreate sets up the grid and a progress
 * dialog, then loadData sends one tagged image request per URL. Each callback, whether it succeeds
 * or fails, increments a shared counter that drives the progress text and closes the dialog once
 * every request has answered. Cancelling the dialog drops all requests with the activity's tag.
 * Tapping a cell saves the image to internal storage and opens DetailImageForGridViewActivity with
 * request code 102, whose filename result is passed back through setResult.
 */
package com.zalvario.wama.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvario.wama.R;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.exception.StorageOutOfMemoryException;
import com.zalvario.wama.view.adapter.GridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class LookupGridViewActivity extends AppCompatActivity  {

    private GridView mGridView;
    /**
     * Resized bitmaps in the order their downloads finish, shared with the grid adapter; adding
     * here and notifying the adapter shows a new cell.
     */
    private List<Bitmap> mGridData;
    private GridViewAdapter mGridViewAdapter;
    private ProgressDialog progressDialog;
    private List<String> imgData;
    /**
     * Number of image requests answered so far, successful or not; compared with imgData.size() to
     * decide when to close the dialog.
     */
    private int counter;
    private Toolbar toolbar;

    public LookupGridViewActivity() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookup_grid_view_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(R.string.lookup_grid_view_title);
        }
        this.counter = 0;

        mGridView = (GridView) findViewById(R.id.gridView);
        progressDialog = new ProgressDialog(this);
        mGridData = new ArrayList<>();

        mGridViewAdapter = new GridViewAdapter(this, R.layout.lookup_grid_item_layout ,mGridData);
        mGridView.setAdapter(mGridViewAdapter);
        // Shown before any request is sent, so the loading state is visible from the start.
        progressDialog.show();

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
                // The clicked bitmap is encoded to a string by ImageUtils and its bytes written to
                // a file, so only a filename, not the bitmap, travels in the intent.
                byte[] b = ImageUtils.encodeImageToString((Bitmap) parent.getItemAtPosition(position)).getBytes();
                try {
                    String filename = FileSystemUtil.saveToInternalMemory(b ,"lookupPhotos",getApplicationContext());
                    Intent intent = new Intent(this, DetailImageForGridViewActivity.class);
                    intent.putExtra("filename_gridview_activity",filename);
                    // Request code 102 is matched in onActivityResult to forward the chosen file
                    // back.
                    startActivityForResult(intent,102);
                } catch (StorageOutOfMemoryException exception) {
                    Log.w("WAMALOG", "No enough storage memory. Couldn't save the the photo", exception);
                    Toast noDiskSpaceToast = Toast.makeText(this,
                            R.string.storage_out_of_memory,
                            Toast.LENGTH_LONG);
                    noDiskSpaceToast.show();
                    return;
                }
        });

        progressDialog.setOnCancelListener((v) ->{
            RequestService requestService = (RequestService)ServiceLocator
                    .getService("RequestService");
            // Every request in loadData uses this tag, so all pending downloads are cancelled
            // together.
            requestService.clearRequestsByTag(this, "activity_lookup_grid_view");
            ProgressDialogUtils.dismiss(progressDialog);
            Toast.makeText(this, getString(R.string.cancel_download_image), Toast.LENGTH_SHORT).show();
        });

        // Unchecked cast; the caller must put a Serializable List of URL strings under this key.
        imgData = (List<String>) getIntent().getSerializableExtra
                ("lookupGridViewActivityListImages");
        loadData();
    }

    private void loadData(){
        // Spring's CollectionUtils.isEmpty is true for null or empty, so a missing extra also
        // closes the activity at once.
        if(CollectionUtils.isEmpty(imgData)) {
            ProgressDialogUtils.dismiss(progressDialog);
            finish();
            return;
        }
        // The first format argument starts at 1 before any image has arrived.
        progressDialog.setMessage(String.format(getString(R.string.lookup_grid_view_progress_text),
                        1,imgData.size()));
        final RequestService requestService = (RequestService)ServiceLocator
                .getService("RequestService");

        // All requests are sent at once, and their callbacks can return in any order.
        for(String imgUrl:imgData){
            requestService.sendImageRequest(this,imgUrl,
                    "activity_lookup_grid_view", new Callback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap response) {
                            incrementCounter();
                            progressDialog.setMessage(String.format(getString(R.string.lookup_grid_view_progress_text),
                                    getCounter(),imgData.size()));
                            Bitmap result = ImageUtils.resize(response, 800.0F, true);
                            mGridData.add(result);
                            mGridViewAdapter.notifyDataSetChanged();
                            // Closes the dialog once the counter reaches the number of URLs, e.g.
                            // with 5 URLs after the fifth callback, whatever mix of successes and
                            // failures came before.
                            if(getCounter()>=imgData.size()) {
                                ProgressDialogUtils.dismiss(progressDialog);
                            }

                        }

                        @Override
                        public void onFailure() {
                            incrementCounter();
                            Toast.makeText(LookupGridViewActivity.this, "Problem to download",
                                    Toast.LENGTH_SHORT).show();
                            progressDialog.setMessage(String.format(getString(R.string.lookup_grid_view_progress_text),
                                    getCounter(),imgData.size()));
                            if(getCounter()== imgData.size()){
                                ProgressDialogUtils.dismiss(progressDialog);
                            }

                        }
                    }
            );
        }
    }

    public int getCounter() {
        return counter;
    }

    /**
     * Called by both the success and the failure callbacks.
     */
    public synchronized void incrementCounter(){counter++;}

    public synchronized void setCounter(int counter) {
        this.counter = counter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();
        // Only a confirmed pick from the detail screen ends this activity; otherwise it stays open
        // on the grid.
        if(requestCode == 102 && resultCode == RESULT_OK) {
            // The filename from the detail screen is copied into a new intent under the same key
            // for this activity's caller.
            String filename = data.getStringExtra("filename_gridview_activity");
            intent.putExtra("filename_gridview_activity",filename);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
