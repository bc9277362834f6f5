package com.zenvetia.zspark.widget.imgcrop;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the cropped picture.
 */
public class FileUtils {

    /**
     * Writes the bitmap as a JPEG to dir + name (the folder is made when missing) and returns the
     * file; null when the bitmap is null or the file can't be written.
     */
    public static File saveBitmap2File(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
