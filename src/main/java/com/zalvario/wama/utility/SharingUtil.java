/*
 * Builds ACTION_SEND intents for sharing a product or a single image. For a product, the text body
 * lists only the fields chosen in the "pref_sharing_text" set. The "pref_sharing_image" setting
 * picks whether the barcode bitmap, the product photo or no image is attached, with images going
 * through MediaStore. For a plain image, the bitmap is written as a PNG to the app cache and
 * exposed through a FileProvider URI.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalvario.wama.R;
import com.zalvario.wama.model.Product;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class SharingUtil {

    public static Intent createProductShareIntent(Context context, Product product, Bitmap barcodeImage, Bitmap productImage) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String sharingImage = sharedPreferences.getString("pref_sharing_image", "photo");
        // The default set applies only when the preference has never been stored. A stored empty
        // set prints no text fields.
        Set<String> sharingContent = sharedPreferences.getStringSet("pref_sharing_text", Constants.PreferenceGeneralConstants.SHARING_TEXT_DEFAULT);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The new-task flag lets the intent start from a non-activity context. The read grant lets
        // the receiving app open the attached content URI.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        StringBuilder sb = new StringBuilder();
        // Fields are appended in a fixed order, one per line. Each appears only when it has a
        // value and its key is in the set.
        if ( StringUtils.hasText(product.getCode()) && sharingContent.contains("code") ) {
            sb.append(context.getString(R.string.code_product_label)).append(": ").append(product.getCode()).append("\n");
        }

        if ( StringUtils.hasText(product.getName()) && sharingContent.contains("name") ) {
            sb.append(product.getName()).append("\n");
        }
        if ( StringUtils.hasText(product.getBarcode()) && sharingContent.contains("barcode") ) {
            sb.append(product.getBarcode()).append("\n");
        }

        if (product.getQuantity() != null && sharingContent.contains("quantity") ) {
            sb.append(context.getString(R.string.quantity_product_label)).append(": ").append(product.getQuantityPlainString()).append("\n");
        }

        // The price line uses only the first price and needs a non-empty price list.
        if ( !CollectionUtils.isEmpty(product.getPrices()) && product.getFirstPrice() != null && sharingContent.contains("price")) {
            sb.append(product.getFirstPrice().getCurrency()).append(" ").append(product.getFirstPrice().getPlainPrice()).append("\n");
        }

        if ( StringUtils.hasText(product.getDescription()) && sharingContent.contains("description")) {
            sb.append(product.getDescription()).append("\n");
        }

        sharingIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sharingIntent.setType("text/*");
        switch (sharingImage) {
            case "barcode":
                if (barcodeImage != null) {
                    sharingIntent.setType("image/*");
                    // insertImage stores the bitmap in the shared image collection and returns its
                    // URI as a string, or null on failure. When it returns null, no stream is
                    // attached.
                    String result = MediaStore.Images.Media.insertImage(context.getApplicationContext().getContentResolver(), barcodeImage, "title", null);
                    if (result != null) {
                        Uri uri = Uri.parse(result);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                }
                break;
            case "photo":
                if (productImage != null) {
                    sharingIntent.setType("image/*");
                    String result = MediaStore.Images.Media.insertImage(context.getApplicationContext().getContentResolver(), productImage, "title", null);
                    if (result != null) {
                        Uri uri = Uri.parse(result);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                }
                break;
            default:
                break;
        }
        return sharingIntent;
    }

    public static Intent createImageShareIntent(Context context, Bitmap bitmap) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, saveImage(context, bitmap));
        return sharingIntent;
    }

    private static Uri saveImage(Context context, Bitmap bitmap){
        // The write runs on a one-off single-thread executor, but get() blocks until it finishes,
        // so the caller still waits for the file.
        ExecutorService executor= Executors.newSingleThreadExecutor();
        Future<Uri> uriFuture = executor.submit(() -> {
            File imageFile = new File(context.getCacheDir(), "images");
            Uri uri = null;
            try {
                imageFile.mkdirs();
                // Every call writes the same file, so each new share overwrites the previous
                // image.
                final File file = new File(imageFile, "shared_image.png");

                try (final FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                }
                // The authority must match a FileProvider the app declares, and the cache path
                // must be covered by that provider's path configuration; otherwise getUriForFile
                // throws.
                uri = FileProvider.getUriForFile(context, "com.zalvario.wama", file);
            } catch (IOException e) {
            }
            return uri;
        });

        // Any failure, whether an IOException inside the task or an exception from get() such as a
        // wrapped getUriForFile error, ends in null. The executor is shut down in every case.
        try {
            final Uri uri = uriFuture.get();
            return uri;
        } catch (Exception ignore) {
        } finally {
            executor.shutdown();
        }
        return null;
    }
}
