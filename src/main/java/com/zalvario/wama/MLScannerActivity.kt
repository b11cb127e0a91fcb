/*
 * Shows the back camera feed and decodes barcodes in it with ML Kit, writing the first result into
 * a text view. Camera binding starts from onCreate if camera permission is already held, or from
 * onRequestPermissionsResult after a grant. bindCameraUseCases ties a preview and an analysis use
 * case to the activity's lifecycle. Each frame goes to processImageProxy on one background thread,
 * and onDestroy releases the scanner and the executor.
 */
package com.zalvario.wama

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalvario.wama.databinding.ActivityMlscannerBinding
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

class MLScannerActivity : AppCompatActivity() {


    private lateinit var binding: ActivityMlscannerBinding

    /**
     * Frames are analysed one at a time on this single thread, so processImageProxy calls never
     * overlap; onDestroy shuts it down.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set only once the camera provider is ready, so it stays null if permission is never granted;
     * kept so onDestroy can close the scanner.
     */
    private var activeScanner: BarcodeScanner? = null

    companion object{
        val TAG = "MainActivity"
        private val CAMERAPERMISSIONCODE = 3
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMlscannerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        if (hasCameraPermission()){
            bindCameraUseCases()
        }else{
            requestPermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
    private fun requestPermission(){
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), CAMERAPERMISSIONCODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rechecks the live permission rather than reading grantResults; after a denial nothing is
        // bound and the camera view stays empty.
        if (requestCode == CAMERAPERMISSIONCODE && hasCameraPermission()) {
            bindCameraUseCases()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
        activeScanner?.close()
    }

    private fun bindCameraUseCases(){
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider future completes, so get()
        // returns without blocking and the view binding can be touched.
        cameraProviderFuture.addListener(Runnable {
            //Camera Provider
            val cameraProvider = cameraProviderFuture.get()
            //Set up the preview use case to display camera feed
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider())

            //Configuration for Barcode
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_CODE_93,
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_UPC_E,
                    Barcode.FORMAT_PDF417
                )
                .build()

            //Get a barcode Scanner instance
            val scanner = BarcodeScanning.getClient(options).also { activeScanner = it }

            //Use it to analyse the camera frames
            val imageAnalysis = ImageAnalysis.Builder().build()
            // By default CameraX keeps only the latest frame, so frames that arrive while one is
            // still being scanned are dropped rather than queued.
            imageAnalysis.setAnalyzer(analysisExecutor,{ imageProxy ->
                processImageProxy(scanner,imageProxy)
            })

            //CameraSelector is a struct used to select a cameraLens
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA


            // Binding makes CameraX start and stop both use cases with this activity; a failure is
            // only logged, which leaves the screen without a feed.
            try {
                //Bind the assembled use cases
                cameraProvider.bindToLifecycle(this,cameraSelector, preview, imageAnalysis)
            }catch (e: IllegalStateException){
                Log.e(TAG, e.message ?: "")
            }catch (e: IllegalArgumentException){
                Log.e(TAG, e.message ?: "")
            }
        },ContextCompat.getMainExecutor(this))

    }

    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // The rotation from the frame's info lets ML Kit detect codes in a frame that is turned
        // relative to the display.
        val inputImage = imageProxy.image?.let {
            InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
        }
        if (inputImage != null) {
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    //Supports scanning only ONE barcode
                    var barcode = barcodes.getOrNull(0)
                    // Only the first detected barcode is shown; a frame with no barcode or a null
                    // rawValue leaves the previous text on screen.
                    if(barcode != null){
                        val rawValue = barcode.rawValue
                        if (rawValue != null){
                            // Format 1 is labelled Code128, and its value has every "]C1" removed,
                            // so "]C1ABC123" becomes "ABC123"; any other format shows its numeric
                            // code with the raw value unchanged.
                            val format = if (barcode.format == 1) "Code128" else barcode.format.toString()
                            val value = if(barcode.format == 1) rawValue.replace("]C1","") else rawValue
                            //Add the value to the screen
                            binding.bottomText.text = "$format - $value"
                        }
                    }
                }
                .addOnFailureListener {
                    Log.e(TAG, it.message ?: "")
                }
                .addOnCompleteListener {
                    //When the image is from CameraX analysis use case, must
                    //call image.close() on received images when finished
                    //using them. Otherwise new images will not be received
                    imageProxy.image?.close()
                    // Runs after success and failure alike, so every frame handed to the scanner
                    // is released and the analyzer keeps receiving new frames.
                    imageProxy.close()
                }
        }
    }


}
