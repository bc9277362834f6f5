/*
 * Converts Android bitmaps to and from byte arrays, input streams and Base64 text, and rescales
 * them with a Matrix. The byte and stream helpers encode as JPEG at quality 100, while the Base64
 * helper encodes as PNG, so transparency is kept only on the Base64 path.
 */
package com.ixleria.sdk.cmaptools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

//Bitmap工具类
public class CMapBitmapUtils {


    //Bitmap转换成二进制的byte流
    public static byte[] bitmaptoByte(Bitmap bitmap){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        return baos.toByteArray();
    }

    //把二进制的byte转换成bitmap图片

    public static Bitmap bytetoBitmap(byte[] bytearray){

        // Returns whatever BitmapFactory decodes, which is null when the bytes are not a supported
        // image.
        return BitmapFactory.decodeByteArray(bytearray, 0,bytearray.length);

    }

    //Bitmap转InputStream
    public static InputStream bitmapToInputStream(Bitmap bitmap){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        //流准备
        ByteArrayInputStream  bais = new ByteArrayInputStream(baos.toByteArray());

        return bais;
    }


    //Bitmap转Base64
    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null when bitmap is null, so callers must handle a null result.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                //流准备
                baos = new ByteArrayOutputStream();
                //压缩
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                //刷新
                baos.flush();
                // Closing a ByteArrayOutputStream does not affect toByteArray, so reading the
                // bytes after close still works.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    //Base64流转Bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    //压缩bitmap图片，压缩成100宽和高大小的
    public static Bitmap changeBitmap(Bitmap bitmap){

        //获取原始图片的宽和高
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int newWidth = 100;
        int newHeight = 100;

        Log.d("没有缩放的时候获取的图片的宽度和高度:","width:"+w+",height:"+h);


        // Scales each axis on its own to exactly 100 pixels, so aspect ratio is not kept: a
        // 400x200 image gets factors 0.25 and 0.5.
        float scaleWidth = (float)newWidth/w;
        float scaleHeight = (float)newHeight/h;


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth,scaleHeight);

        bitmap = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);

        return bitmap;
    }


    //压缩bitmap图片，根据设置值进行压缩
    public static Bitmap changeBitmapWH(Bitmap bitmap,double scaleSize){

        //获取原始图片的宽和高
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Each factor is the truncated target size over the original, so the result has
        // whole-pixel dimensions: w=333 with scaleSize 0.5 gives (int)166.5=166 and factor
        // 166/333.
        float scaleWidth = (float) ( (int) (w*scaleSize))/ w;
        float scaleHeight =(float) ( (int) (h*scaleSize))/ h;

        matrix.postScale(scaleWidth, scaleHeight);


        // The final true argument turns on filtering for smoother scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }
}
