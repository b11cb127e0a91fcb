/*
 * Scans product barcodes, either with the device camera through Google Mobile Vision (a
 * BarcodeDetector feeding from a CameraSource drawn on a SurfaceView) or, when the external
 * scanner preference is set, from codes handed in through sendBarcode while a dim-screen wake lock
 * keeps the display on. Each code, whether from the detector processor or sendBarcode, becomes a
 * RunnableEventForBarcode posted to the main looper. That runnable stops the preview, asks the
 * server's products endpoint about the barcode, and on a match adds the first product to the
 * parent SaleFragment's order. The isReading flag is set by readStart before posting and cleared
 * by readFinish when the preview is restarted, so the detector ignores frames while a lookup is
 * pending. The camera follows the surface callbacks, the visibility hint and the pause button, and
 * the flash reaches the Camera through reflection.
 */
package com.zalvario.wama.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvario.wama.R;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.service.RequestService;
import com.zalvario.wama.service.ServiceLocator;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.OrderUtils;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.SnackbarUtil;
import com.zalvario.wama.utility.SoundUtil;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.utility.network.error.customHandler.WarningMessageHandler;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BarcodeSaleFragment extends Fragment {

	/**
	 * Keys under which newInstance stores its two strings and onCreate reads them back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	/**
	 * Bundle key that setButtonFlashListener reads to restore the flash state.
	 */
	private static final String FLASH_STATE = "FLASH_STATE";
	private String mParam1;
	private String mParam2;

	private SurfaceView cameraView;

	private OnFragmentInteractionListener mListener;

	private BarcodeDetector barcodeDetector;
	private View view;
	private CameraSource cameraSource;
	private boolean isExternalBarcodeEnabled;
	private boolean isReading = false; // when a product is scanned it is true
	private ImageView barcodeScanner;
	private SaleFragment saleFragment;
	private CameraViewCallBack cameraViewCallBack;
	/**
	 * Milliseconds to wait before restarting the preview after a successful lookup.
	 */
	private Integer DELAY_MILLIS;
	private Snackbar snackbar;
	private SoundUtil soundUtil;
	private SharedPreferences sharedPreferences;
	private FloatingActionButton buttonFlash;
	private FloatingActionButton buttonPause;
	private CoordinatorLayout coordinatorLayout;
	/**
	 * True while the torch is on, because flashOnOffButton flips it only after setting the flash
	 * mode.
	 */
	private boolean mFlash;
	/**
	 * True while the pause button has released the camera source.
	 */
	private boolean mPauseCamera;
	private Camera camera = null;
	private PowerManager pm;
	/**
	 * Created only in external scanner mode, so every wake lock call is a no-op in camera mode.
	 */
	private PowerManager.WakeLock mWakeLock;

	public BarcodeSaleFragment() {

	}

	public static BarcodeSaleFragment newInstance(String param1, String param2) {
		BarcodeSaleFragment fragment = new BarcodeSaleFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_barcode_sale, container, false);
		coordinatorLayout = view.findViewById(R.id.coordinatorLayout);

		// Must run before init, which branches on isExternalBarcodeEnabled.
		readPropertiesFromSharedPref();

		this.soundUtil = new SoundUtil();

		/*
		Close the keyboard if any value is present
		 */
		KeyboardUtil.closeKeyboard(getActivity());

		init(savedInstanceState);
		return view;
	}

	private void readPropertiesFromSharedPref() {
		if (getActivity() != null) {
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			isExternalBarcodeEnabled = sharedPreferences.getBoolean("pref_general_external_barcode", false);
			// The delay is stored as a string preference, default "2000". A non-numeric value
			// makes Integer.valueOf throw NumberFormatException here.
			DELAY_MILLIS = Integer.valueOf(sharedPreferences.getString("pref_scanner_delay", "2000"));
		}
	}

	private void init(Bundle savedInstanceState) {
		cameraView = (SurfaceView) view.findViewById(R.id.camera_view);
		barcodeScanner = (ImageView) view.findViewById(R.id.barcode_scanner);
		buttonFlash = view.findViewById(R.id.buttonFlash);
		buttonPause = view.findViewById(R.id.buttonPause);
		buttonPause.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.underline_editbox));

		if (isExternalBarcodeEnabled) {
			cameraView.setBackgroundColor(Color.DKGRAY);
			buttonFlash.setVisibility(View.GONE);
			buttonPause.setVisibility(View.GONE);
			Activity activity = getActivity();
			if (activity != null) {
				// keep the screen on while waiting for the external scanner
				pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
				mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "WAMA:TAG");
				// With reference counting off, the repeated acquires from init and onResume are
				// all undone by one release in onPause or onDestroy.
				mWakeLock.setReferenceCounted(false);
				keepScreenAlive();
			}
		} else {
			// In camera mode the scanner image is hidden, and the flash and pause buttons stay in
			// use.
			barcodeScanner.setVisibility(View.GONE);
			setButtonFlashListener(savedInstanceState);
			initCamera();
		}
	}

	/**
	 * Builds a new detector and camera source on every call. The preview itself starts later,
	 * either when the surface callback fires or when a caller invokes startPreviewCamera.
	 */
	private void initCamera() {
		if (view == null) {
			return;
		}

		if (cameraViewCallBack == null) {
			cameraViewCallBack = new CameraViewCallBack();
		}

		this.barcodeDetector = new BarcodeDetector.Builder(view.getContext())
				.setBarcodeFormats(Barcode.ALL_FORMATS).build();
		// Requests a 1600x1024 preview with autofocus so printed codes can be read at close range.
		this.cameraSource = new CameraSource.Builder(view.getContext(), this.barcodeDetector)
				.setRequestedPreviewSize(1600, 1024).setAutoFocusEnabled(true)
				.build();
		this.cameraView.getHolder().addCallback(this.cameraViewCallBack);
		this.barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
			@Override
			public void release() {

			}

			@Override
			public void receiveDetections(Detector.Detections<Barcode> detections) {
				final SparseArray<Barcode> barcodes = detections.getDetectedItems();
				// Only the first detected item is used, so a frame holding two barcodes sends just
				// valueAt(0). readStart runs before posting, so later frames are dropped until
				// readFinish.
				if (barcodes.size() != 0 && !isReading) {
					readStart();
					Handler handler = new Handler(Looper.getMainLooper());
					handler.post(new RunnableEventForBarcode(barcodes.valueAt(0).displayValue));
				}
			}
		});
	}

	/**
	 * stop() keeps the source, so a later start can reuse it. invalidate redraws the now idle
	 * surface.
	 */
	private synchronized void stopPreviewCamera() {

		if (cameraSource != null) {

			cameraSource.stop();
			this.cameraView.invalidate();

		}
	}

	/**
	 * After release, the callers that show the camera again (pause toggle and visibility) first
	 * run initCamera to build a fresh source.
	 */
	private synchronized void releasePreviewCamera() {
		if (cameraSource != null) {
			try {
				cameraSource.release();

			} catch (NullPointerException npe) { // NOSONAR
				// ignored
			}

		}
	}

	/**
	 * If the permission helper reports no camera permission, this requests it with code 12311 and
	 * returns without starting. The preview then begins on a later call, such as surface creation
	 * or becoming visible. An IOException is logged, while any RuntimeException shows a connection
	 * warning.
	 */
	private void startPreviewCamera(final View view, CameraSource cameraSource, SurfaceView cameraView) {
		try {
			MarshmallowPermission marshmallowPermission = new MarshmallowPermission(getActivity());
			if (!marshmallowPermission.checkPermissionForCamera()) {
				marshmallowPermission.requestPermissionForCamera(12311);
			} else {
				// Explicit system check right before start, which needs the CAMERA permission.
				if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				cameraSource.start(cameraView.getHolder());
			}
		} catch (IOException ie) {
			Log.e("CAMERA SOURCE", ie.getMessage());
		} catch (RuntimeException re) {
			SnackbarUtil.makeWarning(coordinatorLayout, getContext(), R.string.camera_connection_error, Snackbar.LENGTH_SHORT, false, null).show();
		}
	}

	@Override
	public void onPause() {
		// Drops the wake lock while the fragment is paused; onResume takes it again.
		this.releaseLockOnPwm();
		super.onPause();
	}

	private void releaseLockOnPwm() {
		if (mWakeLock != null) {
			mWakeLock.release();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener, otherwise attaching fails with a
		// RuntimeException.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Entry point for the external scanner. Unlike the detector path it does not set isReading.
	 */
	public void sendBarcode(String barcode) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new RunnableEventForBarcode(barcode));
	}

	public interface OnFragmentInteractionListener {
		/* Interface to communicate to the mainActivity */
		void onBarcodeReceived(String productBarcode);
	}

	/**
	 * Starts the preview when the surface is created and stops it when the surface is destroyed.
	 */
	class CameraViewCallBack implements SurfaceHolder.Callback {

		@Override
		public void surfaceCreated(android.view.SurfaceHolder holder) {
			startPreviewCamera(view, cameraSource, cameraView);
		}

		@Override
		public void surfaceChanged(android.view.SurfaceHolder holder, int format, int width, int height) {

		}

		@Override
		public void surfaceDestroyed(android.view.SurfaceHolder holder) {
			stopPreviewCamera();
		}
	}

	class RunnableEventForBarcode implements Runnable {

		private String barcode;

		private RunnableEventForBarcode(String barcode) {
			this.barcode = barcode;
		}

		@Override
		public void run() {
			final FragmentActivity activity = getActivity();
			// Without an activity the request cannot be sent, so the preview is restarted and
			// isReading cleared to allow the next scan.
			if (activity == null) {
				//activity is still null, not yet available, restart camera
				startPreviewCamera(view, cameraSource, cameraView);
				readFinish();
				return;
			}
			// stop the camera preview during the HTTP request
			stopPreviewCamera();
			Map<String, String> params = new HashMap<>();
			params.put("barcode", this.barcode);
			((RequestService) ServiceLocator.getService("RequestService")).sendGsonRequest(activity,
					0,
					ServerUtils.getServerUrl(getContext()) + "/api/products",
					null, Product[].class, null, params, new Callback<Product[]>() {
						@Override
						public void onSuccess(Product[] products) {
							// if product exists
							if (products != null && products.length > 0 && products[0] != null) {
								Handler handler = new Handler(Looper.getMainLooper());
								handler.post(() -> {
									//if product added to orderSheet with success
									if (getSaleFragment().addProduct(products[0], coordinatorLayout)) {
										SnackbarUtil.makeSuccess(coordinatorLayout,
												getContext(), "\u2713" + " " + products[0].getName(),
												Snackbar.LENGTH_SHORT, false, null).show();
										OrderUtils.showSnackBarWithChangeButton(getSaleFragment().getSaleOrder(), products[0], getActivity(), getSaleFragment(), coordinatorLayout);
									}

								});
							} else {
								playWrongBeepSound();
								// The not-found warning is kept in the snackbar field so
								// setUserVisibleHint can dismiss it.
								snackbar = new WarningMessageHandler(R.string.product_not_found)
										.handleError(activity, null, coordinatorLayout);
								snackbar.show();

							}
							// restart camera activity if external barcode is not enabled
							if (!isExternalBarcodeEnabled) {
								// delay start preview camera
								Handler handler = new Handler(Looper.getMainLooper());
								// The preview stays stopped and isReading stays true for
								// DELAY_MILLIS, 2000 ms by default, before scanning resumes.
								handler.postDelayed(() -> {
									startPreviewCamera(view, cameraSource, cameraView);
									readFinish();
									// reapply the current flash state
									mFlash = !mFlash;
									// flashOnOffButton flips mFlash after applying the mode, so
									// mFlash is inverted first. For example, true becomes false,
									// which selects TORCH, and then true is stored again.
									flashOnOffButton();
								}, DELAY_MILLIS);
							}
						}

						@Override
						public void onFailure() {
							// On a network failure the preview restarts at once, with no delay,
							// after the error snackbar.
							playWrongBeepSound();
							try {
								snackbar = GenericNetworkErrorHandler.handleError(this,
										null,
										coordinatorLayout,
										activity,
										null);
								snackbar.show();
								if (!isExternalBarcodeEnabled) {
									// restart camera activity
									Handler handler = new Handler(Looper.getMainLooper());
									handler.post(() -> {
										startPreviewCamera(view, cameraSource, cameraView);
										readFinish();
									});
								}
							} catch (ActivityNotValidException ane) {
								Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
							}
						}
					});

		}
	}

	/**
	 * Both flag setters synchronize on the fragment, so the detector thread and the main thread
	 * see consistent updates.
	 */
	public synchronized void readStart() {
		this.isReading = true;
	}

	public synchronized void readFinish() {
		this.isReading = false;
	}

	private void playWrongBeepSound() {
		soundUtil.play(getActivity(), R.raw.barcode_fail);
	}

	/**
	 * Caches the parent after the first non-null lookup. A parent that is not a SaleFragment makes
	 * the cast throw ClassCastException.
	 */
	public SaleFragment getSaleFragment() {
		if (saleFragment == null) {
			saleFragment = (SaleFragment) getParentFragment();
		}
		return saleFragment;
	}

	/**
	 * Dismisses any pending snackbar when the page changes. If the page is visible in camera mode,
	 * a fresh source is built and started; otherwise the source is released. In external mode
	 * cameraSource stays null, so the release does nothing.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (snackbar != null) {
			snackbar.dismiss();
		}
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && !isExternalBarcodeEnabled) {
			// start the camera when the page becomes visible, release it otherwise
			initCamera();
			startPreviewCamera(view, cameraSource, cameraView);
		} else {
			releasePreviewCamera();
		}
	}

	private void setButtonFlashListener(Bundle savedInstanceState) {
		// Flash starts off unless a saved state says otherwise.
		if (savedInstanceState != null) {
			mFlash = savedInstanceState.getBoolean(FLASH_STATE, false);
		} else {
			mFlash = false;
		}

		buttonFlash.setOnClickListener(v -> {
			try {
				flashOnOffButton();
			} catch (Exception e) {
				SnackbarUtil.makeError(coordinatorLayout, getContext(), R.string.error_flash_not_supported, Snackbar.LENGTH_LONG, false, null).show();
			}
		});
		buttonPause.setOnClickListener(v -> pauseOnOffButton());
	}

	/**
	 * Sets TORCH when mFlash is false and OFF when it is true, then flips mFlash. While the torch
	 * is on the button shows the flash-off icon, which is the action it will perform.
	 */
	private void flashOnOffButton() {

		// getCamera returns null before the source has opened a camera. The getParameters call
		// then throws, and the catch below only prints it.
		camera = getCamera(cameraSource);
		if (cameraSource != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(mFlash ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
				mFlash = !mFlash;
				if (mFlash) {
					buttonFlash.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_flash_off_white_24px));
				} else {
					buttonFlash.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_flash_on_white_24px));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pausing releases the source. Resuming builds a new one, starts it and reapplies the flash,
	 * inverting mFlash first for the same reason as after a lookup.
	 */
	private void pauseOnOffButton() {

		camera = getCamera(cameraSource);
		if (cameraSource != null) {
			try {
				mPauseCamera = !mPauseCamera;
				if (mPauseCamera) {
					// release the camera
					releasePreviewCamera();

					buttonPause.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_play_arrow_white_24px));
				} else {
					// start again
					initCamera();
					startPreviewCamera(view, cameraSource, cameraView);
					// reapply the current flash state
					mFlash = !mFlash;
					flashOnOffButton();
					buttonPause.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_pause_white_24px));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Scans CameraSource's declared fields for the first field of type Camera. It returns null if
	 * there is none, if that field is still null because the camera is not open, or if reading it
	 * fails.
	 */
	private Camera getCamera(CameraSource cameraSource) {
		Field[] declaredFields = CameraSource.class.getDeclaredFields();

		// the camera is a private field of CameraSource, read it by reflection
		for (Field field : declaredFields) {
			if (field.getType() == Camera.class) {
				field.setAccessible(true);
				Camera camera = null;
				try {
					camera = (Camera) field.get(cameraSource);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					return null;
				} catch (NullPointerException exceptionNull) {
					exceptionNull.printStackTrace();
					return null;
				}
				if (camera != null) {
					return camera;
				}

				// Only the first Camera-typed field is examined.
				break;
			}
		}
		return null;
	}

	@Override
	public void onDestroy() {
		this.releaseLockOnPwm();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Takes the wake lock again after onPause released it; nothing happens in camera mode.
		keepScreenAlive();
		super.onResume();
	}

	private void keepScreenAlive() {
		if (mWakeLock != null) {
			mWakeLock.acquire();
		}
	}

}
