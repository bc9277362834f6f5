package com.zenvetia.zspark.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks photos before upload.
 */
public class PhotoUtils {
    /** Longest side of a scaled photo, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Writes the image at srcPath to dstPath as a JPEG whose longest side is at most 1280 px (the
     * two paths may be the same). Nothing is written if the source can't be decoded.
     */
    public static void scaleBitmap(String srcPath, String dstPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (side / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (Exception e) {
            LogUtils.e("PhotoUtils", e.getMessage());
        } finally {
            bitmap.recycle();
        }
    }
}
