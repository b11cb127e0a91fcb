package com.zalvario.wama.utility;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders text as a barcode bitmap with ZXing.
 */
public class BarcodeUtils {

    /**
     * Used in UI when showing a bar code as an image
     * @param contents The contents to encode in the barcode
     * @param barcodeFormat The format of the barcode
     * @param desiredWidth The preferred width in pixels
     * @param desiredHeight The preferred height in pixels
     * @return the barcode as a bitmap image
     */
    public static Bitmap getBitmap(String contents, BarcodeFormat barcodeFormat, int desiredWidth, int desiredHeight) {
        // Returns null when contents is null, when the writer rejects the input, or on a
        // WriterException, which is only printed.
        Bitmap barcodeBitmap = null;
        try {
            barcodeBitmap = encodeAsBitmap(contents, barcodeFormat, desiredWidth, desiredHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return barcodeBitmap;
    }

    /**
     * Maps integer barcode type ids to ZXing barcode formats
     * @param type Barcode types integer numbers
     * @return BarcodeFormat of the specified type
     */
    private static BarcodeFormat convertToZXingFormat(final int type) {
        // Unlisted ids, including 0, fall back to CODE_128.
        switch (type) {
            case 0x1:
                return BarcodeFormat.CODE_128;
            case 0x2:
                return BarcodeFormat.CODE_39;
            case 0x4:
                return BarcodeFormat.CODE_93;
            case 0x8:
                return BarcodeFormat.CODABAR;
            case 0x20:
                return BarcodeFormat.EAN_13;
            case 0x40:
                return BarcodeFormat.EAN_8;
            case 0x80:
                return BarcodeFormat.ITF;
            case 0x200:
                return BarcodeFormat.UPC_A;
            case 0x400:
                return BarcodeFormat.UPC_E;
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) throws WriterException {
        if (contents == null) {
            return null;
        }
        // Hints stay null when every char is at most 0xFF, so ZXing uses its default character
        // set.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            // Input a format cannot hold, e.g. letters for EAN_13, throws IllegalArgumentException
            // and becomes a null result.
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        // The matrix can be larger than requested, because ZXing widens it to the symbol's minimum
        // size.
        int width = result.getWidth();
        int height = result.getHeight();
        // The pixel buffer is row-major. For a 200x80 matrix, (x, y) sits at y*200 + x, with 16000
        // entries in total.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            // A char above 0xFF does not fit ISO-8859-1, so UTF-8 is requested.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
