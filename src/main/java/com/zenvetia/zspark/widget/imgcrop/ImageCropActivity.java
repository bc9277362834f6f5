/*
 * Loads an image whose path comes in the launching intent, shrinks it to half width and half
 * height, and shows it in a crop view; on confirm the cropped bitmap is saved as a JPEG file and
 * handed back to the caller. initData sets up the toolbar and then gates loading on a permission
 * check, so dealWith runs only once permissions pass. saveFileToLocal returns RESULT_OK with a
 * "path" extra and, when saving produced a file, a "localpath" extra, then closes. The static
 * starters use request code 3 for cropping, 1 for camera capture and 2 for gallery picking, which
 * the caller tells apart in its result handler.
 */
package com.zenvetia.zspark.widget.imgcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.ImageUtils;
import com.zenvetia.zspark.utils.ViewUtil;

import java.io.File;
import java.util.Date;

public class ImageCropActivity extends BaseActivity1 {
    /**
     * Extra key written by startCropAct and read back by dealWith.
     */
    private static final String Photo_PATH = "PHOTO_PATH";
    String imgUrl = "";

    @BindView(R.id.title)
    TextView tbtitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cropimageview)
    CropImageView cropimageview;

    private Bitmap mBitmap;//原图bmp
    private Bitmap mScaleBitmap;//压缩原图bmp
    private Bitmap rotabm;//旋转角度后的bmp

    File file;
    byte[] data;

    private Bundle intentExtras;
    private String mPhotoPath;


    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initContentLayout();
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("裁剪图片");
    }

    private void initContentLayout() {
        // When permissions are missing, loading waits for the request result; a refusal shows a
        // toast and closes the screen without setting a result, so the caller sees
        // RESULT_CANCELED.
        if (permissionAllPass(permission2))
            dealWith();
        else {
            requestRxPermission(2, new PermissionResultListener() {
                @Override
                public void AllPass() {
                    dealWith();
                }

                @Override
                public void HasUnPass() {
                    getUiDelegate().toastShort("没有权限");
                    finish();
                }
            }, permission2);
        }
    }

    public void dealWith() {
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            mPhotoPath = intentExtras.getString(Photo_PATH);
        }
        // A missing extras bundle or an empty path returns early, leaving the crop view empty
        // while the screen stays open.
        if (TextUtils.isEmpty(mPhotoPath)) {
            return;
        }
        try {
            /**
             * 压缩图片，并显示
             */
            mBitmap = ImageUtils.getScaleBitmap(this, mPhotoPath);
            // Halves both sides, e.g. a 2000x1500 source becomes 1000x750; the source is recycled
            // right after, so only mScaleBitmap may be used from here on.
            mScaleBitmap = ImageUtils.scaleBitmap(mBitmap, mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
            mBitmap.recycle();
            cropimageview.setImageBitmap(mScaleBitmap);
        } catch (Exception e) {
            // Any load or scale failure, including a null bitmap from the loader, which makes
            // getWidth throw, shows a toast and ends the screen.
            e.printStackTrace();
            getUiDelegate().toastShort("图片加载失败");
            finish();
        }
    }

    /**
     * 给toolbar加菜单按钮
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 100, "确定").setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem item = menu.getItem(0);
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_dark_blue));
        textView.setText("确定");
        textView.setTextSize(14);
        textView.setId(0);
        textView.setPadding(0, 0, ViewUtil.dp2px(this, 15), 0);
        // With a custom action view set, taps land on this TextView's listener, which repeats the
        // same wait dialog and save steps as case 0 below.
        item.setActionView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog("正在裁剪");
                saveFileToLocal();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * toolbarRightMenu上菜单按钮的处理事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case 0:
                showWaitDialog("正在裁剪");
                saveFileToLocal();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_crop;
    }

    private void saveFileToLocal() {
        long currentTimeMillis = System.currentTimeMillis();


        // The name joins a minute stamp with the epoch milliseconds, so two crops saved within the
        // same minute still get different names.
        String path = "/cropped" + DateUtils.dateToString(new Date(), "yyyy-MM-dd-HH-mm")

                + currentTimeMillis + ".jpg";
        Bitmap bitmap = cropimageview.getCropImage();

        data = ImageUtils.convertBitMapToByteArray(bitmap);
        file = FileUtils.saveBitmap2File(bitmap, Constants.CROPPHOTO_DIR, path);
        // The launching intent is reused as the result, so its original extras, including
        // PHOTO_PATH, go back to the caller as well.
        Intent intent = getIntent();
        intent.putExtra("path", imgUrl);
        // If saving returns null the caller still gets RESULT_OK with only the "path" extra, so it
        // must check for "localpath" before using it.
        if (file != null)
            intent.putExtra("localpath", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        hideWaitDialog();
        this.finish();
    }

    public static void startCropAct(Activity act, String photoPath) {
        Intent intent = new Intent(act, ImageCropActivity.class);
        intent.putExtra(Photo_PATH, photoPath);
        act.startActivityForResult(intent, 3);
    }

    public static void startTakePhoto(Activity act, String photoPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//如果在Android7.0以上,使用FileProvider获取Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        File photoFile = new File(photoPath);

        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            imageUri = FileProvider.getUriForFile(act, "com.zenvetia.zspark.fileProvider", new File(photoPath));
        }else {
            imageUri = Uri.fromFile(new File(photoPath));
        }
        // The camera writes the full image to this Uri, so the caller reads the photo from
        // photoPath rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        act.startActivityForResult(intent, 1);
    }

    public static void startPickPhoto(Activity act) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The picked image comes back as the data Uri of the result intent for request code 2.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        act.startActivityForResult(intent, 2);
    }
}
