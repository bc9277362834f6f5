/*
 * Static helpers that decode, resample, scale, crop and serialize Android bitmaps. The
 * file-decoding methods follow one pattern: a first BitmapFactory pass with inJustDecodeBounds
 * fills only outWidth and outHeight, a reduction factor is derived from those sizes and stored in
 * inSampleSize, then a second pass decodes the pixels at reduced size. getScaleBitmap takes its
 * target from the screen size through caculateInSampleSize, while cutBitmap and decodeFile use
 * fixed thresholds. scaleImage waits until the target view has been measured, through a one-shot
 * pre-draw listener, before it crops.
 */
package com.zenvetia.zspark.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    /**
     * 将bitmap转化为字节数组
     *
     * @param bitmap
     * @return
     */
    public static byte[] convertBitMapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG quality 100 still drops any alpha channel, since JPEG has none; the caller keeps
        // ownership of the bitmap, which is not recycled here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }

    /**
     * 将位图转换成Byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the 100 has no effect on the
        // output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has written the pixels to the stream, so the caller must
        // not use bmp again once needRecycle is true.
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are taken before close; closing a ByteArrayOutputStream has no effect, so the
        // catch branch is not expected to run.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取适应手机尺寸的图片
     *
     * @param context
     * @param imgPath
     * @return
     */
    public static Bitmap getScaleBitmap(Context context, String imgPath) {
        // 先只解码图片尺寸
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // In bounds-only mode decodeFile fills opts.outWidth and opts.outHeight and returns null,
        // so bitmap is null at this point.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opts);
        // 根据手机的分辨率来进行处理拍照的图片
        int scale = caculateInSampleSize(opts, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        // The factor is the larger rounded image-to-screen ratio, e.g. a 4000x3000 photo on a
        // 1080x1920 screen gives max(round(3.70), round(1.56)) = 4, decoding about 1000x750.
        opts.inSampleSize = scale;
        // ARGB_4444 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory at the
        // cost of colour depth.
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // Bounds mode must be off, or the second decode would again return only sizes.
        opts.inJustDecodeBounds = false;
        opts.inJustDecodeBounds = false;
        // 拍照的图片大像素图片容易内存溢出
        try {
            // If decoding runs out of memory the error is caught and bitmap keeps the null from
            // the bounds pass, so callers receive null on that failure.
            bitmap = BitmapFactory.decodeFile(imgPath, opts);
        } catch (OutOfMemoryError err) {
            LogUtils.e("ImageUtils", "OutOfMemoryError");
        }
        return bitmap;
    }

    /**
     * 计算缩放的比例
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Expects options already filled by a bounds-only decode; if the image fits within both
        // limits the result stays 1.
        int scale = 1;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width > reqWidth || height > reqHeight) {
            // Rounding means the factor need not be a power of two, and an image up to about 1.49
            // times the target is not reduced, e.g. 1500 wide against 1080 gives round(1.39) = 1.
            scale = Math.max(Math.round(width * 1.0f / reqWidth), Math.round(height * 1.0f / reqHeight));
        }
        return scale;
    }

    /**
     * 缩放图片
     *
     * @param bitmap 图片
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int scaleX, int scaleY) {
        // 得到图片真实的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 修改图片宽和高的缩放比例
        Matrix matrix = new Matrix();
        // scaleX and scaleY are target sizes in pixels, not factors: the matrix maps width onto
        // scaleX, e.g. 200 wide to 100 gives a factor of 0.5.
        matrix.postScale((float) scaleX / width, (float) scaleY / height);
        // filter true smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 剪切图片
     *
     * @param url
     * @return
     * @function:读取本地资源的图片
     */
    public static Bitmap cutBitmap(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (url != null) {
            BitmapFactory.decodeFile(url, options);
        }
        int pow = 1;
        // Doubles pow while both halved sides stay at least 500, e.g. 4000x3000: pow 1 gives 2000
        // and 1500, pow 2 gives 1000 and 750, pow 4 gives 500 and 375, so the loop stops at 4 and
        // decodes 1000x750.
        while ((options.outWidth / pow / 2 >= 500) && (options.outHeight / pow / 2 >= 500)) {
            pow *= 2;
        }
        options.inSampleSize = pow;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(url, options);
    }

    /**
     * 减少jvm中的内存
     *
     * @param pathName 图片路径
     * @return
     */
    public static Bitmap decodeFile(String pathName) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, o);

            // Target minimum side length; the loop halves while both halves stay at or above it,
            // e.g. 1000x800 passes 500x400, 250x200 and 125x100, then 62 < 70 stops it with scale
            // 8.
            final int REQUIRED_SIZE = 70;

            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // A fresh Options object is used so that the bounds-only flag set on o does not carry
            // over into the real decode.
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeFile(pathName, o2);
        } catch (OutOfMemoryError e) {
            // The retry decodes at a fixed half size; only Exception is caught here, so an
            // OutOfMemoryError from the retry itself propagates to the caller.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                return BitmapFactory.decodeFile(pathName, options);
            } catch (Exception ex) {
                LogUtils.e("Exception", ex.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置背景图片
     *
     * @param backgroundView
     * @param rid
     */
    public static void scaleImage(final Activity activity, final View backgroundView,
                                  int rid) {

        // Only the display width in pixels is used below; the image height follows from the aspect
        // ratio.
        Point screenSize = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay()
                .getSize(screenSize);
        final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                rid);
        // decodeResource returns null when the resource cannot be decoded, and then the background
        // is left unchanged.
        if (bitmap == null) {
            return;
        }
        // Keeps the aspect ratio at full screen width, e.g. a 720x1280 image on a 1080-wide screen
        // becomes 1080x1920.
        int targetHeight = Math.round(bitmap.getHeight() * screenSize.x * 1.0f
                / bitmap.getWidth());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                screenSize.x, targetHeight, false);
        ViewTreeObserver vto = backgroundView.getViewTreeObserver();
        // The crop needs the view's measured height, which exists only after layout, so it is run
        // just before the first draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onPreDraw() {

                // Removed first so the crop happens once; each return of true lets the pending
                // draw proceed.
                backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (scaledBitmap.isRecycled()) {
                    return true;
                }
                int measuredHeight = backgroundView.getMeasuredHeight();
                // Crops equally from top and bottom so the image centre fills the view, e.g.
                // scaled height 1920 and view height 1600 give offsetY 160 and a 1080x1600 result;
                // a taller view gives offsetY 0 and no crop.
                int offsetY = Math.max(0, (scaledBitmap.getHeight() - measuredHeight) / 2);

                Bitmap newBitmap = null;
                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight() - offsetY * 2;

                if (width > 0 && height > 0) {
                    newBitmap = Bitmap.createBitmap(scaledBitmap, 0, offsetY,
                            width, height);
                }

                if (newBitmap == null) {
                    return true;
                }
                // createBitmap can hand back the source itself when the region covers it all, so
                // the source is recycled only when a distinct bitmap was produced.
                if (!newBitmap.equals(scaledBitmap)) {
                    scaledBitmap.recycle();
                    System.gc();
                }
                backgroundView.setBackgroundDrawable(new BitmapDrawable(
                        activity.getResources(), newBitmap));
                return true;
            }
        });
    }

    /**
     * 缩放图片
     *
     * @param bitMap 图片
     * @return
     */
    public static Bitmap conversionBitmap(Bitmap bitMap, int width, int height) {
        //得到图片的宽和高
        int bitWidth = bitMap.getWidth();
        int bitHeight = bitMap.getHeight();
        //修改图片的缩放比例
        Matrix matrix = new Matrix();
        // Same mapping as scaleBitmap: width and height are the target pixel size, not factors.
        matrix.postScale((float) width / bitWidth, (float) height / bitHeight);
        Bitmap newbm = Bitmap.createBitmap(bitMap, 0, 0, bitWidth, bitHeight, matrix, true);
        return newbm;
    }
}
