/*
 * Runs a barcode scanning screen that builds a list of scanned products, each with a quantity
 * change. Codes come either from an on-screen camera view, ZBar or ZXing as chosen by preference,
 * or from key events sent by an external scanner. Each code goes through handleBarcodeResults: a
 * code already in the list is counted again locally, otherwise the product is fetched from the
 * server and then added through AddProductToScanList, which moves it to the top of the list. In
 * external mode a background BarcodeConsumer takes codes from a queue, and a one-permit semaphore
 * holds back the next code until the previous one is handled. Tapping an entry opens
 * ScanDialogFragment with a copy of the product plus supplier, location and reason lists loaded at
 * startup; the dialog and photo callbacks write back to the entry at selectedItemPosition.
 */
package com.zalvario.wama;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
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
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ScanAdapter;
import com.zalvario.wama.view.ScanDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.Result;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends BaseScannerActivity implements ZBarScannerView.ResultHandler, ScanDialogFragment.ScanDialogListener, PhotoDialogFragment.PhotoDialogListener, ZXingScannerView.ResultHandler {

    /**
     * Bundle key read in onCreate to restore mFlash from a saved state; a missing key gives false.
     */
    private static final String FLASH_STATE = "FLASH_STATE";

    private FloatingActionButton btnFlash, btnPauseCamera;
    private RecyclerView recyclerView;

    /**
     * Scanned entries, most recent scan first; it is the adapter's backing list, so every change
     * here is followed by an adapter notify call.
     */
    private ArrayList<ProductDTO> productList;
    private ScanAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ScanDialogFragment scanDialogFragment;
    private RequestService requestService;
    private TransparentProgressDialog progressDialog;
    private boolean mFlash, mPauseCamera;
    private Vibrator vibrator;
    private Resources res;
    protected String cameraPhotoPath;
    /**
     * Index of the entry last tapped; the dialog and photo callbacks all read and write
     * productList at this index.
     */
    private int selectedItemPosition;
    /**
     * One argument bundle reused for every ScanDialogFragment; the three lookup requests add their
     * arrays to it and each tap overwrites the product and the expiry flag.
     */
    private Bundle dialogParams;
    /**
     * Copy of the tapped entry taken before the dialog opens, used by onDialogNegativeClick to put
     * back its photo fields.
     */
    private Product clickedProduct;
    private SharedPreferences sharedPref;
    private RadioButton btnLoad;
    private RadioGroup loadToggle;
    /**
     * True when codes come from an external key-sending scanner; then mScannerView stays null and
     * the queue, semaphore and consumer thread are created instead.
     */
    private boolean isExternalBarCode;
    private PowerManager pm;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Characters typed by the external scanner since the last Enter key.
     */
    private StringBuilder barcodeBuilder;
    private Handler queueHandler;
    /**
     * Finished codes waiting for the consumer thread; dispatchKeyEvent is the only producer.
     */
    private BlockingQueue<String> queue;
    /**
     * One permit: held while a code is handled, released by releaseScanPermit or at the end of
     * AddProductToScanList.
     */
    private Semaphore semaphore;
    private BarcodeConsumer barcodeConsumer;
    private Thread barcodeConsumerThread;
    private ImageView settingsImageIcon, barcodeImageIcon;
    private boolean prefExpiryDateSupport = true;
    private boolean prefCreateProduct;
    /**
     * Milliseconds before the camera preview resumes after a scan, parsed from a string preference
     * whose default is 2000.
     */
    private Integer DELAY_MILLIS;
    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * A ZBarScannerView or a ZXingScannerView in camera mode; null in external mode.
     */
    private BarcodeScannerView mScannerView;

    /**
     * Preferences are read first because the setup below depends on them: isExternalBarCode
     * decides between adding a camera view and building the wake lock, key queue and consumer
     * thread. The camera permission check only shows a warning; setup continues either way.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        MarshmallowPermission mMarshmallowPermission = new MarshmallowPermission(this);
        if (!mMarshmallowPermission.checkPermissionForCamera()) {
            Toast.makeText(this, R.string.shortcut_scanner_permission_error, Toast.LENGTH_LONG ).show();
        }

        // These requests run asynchronously; their results land in dialogParams for later dialogs,
        // and a failure only shows a toast.
        requestSuppliersData();
        requestLocationsData();
        requestStockEntryReasonData();
        dialogParams = new Bundle();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        isExternalBarCode = PreferencesUtil.isExternalBarcodeEnabled(sharedPref);
        prefExpiryDateSupport = PreferencesUtil.isExpiryDateActive(this.sharedPref);
        // A non-numeric pref_scanner_delay value makes Integer.valueOf throw NumberFormatException
        // here.
        DELAY_MILLIS = Integer.valueOf(sharedPref.getString("pref_scanner_delay", "2000") );
        prefCreateProduct = PreferencesUtil.isScannerCreateProductEnabled(sharedPref);

        // Only the flash flag comes from a saved state; camera pause always starts off.
        if (state != null) {
            mFlash = state.getBoolean(FLASH_STATE, false);
        } else {
            mFlash = false;
        }
        mPauseCamera = false;

        setContentView(R.layout.activity_simple_scanner);
        setupToolbar();

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        btnFlash = (FloatingActionButton) findViewById(R.id.buttonFlash);
        btnPauseCamera = (FloatingActionButton) findViewById(R.id.buttonPauseCamera);
        btnLoad = (RadioButton) findViewById(R.id.btnLoad);
        loadToggle = (RadioGroup) findViewById(R.id.load_toggle);
        recyclerView = (RecyclerView) findViewById(R.id.scanned_list_recycler_view);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        res = getResources();
        settingsImageIcon = (ImageView) findViewById (R.id.settings_icon_simple_scanner_activity);
        barcodeImageIcon = (ImageView) findViewById(R.id.barcode_scanner_icon_simple_scanner_activity);

        // The value "pref_zbar" selects ZBar, any other value selects ZXing.
        if (!isExternalBarCode){
            // Set the scanner view as the content view
            if (getScanLibraryPreference().equals("pref_zbar")){
                mScannerView = new ZBarScannerView(this);
                contentFrame.addView(mScannerView);
            }else{
                mScannerView = new ZXingScannerView(this);
                contentFrame.addView(mScannerView);
            }
        }else{
            barcodeImageIcon.setVisibility(View.VISIBLE);
            pm = (PowerManager)getSystemService(POWER_SERVICE);
            // Not reference counted, so the acquires in onCreate and onResume are all undone by a
            // single release in onPause or onDestroy.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "WAMA:TAG");
            mWakeLock.setReferenceCounted(false);
            contentFrame.setBackgroundColor(Color.DKGRAY);
            keepScreenAlive();
        }

        requestService = (RequestService) ServiceLocator.getService(RequestService.class.getSimpleName());
        progressDialog = new TransparentProgressDialog(this);
        productList = new ArrayList<>();
        adapter = new ScanAdapter(productList);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(SimpleScannerActivity.this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new FadeInUpAnimator());
        recyclerView.setAdapter(adapter);

        // The consumer thread starts here and blocks on the queue until dispatchKeyEvent delivers
        // a code; it stops only when onDestroy interrupts it.
        if(isExternalBarCode){
            barcodeBuilder = new StringBuilder();
            queue = new LinkedBlockingDeque<>();
            queueHandler = new Handler(Looper.getMainLooper());
            semaphore = new Semaphore(1);
            barcodeConsumer = new BarcodeConsumer(queue, queueHandler, semaphore);
            barcodeConsumerThread = new Thread(barcodeConsumer);
            barcodeConsumerThread.start();
        }

        if(!isExternalBarCode){

            btnPauseCamera.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.underline_editbox));
            // Toggles between stopping and starting the camera, and swaps the icon to show what
            // the next tap will do.
            btnPauseCamera.setOnClickListener(v -> {

                mPauseCamera = !mPauseCamera;

                if (mPauseCamera) {
                    mScannerView.stopCamera();
                    btnPauseCamera.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_play_arrow_white_24px));

                } else {
                    mScannerView.startCamera();
                    btnPauseCamera.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_pause_white_24px));

                }
            });

            // The icon is switched before setFlash, so it follows mFlash even when the device
            // rejects the call; the exception only produces an error snackbar.
            btnFlash.setOnClickListener(v -> {

                mFlash = !mFlash;

                if (mFlash) {
                    btnFlash.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_flash_off_white_24px));
                } else {
                    btnFlash.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_flash_on_white_24px));
                }

                try {
                    mScannerView.setFlash(mFlash);

                } catch (Exception e) {
                    SnackbarUtil.makeError(mScannerView, SimpleScannerActivity.this, R.string.error_flash_not_supported, 0, false, null).show();
                }
            });
        }

        // The index checks below keep a position past the end of productList from opening
        // anything.
        recyclerView.addOnItemTouchListener(new GVisionScannerActivity.RecyclerTouchListener(SimpleScannerActivity.this, recyclerView, new GVisionScannerActivity.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                selectedItemPosition = position;

                if(!isExternalBarCode){
                    mScannerView.stopCamera();
                }

                ProductDTO product;
                if (position < productList.size()) {
                    product = adapter.getProduct(position);
                } else {
                    product = null;
                }

                if (product != null) {

                    if (!isExternalBarCode) {
                        mScannerView.stopCamera();
                    }
                    scanDialogFragment = new ScanDialogFragment();
                    ProductDTO dialogProduct;
                    if (position < productList.size()) {
                        dialogProduct = adapter.getProduct(position);
                    } else {
                        dialogProduct = null;
                    }

                    if (dialogProduct != null) {
                        ProductDTO productClone = null;
                        try {
                            // Two separate clones: one goes to the dialog for editing, the other
                            // stays here so a cancel can restore photo fields. If cloning fails,
                            // the dialog gets a null product and clickedProduct keeps its previous
                            // value.
                            productClone = dialogProduct.clone();
                            clickedProduct = dialogProduct.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        dialogParams.putParcelable("productDialog", productClone);

                        // Since dialogParams is the shared bundle, the supplier, location and
                        // reason arrays already stored in it reach the dialog too.
                        dialogParams.putBoolean("expiryDateSupportEnabled", prefExpiryDateSupport);
                        scanDialogFragment.setArguments(dialogParams);
                        // Shows dialog fragment
                        scanDialogFragment.show(getSupportFragmentManager(), "ScanDialogFragment");
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

            setDefaultLoadUnloadButton();

        // External mode hides the flash, pause and scanner views because no camera is used.
        if(!isExternalBarCode){
            mScannerView.startCamera();
        }else{
            disableUnnecessaryUIComponent();
        }


        // Opens the settings screen directly on the general preferences without the header list.
        this.settingsImageIcon.setOnClickListener(view -> {

            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, GeneralPreferenceFragment.class.getName());
            intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
            startActivity(intent);
        });
    }

    /**
     * Does nothing in camera mode, where no wake lock exists.
     */
    private void keepScreenAlive() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    private void disableUnnecessaryUIComponent() {
        if(btnFlash!=null){
            btnFlash.setVisibility(View.GONE);
        }

        if(btnPauseCamera!=null){
            btnPauseCamera.setVisibility(View.GONE);
        }

        if(mScannerView!=null){
            mScannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only "pref_unload" changes the layout default, by checking the group's first child; any
     * other value leaves the toggle as laid out.
     */
    private void setDefaultLoadUnloadButton() {
        String barcodeDirection = sharedPref.getString("pref_scanner_direction", "pref_load");
        if (barcodeDirection.equals("pref_unload")) {
            loadToggle.check(loadToggle.getChildAt(0).getId());
        }
    }

    /**
     * Acquires the wake lock again because onPause released it.
     */
    @Override
    public void onResume() {
        keepScreenAlive();
        super.onResume();

        if(!isExternalBarCode){
            // The cast follows the view type built in onCreate.
            // The result handler is set again on every resume.
            if (mScannerView instanceof ZBarScannerView){
                ((ZBarScannerView) mScannerView).setResultHandler(this);
            }else {
                ((ZXingScannerView) mScannerView).setResultHandler(this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * One release here drops every earlier acquire, since the lock is not reference counted.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!isExternalBarCode){
            // Stop camera on pause
            mScannerView.stopCamera();
        }
        releaseLockOnPwm();
    }

    private void releaseLockOnPwm() {
        if(mWakeLock!=null){
            mWakeLock.release();
        }
    }

    /**
     * ZXing result; both overloads pass only the decoded text on.
     */
    @Override
    public void handleResult(Result rawResult) {
        handleBarcodeResults(rawResult.getText());
    }

    @Override
    public void handleResult(me.dm7.barcodescanner.zbar.Result rawResult) {
        handleBarcodeResults(rawResult.getContents());
    }

    /**
     * Runs on the main thread, called by the camera view's result handler or posted by
     * BarcodeConsumer. In external mode every path has to end in a semaphore release, or the
     * consumer waits out its 10-second timeout before the next code. A code already in productList
     * skips the server entirely.
     */
    private void handleBarcodeResults(String contents) {

        if (contents != null && !contents.isEmpty()) {

            playScanBeepSound();
            scanVibration();
            ProductDTO existingBarcode = findExistingBarcode(contents);
            if (existingBarcode != null) {
                AddProductToScanList(existingBarcode, contents);
            } else {

                // The id segment is 0 and the lookup is carried by the barcode query parameter,
                // with stockEntryInfo=true sent along.
                String url = ServerUtils.getServerUrl(this) + "/api/products/0";

                Map<String, String> params = new HashMap<>();
                params.put("barcode", contents);
                params.put("stockEntryInfo", "true");

                progressDialog.show();

                Callback<ProductDTO> successListener = new Callback<ProductDTO>() {
                    @Override
                    public void onSuccess(ProductDTO response) {
                        ProgressDialogUtils.dismiss(progressDialog);
                        // A null body is treated as nothing found: the permit is freed and the
                        // list is left unchanged.
                        if (response == null) {
                            releaseScanPermit();
                            return;
                        }
                        AddProductToScanList(response, contents);
                    }

                    @Override
                    public void onFailure() {
                        ProgressDialogUtils.dismiss(progressDialog);
                        // -1 means no network response at all, which falls into the same branch as
                        // any non-404 status.
                        int responseCode;
                        if (getNetworkResponse() != null) {
                            responseCode = getNetworkResponse().statusCode;
                        } else {
                            responseCode = -1;
                        }
                        if (responseCode != 404) {
                            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                            releaseScanPermit();
                        } else {
                            // With product creation enabled, a 404 adds a placeholder entry named
                            // by R.string.new_product with quantity zero.
                            if (prefCreateProduct) {
                                AddProductToScanList(null, contents);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.product_not_found, Toast.LENGTH_SHORT).show();
                                releaseScanPermit();
                            }
                        }
                    }
                };

                requestService.sendGsonRequest(this, 0, url, null, ProductDTO.class, null, params, successListener);
            }

            // In camera mode the preview resumes after DELAY_MILLIS, e.g. 2000 ms by default,
            // while a server request started above may still be running.
            if(!isExternalBarCode){
                new Handler().postDelayed(this::resumeCameraPreview, DELAY_MILLIS);
            }

        } else {
            // Null or empty text: a failure toast, the permit is freed and the preview resumes at
            // once.
            Toast.makeText(SimpleScannerActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            releaseScanPermit();

            if(!isExternalBarCode){
                resumeCameraPreview();
            }
        }

    }

    /**
     * Only external mode uses the semaphore; in camera mode it is null and left untouched.
     */
    private void releaseScanPermit() {
        if (isExternalBarCode) {
            semaphore.release();
        }
    }

    private void resumeCameraPreview() {

        if(!isExternalBarCode){
            if (mScannerView instanceof ZBarScannerView){
                ((ZBarScannerView) mScannerView).resumeCameraPreview(SimpleScannerActivity.this);
            }else {
                ((ZXingScannerView) mScannerView).resumeCameraPreview(SimpleScannerActivity.this);
            }
        }
    }

    /**
     * Linear search that returns the first entry whose barcode equals contents, the very object
     * held in the list, so AddProductToScanList then updates it in place. Each entry's barcode has
     * to be non-null for the equals call.
     */
    private ProductDTO findExistingBarcode(String contents) {

        ListIterator<ProductDTO> iterator = productList.listIterator();

        while (iterator.hasNext()) {
            ProductDTO next = iterator.next();
            if (next.getBarcode().equals(contents)) {
                return next;
            }
        }

        return null;
    }

    /**
     * The intensity preference is used directly as the vibration length in milliseconds; its
     * default is 0.
     */
    private void scanVibration() {

        boolean vibrationEnabled = sharedPref.getBoolean("pref_general_vibration", false);

        if (vibrationEnabled) {
            int vibrationDurationMillis = sharedPref.getInt("pref_general_vibration_intensity", 0);
            vibrator.vibrate(vibrationDurationMillis);
        }
    }

    private void playScanBeepSound() {

        boolean beepSoundEnabled = sharedPref.getBoolean("pref_general_beep_sound", false);
        // Read even when the beep is off; only used inside the branch below.
        int beepSoundVolume = sharedPref.getInt("pref_general_volume_beep_sound", 50);

        if (beepSoundEnabled) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.barcode_beep);
            BigDecimal maxVolumeLog = BigDecimal.valueOf(Math.log(100.0));
            // Maps the 0..100 setting onto a logarithmic gain: volume = 1 - ln(max(1, 100 - v)) /
            // ln(100). For v = 50, ln 50 ≈ 3.912 and ln 100 ≈ 4.605, giving about 0.15; v = 100
            // gives 1 and v = 0 gives 0. The max keeps the log at ln 1 or above when v is 100 or
            // more, and the division rounds half up to the dividend's scale.
            final float volume = BigDecimal.ONE.subtract(BigDecimal.valueOf(Math.log(Math.max(1.0, 100.0 - beepSoundVolume)))
                    .divide(maxVolumeLog, RoundingMode.HALF_UP)).floatValue();
            mp.setVolume(volume, volume);
            // Each beep creates its own player and frees it when playback completes.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    /**
     * Applies one scan's quantity to an entry and moves it to the top. A null product becomes a
     * placeholder carrying the code. The step is pref_scanner_quantity (default "1"), negated when
     * the load button is not checked; a non-numeric value makes the BigDecimal constructor throw.
     */
    private void AddProductToScanList(ProductDTO existingProduct, String contents) {

        ProductDTO productDTO;
        if (existingProduct == null) {
            productDTO = new ProductDTO();
            productDTO.setNewProductName(res.getString(R.string.new_product));
            productDTO.setBarcode(contents);
            productDTO.setQuantity(BigDecimal.ZERO);
        } else {
            productDTO = existingProduct;
        }

        String defaultBarcodeQuantity = sharedPref.getString("pref_scanner_quantity", "1");
        BigDecimal quantityAdded = new BigDecimal(defaultBarcodeQuantity);

        boolean loaded = btnLoad.isChecked();
        if (!loaded) {
            quantityAdded = quantityAdded.negate();
        }

        // Finds where an entry with the same barcode already sits; i stays 0 when none is found.
        ListIterator<ProductDTO> iterator = productList.listIterator();

        boolean listContainsExistingProduct = false;
        int i = 0;
        int listPos;

        while (iterator.hasNext()) {
            listPos = iterator.nextIndex();
            ProductDTO next = iterator.next();
            if (next.getBarcode().equals(productDTO.getBarcode())) {
                listContainsExistingProduct = true;
                i = listPos;
                break;
            }
        }

        // && binds before ||, so the step replaces quantityAdded when the entry has no id and is
        // not listed yet, or when quantityAdded is null; otherwise it is added. Example: a listed
        // entry at 2 scanned again with an unload step of 1 ends at 1.
        if (productDTO.getId() == null && !listContainsExistingProduct || productDTO.getQuantityAdded() == null) {

            productDTO.setQuantityAdded(quantityAdded);

        } else {

            productDTO.setQuantityAdded(productDTO.getQuantityAdded().add(quantityAdded));
        }

        updateScannedListView(productDTO, listContainsExistingProduct, i);

        // The permit is freed only after the list is updated; runOnUiThread runs the release at
        // once when already on the main thread.
        if(isExternalBarCode){
            runOnUiThread(() -> {
                semaphore.release();
            });
        }
    }

    /**
     * Keeps the latest scan at index 0: a new entry is inserted there, a listed one is removed
     * from index i and reinserted, and one already at 0 is replaced in place. The whole list is
     * then redrawn.
     */
    private void updateScannedListView(ProductDTO productDTO, boolean listContainsExistingProduct, int i) {
        if (!listContainsExistingProduct) {
            productList.add(0, productDTO);
        } else {
            if (i != 0) {
                productList.remove(i);
                productList.add(0, productDTO);
            } else {
                if (listContainsExistingProduct && productList.size() != 0) {
                    productList.set(0, productDTO);
                } else {
                    productList.add(0, productDTO);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads up to 10000 suppliers, most recently modified first, into dialogParams under
     * scanDialogSupplier. Each of the three lookup methods fetches its own RequestService because
     * the field is not yet assigned when onCreate calls them.
     */
    private void requestSuppliersData() {

        final RequestService requestService = (RequestService) ServiceLocator.getService(RequestService.class.getSimpleName());
        final Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "10000");
        params.put("sort", "timeModified,desc");

        String url = ServerUtils.getServerUrl(this) + "/api/suppliers";

        Callback<Supplier[]> successListener = new Callback<Supplier[]>() {
            @Override
            public void onSuccess(Supplier[] response) {
                dialogParams.putParcelableArray("scanDialogSupplier", response);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getApplicationContext(), R.string.product_detail_network_error, Toast.LENGTH_SHORT).show();
            }
        };

        requestService.sendGsonRequest(this, 0, url, null, Supplier[].class, null, params, successListener);
    }

    /**
     * Same pattern for locations, stored under scanDialogLocation.
     */
    private void requestLocationsData() {

        final RequestService requestService = (RequestService) ServiceLocator.getService(RequestService.class.getSimpleName());
        final Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "10000");
        params.put("sort", "timeModified,desc");

        String url = ServerUtils.getServerUrl(this) + "/api/locations";

        Callback<Location[]> successListener = new Callback<Location[]>() {
            @Override
            public void onSuccess(Location[] response) {
                dialogParams.putParcelableArray("scanDialogLocation", response);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getApplicationContext(), R.string.product_detail_network_error, Toast.LENGTH_SHORT).show();
            }
        };

        requestService.sendGsonRequest(this, 0, url, null, Location[].class, null, params, successListener);
    }

    /**
     * Same pattern for stock entry reasons, sorted by name ascending and stored under
     * scanDialogReason.
     */
    private void requestStockEntryReasonData() {

        final RequestService requestService = (RequestService) ServiceLocator.getService(RequestService.class.getSimpleName());
        final Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "10000");
        params.put("sort", "name,asc");

        String url = ServerUtils.getServerUrl(this) + "/api/stock-entry-reasons";

        Callback<StockEntryReason[]> successListener = new Callback<StockEntryReason[]>() {
            @Override
            public void onSuccess(StockEntryReason[] response) {
                dialogParams.putParcelableArray("scanDialogReason", response);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getApplicationContext(), R.string.product_detail_network_error, Toast.LENGTH_SHORT).show();
            }
        };

        requestService.sendGsonRequest(this, 0, url, null, StockEntryReason[].class, null, params, successListener);
    }

    /**
     * Attaches a photo to the entry at selectedItemPosition: code 101 reads a bitmap from the
     * returned content URI, code 100 loads the file whose path onTakeCameraPhoto stored and
     * deletes it. With RESULT_OK, any other code or a failed load ends in the error toast; other
     * result codes do nothing beyond stopping the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(!isExternalBarCode){
            mScannerView.stopCamera();
        }
        if (resultCode == RESULT_OK) {

            Bitmap cameraBitmap = null;

            if (requestCode == 101) {

                Uri imageUri = data.getData();
                try {
                    cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    Log.e("WAMALOG", "Impossible to resolve the image uri: " + imageUri);
                }

            } else if (requestCode == 100) {

                if (cameraPhotoPath != null) {
                    cameraBitmap = ImageUtils.getCameraBitmapAndDeleteImageFile(cameraPhotoPath);
                }
            }

            if (cameraBitmap != null) {
                ProductDTO scannedProduct = productList.get(selectedItemPosition);

                String photoRaw = ImageUtils.encodeImageToString(cameraBitmap);

                try {
                    // The encoded image is written to internal storage under scannerPhotos and the
                    // returned path is kept with the raw encoding; when storage is full neither
                    // field is set and a storage toast is shown.
                    String photoPath = FileSystemUtil.saveToInternalMemory(photoRaw.getBytes(), "scannerPhotos", getApplicationContext());
                    scannedProduct.setPhoto(photoPath);
                    scannedProduct.setPhotoRaw(ImageUtils.encodeImageToString(cameraBitmap));
                } catch (StorageOutOfMemoryException e) {
                    Log.w("WAMALOG", "No enough storage memory. Couldn't save the the photo", e);
                    Toast.makeText(this, R.string.storage_out_of_memory, Toast.LENGTH_LONG).show();
                }

                productList.set(selectedItemPosition, scannedProduct);
                adapter.notifyItemChanged(selectedItemPosition);
                Toast.makeText(this, R.string.scan_photo_ok, Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(this, R.string.scan_photo_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the scanned list as the activity result under productList, with every raw photo
     * encoding cleared first so only paths go back. When the activity is embedded, the result is
     * set on the parent.
     */
    @Override
    public void onBackPressed() {
        super.onPause();
        if(!isExternalBarCode){
            mScannerView.stopCamera();
        }
        Intent i = new Intent();
        Bundle extras = new Bundle();

        for(ProductDTO p : productList){
            p.setPhotoRaw(null);
        }

        extras.putParcelableArrayList("productList", productList);
        i.putExtras(extras);
        if (getParent() == null) {
            setResult(RESULT_OK, i);
        } else {
            getParent().setResult(RESULT_OK, i);
        }
        super.onBackPressed();
    }

    /**
     * The interrupt ends the consumer loop whether it is waiting on the semaphore or on the queue.
     */
    @Override
    protected void onDestroy() {
        releaseLockOnPwm();
        if (barcodeConsumerThread != null) {
            barcodeConsumerThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Replaces the entry with the edited copy from the dialog arguments but keeps the list entry's
     * photo fields, since photo changes are written to the entry itself while the dialog is open.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        ProductDTO dialogProduct = (ProductDTO) dialog.getArguments().get("productDialog");

        ProductDTO scannedProduct = productList.get(selectedItemPosition);
        dialogProduct.setPhotoRaw(scannedProduct.getPhotoRaw());
        dialogProduct.setPhoto(scannedProduct.getPhoto());

        productList.set(selectedItemPosition, dialogProduct);
        adapter.notifyItemChanged(selectedItemPosition);
    }

    /**
     * Removes the entry and shows the quantity change and barcode of the dialog's copy in a toast.
     */
    @Override
    public void onDialogDeleteClick(DialogFragment dialog) {
        ProductDTO dialogProduct = (ProductDTO) dialog.getArguments().get("productDialog");
        productList.remove(selectedItemPosition);
        adapter.notifyItemRemoved(selectedItemPosition);

        Resources resources = this.getResources();
        String deletedString = String.format(resources.getString(R.string.scanner_deleted_barcodes), dialogProduct.getQuantityAdded(), dialogProduct.getBarcode());
        Toast.makeText(this, deletedString, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancel undoes photo changes made while the dialog was open by copying them back from the
     * clickedProduct snapshot, then clears the snapshot so it is applied only once.
     */
    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

        if (productList != null && productList.size() != 0) {
            ProductDTO scannedProduct = productList.get(selectedItemPosition);

            if (scannedProduct != null && clickedProduct != null) {
                scannedProduct.setPhoto(clickedProduct.getPhoto());
                scannedProduct.setPhotoRaw(clickedProduct.getPhotoRaw());
                adapter.notifyItemChanged(selectedItemPosition);
                clickedProduct = null;
            }
        }
    }

    /**
     * Starts the camera again after an entry tap stopped it; does nothing in external mode.
     */
    public void reloadCamera() {

        if(!isExternalBarCode){
            mScannerView.startCamera();
        }
    }

    @Override
    public void onDownloadPhoto() {
        //not managed
    }

    /**
     * Clears both photo fields of the selected entry.
     */
    @Override
    public void onRemovePhoto() {

        ProductDTO scannedProduct = productList.get(selectedItemPosition);
        scannedProduct.setPhoto(null);
        scannedProduct.setPhotoRaw(null);

        adapter.notifyItemChanged(selectedItemPosition);
        Toast.makeText(this, R.string.scan_photo_removed, Toast.LENGTH_SHORT).show();

    }

    /**
     * Stores the file path a camera capture writes to; onActivityResult reads it for request code
     * 100.
     */
    @Override
    public void onTakeCameraPhoto(String imageFilePath) {
        cameraPhotoPath = imageFilePath;
    }

    /**
     * Returns "pref_zbar" when unset, the value onCreate compares against.
     */
    public String getScanLibraryPreference() {
        String prefKey = sharedPref.getString("pref_scanner_library", "pref_zbar");
        return prefKey;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key input is only collected as barcode text when an external scanner is used
        if (!isExternalBarCode) {
            return super.dispatchKeyEvent(event);
        }

        // Each key press adds its character; every event, Enter included, still reaches super at
        // the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char ch= (char) event.getUnicodeChar();

            // getUnicodeChar returns 0 for keys with no character, such as Shift, so they add
            // nothing.
            if (ch!='\0') barcodeBuilder.append(ch);
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                try {
                    // trim strips surrounding whitespace, including any character the Enter press
                    // itself appended. The deque has no set capacity, so put does not wait here.
                    queue.put(barcodeBuilder.toString().trim());
                } catch (InterruptedException e) {
                    crashlytics.log(e.getMessage());
                }
                barcodeBuilder.setLength(0);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs on the thread started in onCreate until that thread is interrupted in onDestroy.
     */
    class BarcodeConsumer implements Runnable{

        /**
         * The same queue and semaphore the activity holds, shared between this thread and the main
         * thread.
         */
        private final BlockingQueue<String> queue;
        /**
         * Main-thread handler, so handleBarcodeResults always runs on the UI thread.
         */
        private final Handler handler;
        private final Semaphore semaphore;

        BarcodeConsumer(BlockingQueue<String> q, Handler h, Semaphore s) {
            queue = q;
            handler = h;
            semaphore = s;
        }

        /**
         * The permit is taken before waiting for a code, so a new code is taken only after the
         * previous one released it or the timeout passed. The tryAcquire result is not checked, so
         * after 10 seconds the loop continues without a permit.
         */
        public void run() {

            while(true){
                try{
                    // Waits for the previous barcode to be handled, but never longer than 10 seconds
                    semaphore.tryAcquire(10, TimeUnit.SECONDS);
                    // Blocks until dispatchKeyEvent queues a code.
                    final String scan = queue.take();
                    handler.post(() -> handleBarcodeResults(scan));
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy ends the thread here.
                    crashlytics.log(e.getMessage());
                    return;
                }
            }
        }
    }
}
