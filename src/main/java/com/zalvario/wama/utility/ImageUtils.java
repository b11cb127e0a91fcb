package com.zalvario.wama.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo helpers: scaling to the size limits in Constants.Images, the base64 form photos travel in
 * (photoRaw), and the zoom of a photo over its screen.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 90;

    /**
     * Scales the bitmap down so that its longer side is at most maxImageSize, keeping its aspect
     * ratio. A bitmap already within the limit is returned as it is; it is never enlarged. For
     * example 2048x1536 with 1024 gives 1024x768. filter smooths the scaled pixels.
     */
    public static Bitmap resize(Bitmap image, float maxImageSize, boolean filter) {
        if (image == null) {
            return null;
        }
        float ratio = Math.min(maxImageSize / image.getWidth(), maxImageSize / image.getHeight());
        if (ratio >= 1) {
            return image;
        }
        int width = Math.max(1, Math.round(ratio * image.getWidth()));
        int height = Math.max(1, Math.round(ratio * image.getHeight()));
        return Bitmap.createScaledBitmap(image, width, height, filter);
    }

    /**
     * The bitmap as JPEG, base64 encoded on one line; null for a null bitmap.
     */
    public static String encodeImageToString(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The bitmap held by a base64 string, or null when the string is null, not base64 or not an
     * image.
     */
    public static Bitmap decodeImageFromString(String encodedImage) {
        if (encodedImage == null || encodedImage.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Log.w("WAMALOG", "Photo is not valid base64", e);
            return null;
        }
    }

    /**
     * Reads the photo the camera wrote to path, turned upright and scaled to
     * Constants.Images.MAX_PRODUCT_IMAGE_SIZE, then deletes the file. Returns null when the file
     * holds no image.
     */
    public static Bitmap getCameraBitmapAndDeleteImageFile(String path) {
        File file = new File(path);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeFile(file, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }

            // Decode at the smallest power-of-two reduction that still keeps the longer side at
            // or above the limit, so a large camera photo never needs its full size in memory.
            int maxSize = Constants.Images.MAX_PRODUCT_IMAGE_SIZE;
            int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            while (longerSide / (sampleSize * 2) >= maxSize) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decodeFile(file, options);
            if (bitmap == null) {
                return null;
            }

            bitmap = resize(bitmap, maxSize, true);
            int degrees = getRotationDegrees(file);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } finally {
            if (file.exists() && !file.delete()) {
                Log.w("WAMALOG", "Could not delete camera photo " + path);
            }
        }
    }

    private static Bitmap decodeFile(File file, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.w("WAMALOG", "Cannot read photo " + file, e);
            return null;
        }
    }

    /**
     * The rotation the camera recorded in the photo's EXIF data; 0 when there is none.
     */
    private static int getRotationDegrees(File file) {
        try (InputStream in = new FileInputStream(file)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Loads the photo at url into expandedImageView and zooms it from the thumbnail's place to
     * fill container, over the overlay. A tap on the enlarged photo zooms it back and hides the
     * overlay. An animation still running from an earlier call is cancelled first.
     */
    public static void zoomImageInOverlayWindow(String url, final View thumbView, View container,
                                                final View overlay, final ImageView expandedImageView,
                                                Animator currentAnimator, final int animationDuration) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        Glide.with(expandedImageView.getContext()).load(url).into(expandedImageView);

        final Rect startBoundsInt = new Rect();
        final Rect finalBoundsInt = new Rect();
        final Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBoundsInt);
        container.getGlobalVisibleRect(finalBoundsInt, globalOffset);
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y);
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y);
        final RectF startBounds = new RectF(startBoundsInt);
        final RectF finalBounds = new RectF(finalBoundsInt);

        // Widen the start bounds to the final aspect ratio, so the photo scales without stretching.
        final float startScale;
        if (finalBounds.width() / finalBounds.height() > startBounds.width() / startBounds.height()) {
            startScale = startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        thumbView.setAlpha(0f);
        overlay.setVisibility(View.VISIBLE);
        expandedImageView.setVisibility(View.VISIBLE);
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);

        final Animator[] running = new Animator[1];
        AnimatorSet zoomIn = new AnimatorSet();
        zoomIn.play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
        zoomIn.setDuration(animationDuration);
        zoomIn.setInterpolator(new DecelerateInterpolator());
        zoomIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running[0] = null;
            }
        });
        zoomIn.start();
        running[0] = zoomIn;

        View.OnClickListener zoomOut = v -> {
            if (running[0] != null) {
                running[0].cancel();
            }
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale));
            set.setDuration(animationDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    thumbView.setAlpha(1f);
                    expandedImageView.setVisibility(View.GONE);
                    overlay.setVisibility(View.GONE);
                    running[0] = null;
                }
            });
            set.start();
            running[0] = set;
        };
        expandedImageView.setOnClickListener(zoomOut);
        overlay.setOnClickListener(zoomOut);
    }
}
