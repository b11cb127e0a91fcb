/*
 * Runs a barcode scanner screen and returns the first non-empty code it reads to the caller as the
 * "searchBarcode" extra. The "pref_scanner_library" preference is read once in onCreate and picks
 * one of two paths. The Google Mobile Vision path uses a SurfaceView, a CameraSource and a
 * BarcodeDetector, and its preview starts when the surface is created. The other path puts a ZBar
 * or ZXing scanner view in a frame and starts it in onResume. Both paths end in
 * handleBarcodeResults, which either finishes with RESULT_OK or restarts the preview, and both
 * share the flash and pause flags.
 */
package com.zalvario.wama.view.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvario.wama.BaseScannerActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.SoundUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanSearchActivity extends BaseScannerActivity implements ZBarScannerView.ResultHandler, ZXingScannerView.ResultHandler {

    /**
     * Used only on the ZBar/ZXing path; on the Mobile Vision path it stays null.
     */
    private BarcodeScannerView mScannerView;
    /**
     * Shared by both paths: true means the torch is on, and the button shows the "flash off" icon.
     */
    private boolean mFlash;
    private boolean mPauseCamera;
    private Vibrator vibrator;
    /**
     * Holds "pref_gvision", "pref_zbar" or another value; any value other than these two in
     * onCreate gets a ZXing view.
     */
    String scanLibrary;
    private static final String FLASH_STATE = "FLASH_STATE";
    private SharedPreferences sharedPref;
    private FloatingActionButton btnFlash, btnPauseCamera;
    private SoundUtil soundUtil;

    private BarcodeDetector barcodeDetector;
    private SurfaceView cameraView;
    private CameraViewCallBack cameraViewCallBack;
    private CameraSource cameraSource;
    /**
     * Set before a detection is posted to the main thread and cleared only when an empty result
     * restarts the preview, so frames that arrive in between are dropped.
     */
    private boolean isReading = false;
    private Camera camera = null;
    private CoordinatorLayout coordinatorLayout;
    private FloatingActionButton buttonFlash, buttonPause;
    private View view;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        KeyboardUtil.closeKeyboard(this);

        // Must be assigned before getScanLibraryPreference, which reads from it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        scanLibrary = getScanLibraryPreference();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Mobile Vision path: view must be set before initCamera, which returns early when it is
        // null.
        if (scanLibrary.equals("pref_gvision")) {
            setContentView(R.layout.activity_gvision_scanner);
            view = findViewById(android.R.id.content);
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            buttonFlash = findViewById(R.id.buttonFlash);
            buttonPause = findViewById(R.id.buttonPause);
            buttonPause.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.underline_editbox));
            setButtonFlashAndPauseListener(state);

            soundUtil = new SoundUtil();
            initCamera();
        } else {
            // The flash flag is restored from FLASH_STATE when the Bundle holds it; otherwise it
            // starts off.
            if (state != null) {
                mFlash = state.getBoolean(FLASH_STATE, false);
            } else {
                mFlash = false;
            }

            mPauseCamera = false;

            setContentView(R.layout.activity_scan_search);
            ViewGroup contentFrame = findViewById(R.id.content_frame);
            btnFlash = findViewById(R.id.buttonFlash);
            btnPauseCamera = findViewById(R.id.buttonPauseCamera);
            btnPauseCamera.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.underline_editbox));

            // Only "pref_zbar" gets a ZBar view; every other value, "pref_zxing" included, gets a
            // ZXing view.
            if (scanLibrary.equals("pref_zbar")) {
                mScannerView = new ZBarScannerView(this);
            } else {
                mScannerView = new ZXingScannerView(this);
            }
            contentFrame.addView(mScannerView);

            // Pausing stops the camera and shows a play icon; pressing again restarts it and shows
            // the pause icon.
            btnPauseCamera.setOnClickListener(view -> {
                mPauseCamera = !mPauseCamera;
                if(mPauseCamera) {
                    mScannerView.stopCamera();
                    btnPauseCamera.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_play_arrow_white_24px));
                } else {
                    mScannerView.startCamera();
                    btnPauseCamera.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_pause_white_24px));
                }
            });

            // The flag is flipped first, and the icon and the scanner's flash then follow the new
            // value.
            btnFlash.setOnClickListener(view -> {
                mFlash = !mFlash;
                if(mFlash) {
                    btnFlash.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_flash_off_white_24px));
                } else {
                    btnFlash.setImageDrawable(AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_flash_on_white_24px));
                }
                mScannerView.setFlash(mFlash);
            });
        }
    }

    /**
     * Attaches this activity as the result handler and starts the camera for the two dm7
     * libraries; the Mobile Vision preview is started instead by surfaceCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scanLibrary.equals("pref_zbar")) {
            ((ZBarScannerView)mScannerView).setResultHandler(this);
            mScannerView.startCamera();
        } else if (scanLibrary.equals("pref_zxing")) {
            ((ZXingScannerView)mScannerView).setResultHandler(this);
            mScannerView.startCamera();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePreviewCamera();
    }

    /**
     * Mobile Vision only stops the source here; releasing it is left to onDestroy or to the pause
     * button.
     */
    private void stopCamera() {
        if (scanLibrary.equals("pref_zbar") || scanLibrary.equals("pref_zxing")) {
            mScannerView.stopCamera();
        }
        if (scanLibrary.equals("pref_gvision")) {
            stopPreviewCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        handleBarcodeResults(rawResult.getContents());
    }

    @Override
    public void handleResult(com.google.zxing.Result rawResult){
        handleBarcodeResults(rawResult.getText());
    }

    /**
     * Shared by all three libraries. A non-empty code beeps, vibrates, stops the camera and
     * finishes with the code. If the activity is embedded, the result goes to the parent. An empty
     * code shows a toast and scanning resumes, which for Mobile Vision also clears isReading so
     * new detections are accepted again.
     */
    private void handleBarcodeResults(String barcode) {
        if(!barcode.isEmpty()) {
            playScanBeepSound();
            scanVibration();
            stopCamera();

            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("searchBarcode", barcode);
            intent.putExtras(b);

            if (getParent() == null) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                getParent().setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else {
            Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show();
            if (scanLibrary.equals("pref_gvision")) {
                startPreviewCamera(view, cameraSource, cameraView);
                readFinish();
                return;
            }
            resumeCameraPreview();
        }
    }

    /**
     * Each dm7 scanner view stops delivering results after one, so the preview must be resumed
     * before another scan.
     */
    private void resumeCameraPreview() {
        if (scanLibrary.equals("pref_zbar")) {
            ((ZBarScannerView)mScannerView).resumeCameraPreview(this);
        } else {
            ((ZXingScannerView)mScannerView).resumeCameraPreview(this);
        }
    }

    private void scanVibration() {
        // The intensity preference is passed as the vibration length; with the default of 0 the
        // call is made with zero length.
        boolean vibration = sharedPref.getBoolean("pref_general_vibration", false);

        if(vibration) {
            Integer vibration_intensity = sharedPref.getInt("pref_general_vibration_intensity", 0);
            vibrator.vibrate(vibration_intensity);
        }
    }

    private void playScanBeepSound() {
        boolean scan_sound = sharedPref.getBoolean("pref_general_beep_sound", false);
        int volume = sharedPref.getInt("pref_general_volume_beep_sound", 50);

        // More worked values: 0 gives ln(100)/L = 1, so the volume is 0. 100 is clamped by
        // Math.max to ln(1) = 0, so the volume is 1.0.
        if(scan_sound) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.barcode_beep);
            // Volume derived from the preferred volume and the natural logarithm of 100
            final BigDecimal LOGARITHM_BASE = BigDecimal.valueOf(100.0);

            // With L = ln(100) ≈ 4.6052, this is ln(100 - volume). The next line gives
            // 1 - ln(100 - volume) / L, as in the settings preview: 50 gives about 0.15.
            BigDecimal scaledValue = BigDecimal.valueOf(Math.log(Math.max(1, LOGARITHM_BASE.doubleValue() - volume)));

            // The 4 is the rounding-mode argument of BigDecimal.divide(BigDecimal, int), half-up,
            // and the quotient keeps the dividend's scale.
            float computedVolume = BigDecimal.ONE.subtract(scaledValue.divide(BigDecimal.valueOf(Math.log(LOGARITHM_BASE.doubleValue())), 4)).floatValue();

            // Set app volume
            player.setVolume(computedVolume, computedVolume);
            // Each beep creates its own MediaPlayer, which frees itself once playback ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onPause();
        stopCamera();
        super.onBackPressed();
    }

    /**
     * Defaults to "pref_zbar" when the preference was never set.
     */
    public String getScanLibraryPreference() {
        return sharedPref.getString("pref_scanner_library", "pref_zbar");
    }

    /**
     * Builds a new detector and source each time it runs, and registers the surface callback on
     * the same SurfaceView again. pauseOnOffButton calls it to rebuild after a release.
     */
    private void initCamera(){
        if (view == null)
            return;
        cameraView = (SurfaceView)view.findViewById(R.id.camera_view);

        if (cameraViewCallBack == null)
            cameraViewCallBack = new CameraViewCallBack();

        barcodeDetector = new BarcodeDetector.Builder(view.getContext())
                .setBarcodeFormats(
                        0)
                .build();

        // Autofocus is on and a 1600x1024 preview size is requested; frames go to barcodeDetector
        // and on to the processor below.
        cameraSource = new CameraSource.Builder(view.getContext(), barcodeDetector)
                .setRequestedPreviewSize(1600, 1024)
                .setAutoFocusEnabled(true)
                .build();

        cameraView.getHolder().addCallback(cameraViewCallBack);
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {

            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    if (!isReading) {
                        readStart();
                        new Handler(Looper.getMainLooper()).post(new RunnableEventForBarcode(barcodes.valueAt(0).displayValue));
                    }
                }
            }

        });
    }

    /**
     * If the camera permission is missing, it is requested with code 12311 and the preview is not
     * started. IO errors are only logged, and runtime errors from cameraSource.start show a
     * snackbar.
     */
    private void startPreviewCamera(View view, CameraSource cameraSource, SurfaceView cameraView){
        try {
            MarshmallowPermission mp = new MarshmallowPermission(this);
            if (!mp.checkPermissionForCamera()) {
                mp.requestPermissionForCamera(12311);
            } else {
                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                cameraSource.start(cameraView.getHolder());
            }
        }
        catch (IOException ie){
            Log.e("CAMERA SOURCE", ie.getMessage());
        } catch (RuntimeException e) {
            SnackbarUtil.makeWarning(coordinatorLayout, this, R.string.camera_connection_error, Snackbar.LENGTH_SHORT, false, null).show();
        }
    }

    /**
     * Synchronized together with releasePreviewCamera and the read flag methods, because
     * detections and surface callbacks can reach these from other threads.
     */
    private synchronized void stopPreviewCamera(){
        if (cameraSource != null) {
            cameraSource.stop();
            cameraView.invalidate();
        }
    }

    private synchronized void releasePreviewCamera(){
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    public synchronized void readStart(){
        isReading = true;
    }

    public synchronized void readFinish(){
        isReading = false;
    }

    class RunnableEventForBarcode implements Runnable {
        private String barcode;

        private RunnableEventForBarcode(String rawBarcode){
            barcode = rawBarcode;
        }

        @Override
        public void run() {
            ScanSearchActivity thisActivity = ScanSearchActivity.this;
            if (thisActivity == null) {
                startPreviewCamera(view, cameraSource, cameraView);
                readFinish();
                return;
            }
            stopPreviewCamera();
            handleBarcodeResults(barcode);
        }
    }

    /**
     * Ties the Mobile Vision preview to the surface's lifetime: it starts when the surface exists
     * and stops when it goes away.
     */
    class CameraViewCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            startPreviewCamera(view, cameraSource, cameraView);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            stopPreviewCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        }
    }

    private void setButtonFlashAndPauseListener(Bundle state){
        if (state != null) {
            mFlash = state.getBoolean(FLASH_STATE, false);
        } else {
            mFlash = false;
        }

        // The outer catch shows a flash-not-supported error for exceptions that escape
        // flashOnOffButton.
        buttonFlash.setOnClickListener(v -> {
            try
            {
                flashOnOffButton();
            }
            catch (Exception e)
            {
                // Flash light not supported
                SnackbarUtil.makeError(coordinatorLayout, this, R.string.error_flash_not_supported, Snackbar.LENGTH_LONG, false, null).show();
            }
        });

        buttonPause.setOnClickListener(v -> pauseOnOffButton());
    }

    /**
     * Turns the torch on when mFlash is false, or off when it is true, and only flips the flag and
     * the icon after setParameters succeeds. Any exception is printed and the state is left as it
     * was, including when getCamera found no Camera.
     */
    private void flashOnOffButton() {
        camera = getCamera(cameraSource);

        if (cameraSource != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(mFlash ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                mFlash = !mFlash;

                if(mFlash) {
                    buttonFlash.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_flash_off_white_24px));
                } else {
                    buttonFlash.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_flash_on_white_24px));
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Pause releases the CameraSource completely. Resume builds a new one with initCamera and
     * starts it directly, because the surface already exists and surfaceCreated will not fire.
     */
    private void pauseOnOffButton() {
        camera = getCamera(cameraSource);

        if (cameraSource != null) {
            try {
                mPauseCamera = !mPauseCamera;
                if(mPauseCamera) {
                    releasePreviewCamera();
                    buttonPause.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_play_arrow_white_24px));
                } else {
                    initCamera();
                    startPreviewCamera(view, cameraSource, cameraView);
                    buttonPause.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_pause_white_24px));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the Camera through reflection: it looks for the first declared field of CameraSource
     * whose type is Camera and returns its value. It returns null if there is no such field, if
     * the field is still unset, or if access fails.
     */
    private Camera getCamera(CameraSource cameraSource) {
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                Camera camera = null;
                try {
                    camera = (Camera) field.get(cameraSource);

                    if (camera != null) {
                        return camera;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;
            }
        }

        return null;
    }
}
