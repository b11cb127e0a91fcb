package com.zalvario.wama;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.model.Location;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.model.StockEntryReason;
import com.zalvario.wama.model.Supplier;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.settings.GeneralPreferenceFragment;
import com.zalvario.wama.settings.SettingsActivity;
import com.zalvario.wama.utility.FileSystemUtil;
import com.zalvario.wama.utility.ImageUtils;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.PreferencesUtil;
import com.zalvario.wama.utility.ProgressDialogUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.exception.StorageOutOfMemoryException;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ScanAdapter;
import com.zalvario.wama.view.ScanDialogFragment;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * Scans product barcodes with the camera and requests the corresponding product
 * information from the backend by the scanned barcode
 *
 */
public class GVisionScannerActivity extends BaseScannerActivity implements ScanDialogFragment.ScanDialogListener,
        PhotoDialogFragment.PhotoDialogListener {
    private String cameraPhotoPath;
    private ArrayList<ProductDTO> productList;
    private ScanAdapter adapter;
    private RadioButton btnLoad;
    private RadioGroup loadToggle;
    private Vibrator vibrator;
    private SharedPreferences sharedPref;
    private Resources res;
    private RequestService requestService;
    private TransparentProgressDialog progressDialog;
    private ScanDialogFragment scanDialogFragment;
    private int selectedItemPosition;
    private Bundle dialogParams;
    private boolean prefExpiryDateSupport;
    private Product clickedProduct;
    private CoordinatorLayout coordinatorLayout;
    private CameraSource cameraSource;
    private View view;
    private boolean isReading;
    private static final String FLASH_STATE = "FLASH_STATE";
    private FloatingActionButton buttonFlash; // Flash handler
    private FloatingActionButton buttonPause; // Pause camera handler
    private boolean mFlash;
    private SurfaceView cameraView;
    private CameraViewCallBack cameraViewCallBack;
    private Integer DELAY_MILLIS;
    private boolean mPauseCamera;
    private boolean prefCreateProduct;

    public GVisionScannerActivity(){
        //isReading is set to false because the camera is waiting to capture another barcode
        this.prefExpiryDateSupport = true;
        this.isReading = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //request the data of suppliers, locations and stock entry reason
        requestSuppliersData();
        requestLocationsData();
        requestStockEntryReasonData();

        // Shared by all ScanDialogFragment instances; the three request callbacks add their arrays
        // to it when they succeed. A key stays absent if its request fails or has not answered
        // yet.
        dialogParams = new Bundle();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(sharedPref);
        // The preference is stored as a string in milliseconds. Integer.valueOf throws
        // NumberFormatException if it holds anything non-numeric.
        DELAY_MILLIS = Integer.valueOf(sharedPref.getString("pref_scanner_delay","2000"));
        prefCreateProduct = PreferencesUtil.isScannerCreateProductEnabled(sharedPref);
        mPauseCamera = false;


        setContentView(R.layout.activity_gvision_simple_scanner);
        setupToolbar();
        btnLoad = findViewById(R.id.btnLoad);
        loadToggle = findViewById(R.id.load_toggle);

        final RecyclerView recyclerView = findViewById(R.id.scanned_list_recycler_view);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        res = getResources();

        requestService = (RequestService) ServiceLocator.getService("RequestService");
        progressDialog = new TransparentProgressDialog(this);

        productList = new ArrayList
                <>();
        adapter = new ScanAdapter(productList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setItemAnimator(new FadeInUpAnimator());
        recyclerView.setAdapter(adapter);

        ImageView settingsImageView = findViewById(R.id.settings_icon_gvision_scanner_activity);
        settingsImageView.setOnClickListener(view -> {

            Intent preferenceIntent = new Intent(GVisionScannerActivity.this, SettingsActivity.class);
            preferenceIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, GeneralPreferenceFragment.class.getName());
            preferenceIntent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
            GVisionScannerActivity.this.startActivity(preferenceIntent);
        });

        //Set default value of button load & unload
        setDefaultLoadUnloadButton();


        // Event listener for item click on RecyclerView
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, final int position) {
                selectedItemPosition = position;

                // stop preview camera for showing the dialog fragment
                stopPreviewCamera();

                // getProduct will be null if position bigger than productList.size()
                ProductDTO product = position < productList.size() ? adapter.getProduct(position) :  null;

                if(product != null) {
                    scanDialogFragment = new ScanDialogFragment();

                    ProductDTO productClickedItem = null;
                    //check if the clicked position is out of the size of the product list,
                    //for example user might tap the space after the last itemView
                    if (position < productList.size()) {
                        productClickedItem = adapter.getProduct(position);
                    }

                    // Two clones are made: productDialog is edited by the dialog, and
                    // clickedProduct is an unchanged snapshot that onDialogNegativeClick uses to
                    // restore photos.
                    if (productClickedItem != null) {
                        //clone the productClickedItem so the dialog and the clicked item don't share the same object
                        ProductDTO productDialog = null;
                        try {
                            productDialog = productClickedItem.clone();
                            clickedProduct = productClickedItem.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        // dialogParams is the same Bundle for every dialog. It already holds the
                        // supplier, location and reason arrays from the requests started in
                        // onCreate, and only the product and flag are overwritten per click.
                        dialogParams.putParcelable("productDialog", productDialog);
                        dialogParams.putBoolean("expiryDateSupportEnabled", prefExpiryDateSupport);
                        scanDialogFragment.setArguments(dialogParams);


                        scanDialogFragment.show(getSupportFragmentManager(), "ScanDialogFragment");
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                //do nothing
            }

        }));

        // view object
        view = findViewById(android.R.id.content);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        //init buttonFlash with the button flash ID
        buttonFlash = findViewById(R.id.buttonFlash);
        //init buttonPause with the button pause ID
        buttonPause = findViewById(R.id.buttonPause);

        buttonPause.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.underline_editbox));

        // restore the Flash state when restarting the app
        setButtonFlashAndPauseListener(savedInstanceState);
        // call the initCamera
        initCamera();
    }

    private void setDefaultLoadUnloadButton() {
        String pref_scanner_direction = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_scanner_direction", "pref_load");
        if (pref_scanner_direction.equals("pref_unload")) {
            // Only "pref_unload" changes the toggle, by checking its first child. Any other value
            // keeps the layout's default selection.
            loadToggle.check(loadToggle.getChildAt(0).getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //close keyboard when tap the phone's back button
        KeyboardUtil.closeKeyboard(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // when the app moves to the background, disconnect from the Camera
        stopPreviewCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePreviewCamera();
    }

    /**
     * Handles the processing associated with the barcode results
     *
     * @param stringBarcode
     */
    private void handleBarcodeResults(String stringBarcode) {
        if (stringBarcode != null && !stringBarcode.isEmpty()) {
            final String barcode = stringBarcode;
            // stop preview camera first because it may take some times to finish the request
            // callback from the web server
            stopPreviewCamera();

            //sound beep if the sound in the setting is set to true
            playScanBeepSound();

            //vibrate if the vibration in the setting is set to true
            scanVibration();

            //call to check if there is the same barcode in product list
            ProductDTO existingProductDTO = findExistingBarcode(barcode);

            // if the existing product not null, add new product to the top list.
            if (existingProductDTO != null) {
                AddProductToScanList(existingProductDTO,barcode);
            }else {
                // request to the server
                String url = ServerUtils.getServerUrl(this) + "/api/products/0";
                Map<String, String> params = new HashMap<>();
                params.put("barcode", barcode);
                params.put("stockEntryInfo", "true");
                progressDialog.show();
                requestService.sendGsonRequest(GVisionScannerActivity.this, 0,
                        url, null, ProductDTO.class, null, params, new Callback<ProductDTO>() {

                            @Override
                            public void onSuccess(ProductDTO productDTO) {
                                ProgressDialogUtils.dismiss(progressDialog);
                                if(productDTO == null){
                                    return;
                                }
                                AddProductToScanList(productDTO,barcode);
                            }

                            @Override
                            public void onFailure() {
                                //Intent preloader dismiss
                                ProgressDialogUtils.dismiss(progressDialog);
                                // -1 stands for "no network response at all", which is reported
                                // like any other non-404 failure.
                                final int status = getNetworkResponse() != null ? getNetworkResponse().statusCode : -1;

                                // Only a 404 means the barcode is unknown to the server. Depending
                                // on prefCreateProduct, the product is then either created locally
                                // or reported as not found.
                                if (status != HttpURLConnection.HTTP_NOT_FOUND) {
                                    Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                                }else if(prefCreateProduct){
                                    //adding new product with new created barcode into the list
                                    AddProductToScanList(null,barcode);
                                }else {
                                    Toast.makeText(getApplicationContext(),R.string.product_not_found,Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
            }

            // delay the cameraSource preview after getting barcodes from Json;
            // the default is 2 second and user can set it in the settings (pref_scanner_delay)
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startPreviewCamera();
                readFinish();
                // Flipping mFlash first cancels the flip inside flashOnOffButton, so the flash
                // state the user had is applied again to the camera that startPreviewCamera just
                // opened. For example, with the torch on (mFlash true) this sets false,
                // flashOnOffButton then selects FLASH_MODE_TORCH and sets mFlash back to true.
                mFlash = !mFlash; //toggle flag
                flashOnOffButton();
            }, DELAY_MILLIS);

        } else {
            // An empty value rebuilds the camera source through initCamera before starting the
            // preview again.
            Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show();
            releasePreviewCamera();
            initCamera();
            startPreviewCamera();
            readFinish();
        }
    }

    /**
     * Returns the existing barcode product or null
     *
     * @param barcodeValue
     * @return
     */
    private ProductDTO findExistingBarcode(String barcodeValue) {
        ListIterator<ProductDTO> iterator = productList.listIterator();
        while (iterator.hasNext()) {
            ProductDTO item = iterator.next();
            // Every item in productList must have a non-null barcode. The first match is returned,
            // and callers keep at most one item per barcode.
            if (item.getBarcode().equals(barcodeValue)) {
                return item;
            }
        }
        return null;
    }

    private void scanVibration(){
        final boolean prefVibration = sharedPref.getBoolean("pref_general_vibration", false);
        if (prefVibration) {
            int vibrationIntensity = sharedPref.getInt("pref_general_vibration_intensity", 0);
            // .vibrate accepts milliseconds
            vibrator.vibrate(vibrationIntensity);
        }
    }

    private void playScanBeepSound(){
        final boolean prefBeepSound = sharedPref.getBoolean("pref_general_beep_sound", false);
        int volumeLevel = sharedPref.getInt("pref_general_volume_beep_sound", 50);

        if(prefBeepSound) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.barcode_beep);

            //scale the input volumeLevel against log(100)
            BigDecimal maxVolumeLog = BigDecimal.valueOf(Math.log(100));
            BigDecimal remainingLog = BigDecimal.valueOf(Math.log(Math.max(1, 100 - volumeLevel)));
            BigDecimal attenuation = remainingLog.divide(maxVolumeLog,4);

            BigDecimal volumeLowerLimit = BigDecimal.ONE;
            BigDecimal beepVolume = volumeLowerLimit.subtract(attenuation);

            mp.setVolume(beepVolume.floatValue(), beepVolume.floatValue());
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    /**
     * Adds the product to the response list
     * @param productDTO
     * @param barcode
     */
    private void AddProductToScanList(ProductDTO productDTO, String barcode) {

        if(productDTO == null){
            //this situation would happen if there was no existing barcode
            //on the web server and the prefCreateProduct is true
            //then create new product with barcode then add it to scan list
            productDTO = new ProductDTO();
            // A product created locally starts with quantity 0, so only a load passes the
            // negative-stock check in AddProductToScanList.
            productDTO.setNewProductName(res.getString(R.string.new_product));
            productDTO.setBarcode(barcode);
            productDTO.setQuantity(BigDecimal.ZERO);
        }
        // Extract quantiy from shared preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String numberQuantityAdded = sharedPref.getString("pref_scanner_quantity", "1");

        // new BigDecimal throws NumberFormatException for a non-numeric preference value.
        BigDecimal quantityAdded = new BigDecimal(numberQuantityAdded);
        // Load/unload toggle to get the correct quantity. Depends on the toggle.
        if(!btnLoad.isChecked()){
            quantityAdded = quantityAdded.negate();
        }


        //indicator about the if there is the same barcode existed in the productList
        boolean existingBarcode = false;

        //Iterate the productList to find if there is the same barcode
        ListIterator<ProductDTO> iterator = productList.listIterator();

        //index of the existing barcode, only used when existingBarcode is true
        int indexExistingBarcode = 0;

        while(iterator.hasNext()) {
            indexExistingBarcode = iterator.nextIndex();
            ProductDTO scannedProduct = iterator.next();

            if(scannedProduct.getBarcode().equals(productDTO.getBarcode())){
                existingBarcode = true;
                break;
            }
        }
        //If the product exist in the backend or the existing barcode appear in the scanned product list,
        //the quantityAdded will be added to the previous quantityAdded value
        if((productDTO.getId() != null || existingBarcode) && productDTO.getQuantityAdded() != null) {
            quantityAdded = productDTO.getQuantityAdded().add(quantityAdded);
        }

        //check if the user let the quantity is negative value, the backend will return error,
        //so it is necessary to check the quantity value at the frontend
        if(productDTO.getQuantity() != null && productDTO.getQuantity().add(quantityAdded).compareTo(BigDecimal.ZERO) < 0){
            Toast.makeText(this,R.string.scanner_error_negative_quantity, Toast.LENGTH_LONG).show();
        }else {
            productDTO.setQuantityAdded(quantityAdded);
            updateScannedListView(productDTO, existingBarcode, indexExistingBarcode);
        }
    }

    /**
     * Updates the RecyclerView according to the specified product and existing barcode index
     * @param product
     * @param existingBarcode
     * @param barcodeExistingIndex
     */
    private void updateScannedListView(ProductDTO product, boolean existingBarcode, int barcodeExistingIndex){

        // The affected product always ends at index 0. A new barcode is inserted on top; an
        // existing one at index > 0 is removed and reinserted on top; one already at index 0 is
        // replaced in place.
        if (!existingBarcode) {
            productList.add(0,product);
        }else if(barcodeExistingIndex != 0){
            productList.remove(barcodeExistingIndex);
            productList.add(0, product);
        }else if (existingBarcode && productList.size() != 0){
            productList.set(0, product);
        }else {
            productList.add(0, product);
        }
        // Positions of other items shift when an item moves to the top, so the whole list is
        // refreshed rather than a single item.
        adapter.notifyDataSetChanged();
    }

    private void requestSuppliersData() {
        final Map<String, String> params = new HashMap<>();
        // A single page of up to 10000 entries is requested, so anything beyond that is not
        // offered in the dialog.
        params.put("page", String.valueOf(0));
        params.put("size", "10000");
        params.put("sort", "timeModified,desc");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        requestService.sendGsonRequest(GVisionScannerActivity.this, 0,
                ServerUtils.getServerUrl(this) + "/api/suppliers", null, Supplier[].class, null, params, new Callback<Supplier[]>() {
                    @Override
                    public void onSuccess(Supplier[] object) {
                        dialogParams.putParcelableArray("scanDialogSupplier",object);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(getApplicationContext(),R.string.product_detail_network_error,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void requestLocationsData() {
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(0));
        params.put("size", "10000");
        params.put("sort", "timeModified,desc");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        requestService.sendGsonRequest(GVisionScannerActivity.this, 0,
                ServerUtils.getServerUrl(this) + "/api/locations", null, Location[].class, null, params, new Callback<Location[]>() {
                    @Override
                    public void onSuccess(Location[] object) {
                        dialogParams.putParcelableArray("scanDialogLocation", object);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(getApplicationContext(), R.string.product_detail_network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void requestStockEntryReasonData() {
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(0));
        params.put("size", "10000");
        params.put("sort", "name,asc");

        RequestService requestService = (RequestService) ServiceLocator.getService("RequestService");
        requestService.sendGsonRequest(GVisionScannerActivity.this, 0,
                ServerUtils.getServerUrl(this) + "/api/stock-entry-reasons", null, StockEntryReason[].class, null, params, new Callback<StockEntryReason[]>() {
                    @Override
                    public void onSuccess(StockEntryReason[] object) {
                        dialogParams.putParcelableArray("scanDialogReason", object);
                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(getApplicationContext(), R.string.product_detail_network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stop preview camera for taking photo
        stopPreviewCamera();

        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            // 101 takes the image from the Uri in the result data; 100 reads the file at
            // cameraPhotoPath, and that file is deleted after reading.
            if (requestCode == 101) {
                Uri selectedImageUri = data.getData();

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                } catch (IOException e) {
                    Log.e("WAMALOG", "Impossible to resolve the image uri: " + selectedImageUri);
                }
            } else if (requestCode == 100) {
                // cameraPhotoPath is set beforehand by onTakeCameraPhoto; without it no bitmap is
                // produced and the error toast is shown.
                if (cameraPhotoPath != null) {
                    bitmap = ImageUtils.getCameraBitmapAndDeleteImageFile(cameraPhotoPath);
                }
            }

            // The photo goes to the item at selectedItemPosition, the last item clicked in the
            // list.
            if (bitmap != null) {
                // set the bitmap photo to the selected product of the productList
                ProductDTO tempProduct = productList.get(selectedItemPosition);


                //Convert the bitmap into a byte array
                byte[] bytes = ImageUtils.encodeImageToString(bitmap).getBytes();

                //File will be store in the internal memory of the device
                String photoPath = null;
                // On StorageOutOfMemoryException the photo fields keep their old values, but the
                // item is still refreshed below.
                try {
                    photoPath = FileSystemUtil.saveToInternalMemory(
                            bytes, "scannerPhotos", getApplicationContext());

                    //Save the file path string
                    tempProduct.setPhoto(photoPath);
                    tempProduct.setPhotoRaw(ImageUtils.encodeImageToString(bitmap));
                } catch (StorageOutOfMemoryException e) {
                    Log.w("WAMALOG", "No enough storage memory. Couldn't save the the photo", e);
                    Toast.makeText(this, R.string.storage_out_of_memory, Toast.LENGTH_LONG).show();
                }

                productList.set(selectedItemPosition, tempProduct);
                adapter.notifyItemChanged(selectedItemPosition);
                Toast.makeText(this, R.string.scan_photo_ok, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.scan_photo_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the scanned product list to the calling activity
     */
    @Override
    public void onBackPressed() {
        super.onPause();
        stopPreviewCamera();

        Intent returnIntent = new Intent();

        Bundle extras = new Bundle();
        // Clean up the product photoRaw param to not put the large image between the activities intents
        for (ProductDTO product : productList) {
            // This clears photoRaw on the list items themselves, so only the stored photo path
            // travels back to the caller.
            product.setPhotoRaw(null);
        }
        extras.putParcelableArrayList("productList", productList);
        returnIntent.putExtras(extras);
        // When this activity runs inside a parent, the result must be set on the parent to reach
        // the caller.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            getParent().setResult(Activity.RESULT_OK, returnIntent);
        }

        super.onBackPressed();
    }

    /**
     * Replaces the selected item of the productList with the product modified in the dialog
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {

        // Photo actions (onRemovePhoto, onActivityResult) change the list item directly, not the
        // dialog's copy. The photo fields are therefore carried over from the current list item
        // before the copy replaces it.
        Bundle bundle = dialog.getArguments();
        //productDialog holds the values modified in the dialog
        ProductDTO productModified = bundle.getParcelable("productDialog");
        //current productDTO object for the replacement of modified object
        ProductDTO productCurrent = productList.get(selectedItemPosition);

        //put the photoRaw to the cloned object
        productModified.setPhotoRaw(productCurrent.getPhotoRaw());
        productModified.setPhoto(productCurrent.getPhoto());
        productList.set(selectedItemPosition, productModified);
        adapter.notifyItemChanged(selectedItemPosition);
    }

    @Override
    public void onDialogDeleteClick(DialogFragment dialog) {
        Bundle bundle = dialog.getArguments();
        // The toast uses the quantity and barcode of the dialog's copy, which is all that is left
        // once the list item is removed.
        ProductDTO product = bundle.getParcelable("productDialog");
        productList.remove(selectedItemPosition);
        adapter.notifyItemRemoved(selectedItemPosition);

        Toast.makeText(this,String.format(
                getResources().getString(R.string.scanner_deleted_barcodes), product.getQuantityAdded(),
                    product.getBarcode()),Toast.LENGTH_LONG).show();
    }

    /**
     * Restores the photo of the productList clicked item with the initial values
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        ProductDTO productTemp = productList.get(selectedItemPosition);
        // Undoes photo changes made while the dialog was open by restoring them from the snapshot
        // taken at click time. All other fields of the list item were never touched, because the
        // dialog edited a clone.
        if(productTemp != null && clickedProduct != null) {
            productTemp.setPhoto(clickedProduct.getPhoto());
            productTemp.setPhotoRaw(clickedProduct.getPhotoRaw());
            adapter.notifyItemChanged(selectedItemPosition);
            // Cleared so that a later cancel without a new click restores nothing stale.
            clickedProduct = null;
        }
    }

    @Override
    public void onDownloadPhoto() {
        // do nothing
    }

    @Override
    public void onRemovePhoto() {
        ProductDTO productDTO = productList.get(selectedItemPosition);
        productDTO.setPhoto(null);
        productDTO.setPhotoRaw(null);
        adapter.notifyItemChanged(selectedItemPosition);
        Toast.makeText(this, R.string.scan_photo_removed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTakeCameraPhoto(String cameraPhotoPath) {
        this.cameraPhotoPath = cameraPhotoPath;
    }


    /**
     * Implements TouchListener to RecyclerView Items
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on single tap-up lets onInterceptTouchEvent detect a
                    // completed tap and report it as a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view != null && clickListener != null) {
                        clickListener.onLongClick(view, recyclerView.getChildAdapterPosition(view));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never intercepts, so the RecyclerView keeps handling scrolling and child touches
            // itself.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Sets up the camera to look for barcodes
     */
    public void initCamera() {

        // view is assigned in onCreate, so calls made before that point do nothing.
        if (view == null){
            return;
        }

        cameraView = view.findViewById(R.id.camera_view);
        if (cameraViewCallBack == null){
            cameraViewCallBack = new CameraViewCallBack();
        }
        // A barcode detector is created to track barcodes. An optional argument is used to set the barcode formats
        // detected
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(view.getContext())
                .setBarcodeFormats(Barcode.ALL_FORMATS).build();

        // Creates the camera source
        cameraSource = new CameraSource.Builder(view.getContext(), barcodeDetector)
                .setRequestedPreviewSize(1600, 1024)
                .setAutoFocusEnabled(true)
                .build();

        // Starts and stops the preview together with the SurfaceView
        cameraView.getHolder().addCallback(cameraViewCallBack);

        // Sets up callbacks for receiving detected items
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                //do nothing
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodeSparseArray = detections.getDetectedItems();
                // Checks to see that we have detected items (barcode) and
                // that we are not already reading from the camera
                if (barcodeSparseArray.size() != 0 && !isReading) {

                    // Stop reading events for the time being.  We don't want to keep triggering
                    // when we are reading a barcode
                    readStart();

                    // Post the handling to the event loop
                    new Handler(Looper.getMainLooper()).post(new RunnableEventForBarcode(barcodeSparseArray.valueAt(0).displayValue));

                }
            }
        });
    }

    /**
     *  Starts reading from the camera
     */
    public void startPreviewCamera() {
        try {

            MarshmallowPermission marshmallowPermission = new MarshmallowPermission(this);
            if (!marshmallowPermission.checkPermissionForCamera()) {
                // When permission is missing, this only requests it and returns without starting
                // the preview. A later startPreviewCamera call is needed once it is granted.
                marshmallowPermission.requestPermissionForCamera(12311);
            } else {
                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                cameraSource.start(cameraView.getHolder());
            }

        } catch (IOException ie) {
            Log.e("CAMERA SOURCE", ie.getMessage());
        } catch (RuntimeException e) {
            SnackbarUtil
                    .makeWarning(coordinatorLayout, this, R.string.camera_connection_error, Snackbar.LENGTH_SHORT, false, null).show();
        }
    }

    /**
     * stop keeps the source reusable by startPreviewCamera, unlike releasePreviewCamera.
     */
    private synchronized void stopPreviewCamera() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private synchronized void releasePreviewCamera(){
        if (cameraSource != null) {
            cameraSource.release();
        }

    }

    /**
     * Sets the isReading to "true"
     */
    public synchronized void readStart() {
        isReading = true;
    }

    /**
     * Sets the isReading to "false"
     */
    public synchronized void readFinish() {
        isReading = false;
    }


    class CameraViewCallBack implements SurfaceHolder.Callback{
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            startPreviewCamera();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            stopPreviewCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            ///do nothing
        }
    }

    class RunnableEventForBarcode implements Runnable {
        private String barcode;
        private RunnableEventForBarcode(String barcode){
            this.barcode = barcode;
        }

        @Override
        public void run() {
            if (GVisionScannerActivity.this != null) {
                handleBarcodeResults(barcode);
            } else {
                // Unable to process bar code results - Killing reading process
                startPreviewCamera();
                readFinish();
            }
        }
    }

    /**
     * ClickListener for the flash & pause buttons
     * @param savedInstanceState
     */
    private void setButtonFlashAndPauseListener(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Restores the flash flag from the saved state. It defaults to off both when the key
            // is absent and on a fresh start.
            mFlash = savedInstanceState.getBoolean(FLASH_STATE, false);
        } else {
            mFlash = false;
        }

        buttonFlash.setOnClickListener(view -> {
            try {
                flashOnOffButton();
            } catch (Exception e) {
                SnackbarUtil.makeError(
                        coordinatorLayout, this, R.string.error_flash_not_supported, Snackbar.LENGTH_LONG, false, null).show(); }
        });
        buttonPause.setOnClickListener(view -> pauseOnOffButton());
    }

    private void flashOnOffButton() {
        Camera camera = getCamera(cameraSource);
        if (cameraSource != null) {
            // camera can be null here even when cameraSource is not. Any exception thrown before
            // the flip below is printed, and both mFlash and the icon stay unchanged.
            try {
                Camera.Parameters parameters = camera.getParameters();
                // The mode comes from the state before the flip: mFlash false turns the torch on,
                // mFlash true turns it off.
                parameters.setFlashMode(!mFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                mFlash = !mFlash;
                if( mFlash ) {
                    buttonFlash.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_flash_off_white_24px));
                }
                else {
                    buttonFlash.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_flash_on_white_24px));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void pauseOnOffButton() {
        if (cameraSource != null) {
            try {
                mPauseCamera = !mPauseCamera;
                if (mPauseCamera) {
                    // release frees the camera and makes cameraSource unusable. Resuming therefore
                    // goes through initCamera to build a new source, not just a restart.
                    releasePreviewCamera();
                    buttonPause.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_play_arrow_white_24px)); }
                else {
                    initCamera();
                    startPreviewCamera();
                    // Same double flip as after a scan: mFlash ends unchanged, and the current
                    // flash state is applied to the camera of the rebuilt cameraSource.
                    mFlash = !mFlash;
                    flashOnOffButton();
                    buttonPause.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_pause_white_24px));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the Camera held inside the given CameraSource by reflection. Only the first declared
     * field of type Camera is read. The result is null when that field holds no camera, which is
     * the case when the source is not started, or when the class declares no such field.
     */
    private Camera getCamera(CameraSource cameraSource) {
        Field[] declaredFields = CameraSource.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                Camera camera = null;
                try {
                    camera = (Camera) field.get(cameraSource);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (camera != null) {
                    return camera;
                }
                return null;
            }
        }
        return null;
    }

}
