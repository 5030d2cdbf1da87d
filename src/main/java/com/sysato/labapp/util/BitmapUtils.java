/*
 * Decodes an image file at reduced resolution in two passes: a bounds-only pass reads the pixel
 * size, then a full decode uses a power-of-two sample size chosen so that both sides stay at or
 * above the requested size.
 */
package com.sysato.labapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the image file with the largest power-of-two subsampling that still leaves it at
     * least width x height; null when the file cannot be decoded.
     */
    public static Bitmap getBitmap(String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // The loop doubles while the next step still meets both targets: 4000x3000 with
            // 1000x700 goes to 2, then to 4 (1000x750), and stops before 8 (500x375).
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
