/*
 * Lets a user submit a vehicle for certification: they enter a plate into 7 or 8 single-character
 * slots, choose a photo by camera or gallery, and send both. initData reads the phone number and
 * sets up the toolbar. It then calls initContentLayout, which applies any passed VehicleInfo
 * before initInputPlate sizes the slot array and prefills it. onActivityResult scales the chosen
 * photo and stores it in file, which onBtnNext requires before ownerCertification uploads the form
 * fields, the photo's MD5 and the photo itself. A response with error code 1 asks KeyManager to
 * refresh; onUpdateKeySuccess then submits again, and onUpdateKeyFail handles the failure codes.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.FileUtils;
import com.zenvetia.zspark.utils.Md5Utils;
import com.zenvetia.zspark.utils.PhotoUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.imgcrop.ImageCropActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆认证
 */

public class OwnerCertificationActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    /**
     * Prefix that a leading 武 in the input is rewritten to before length checks, so that one slot
     * counts as two characters.
     */
    public static final String WJ_PREFIX = "WJ";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.rb_small)
    CheckBox rbSmall;
    @BindView(R.id.rb_big)
    CheckBox rbBig;
    @BindView(R.id.rb_new)
    CheckBox rbNew;
    @BindView(R.id.keyboard_number_0)
    TextView keyboardNumber0;
    @BindView(R.id.keyboard_number_1)
    TextView keyboardNumber1;
    @BindView(R.id.keyboard_number_2)
    TextView keyboardNumber2;
    @BindView(R.id.keyboard_number_3)
    TextView keyboardNumber3;
    @BindView(R.id.keyboard_number_4)
    TextView keyboardNumber4;
    @BindView(R.id.keyboard_number_5)
    TextView keyboardNumber5;
    @BindView(R.id.keyboard_number_6)
    TextView keyboardNumber6;
    @BindView(R.id.keyboard_line_6)
    ImageView keyboardLine6;
    @BindView(R.id.keyboard_number_7)
    TextView keyboardNumber7;
    @BindView(R.id.btn_BindCarCheck)
    Button btnBindCarCheck;
    @BindView(R.id.iv_add_xsz)
    ImageView ivAddXsz;
    @BindView(R.id.iv_Xsz)
    ImageView ivXsz;

    private RequestViewModel requestViewModel;
    private VehicleInfo vehicleInfo;
    private KeyManager keyManager;
    /**
     * Slot views in display order, rebuilt by initInputPlate with 7 or 8 entries and read by
     * getInput to form the plate.
     */
    private TextView[] mNumbersTextView;
    /**
     * Slot marked as current; only assigned in initInputPlate when an 8th slot is opened after a
     * complete 7-slot input.
     */
    private TextView mSelectedTextView;
    /**
     * Number of active slots, kept equal to mNumbersTextView.length after each rebuild; also caps
     * how many characters setmDefaultPlateNumber fills.
     */
    private int NUMBER_LENGTH = 7;
    private String mDefaultPlateNumber;
    /**
     * Plate type sent as hpzl; the default "51" makes initInputPlate start with 8 slots.
     */
    private String mCarType = "51";
    /**
     * Plate text captured from the slots when the submit button is pressed, then sent by
     * ownerCertification.
     */
    private String hphm = "";
    private String phoneNumber;

    @Override
    public void initData(Bundle bundle) {
        this.phoneNumber = getUserMobile();

        initToolbar();

        initContentLayout();
    }

    private void initToolbar() {
        // The toolbar becomes the action bar here, and the calls below configure it; the empty
        // title leaves tbtitle as the only visible heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("车辆认证");
    }

    private void initContentLayout() {
        // Registers this activity for the key refresh results that ownerCertification triggers on
        // error code 1.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        // Without the "vehicleInfo" extra the defaults stay. When it is present, its getHpzl() must
        // not be null, since it is read without a check. Types other than the three below leave
        // the check boxes as the layout sets them.
        if (getIntent() != null && getIntent().getSerializableExtra("vehicleInfo") != null) {
            vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("vehicleInfo");
            mDefaultPlateNumber = vehicleInfo.getHphm();
            mCarType = vehicleInfo.getHpzl();
            if (mCarType.equals("02")) {
                rbSmall.setChecked(true);
                rbBig.setChecked(false);
                rbNew.setChecked(false);
            } else if (mCarType.equals("01")) {
                rbSmall.setChecked(false);
                rbBig.setChecked(true);
                rbNew.setChecked(false);
            } else if (mCarType.equals("52")) {
                rbSmall.setChecked(false);
                rbBig.setChecked(false);
                rbNew.setChecked(true);
            }
        }

        initInputPlate();
    }

    private void initInputPlate() {
        // Types "51" and "52" use 8 slots and all others use 7. When an array already exists, its
        // contents decide whether the switch moves selection (8 slots) or re-enables submit (7
        // slots); on the first call the array is null and only the rebuild runs.
        if (this.mCarType != null && (this.mCarType.equals("51") || this.mCarType.equals("52"))) {
            boolean input_1_completed = false;
            // Only a switch from the 7-slot layout counts here: input of 7 or 8 characters after
            // the 武 rewrite is complete, e.g. 武 plus six characters becomes "WJ" plus six, length
            // 8.
            if (this.mNumbersTextView != null && this.mNumbersTextView.length == 7) {
                String hpzl;
                hpzl = getInput(this.mNumbersTextView);
                hpzl = hpzl.replace("武", "WJ");
                if (hpzl != null && !hpzl.isEmpty() && ((hpzl.length() == this.mNumbersTextView.length)
                        || (hpzl.length() == this.mNumbersTextView.length + 1))) {
                    input_1_completed = true;
                }
            }
            keyboardLine6.setVisibility(View.VISIBLE);
            keyboardNumber7.setVisibility(View.VISIBLE);
            NUMBER_LENGTH = 8;
            mNumbersTextView = new TextView[NUMBER_LENGTH];
            mNumbersTextView[0] = keyboardNumber0;
            mNumbersTextView[1] = keyboardNumber1;
            mNumbersTextView[2] = keyboardNumber2;
            mNumbersTextView[3] = keyboardNumber3;
            mNumbersTextView[4] = keyboardNumber4;
            mNumbersTextView[5] = keyboardNumber5;
            mNumbersTextView[6] = keyboardNumber6;
            mNumbersTextView[7] = keyboardNumber7;
            // A complete plate from the 7-slot layout moves selection to the new last slot and
            // hides the submit button.
            if (input_1_completed) {
                mNumbersTextView[7].setActivated(true);
                mSelectedTextView = mNumbersTextView[7];
                btnBindCarCheck.setVisibility(View.GONE);
            }
        } else {
            // Coming from 8 slots, the last slot is cleared and deactivated before the 7-slot
            // array replaces this one, since the rebuilt array no longer reaches that view.
            if (this.mNumbersTextView != null && this.mNumbersTextView.length == 8) {
                mNumbersTextView[mNumbersTextView.length - 1].setText("");
                mNumbersTextView[mNumbersTextView.length - 1].setActivated(false);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                String hpzl = getInput(mNumbersTextView);
                hpzl = hpzl.replace("武", "WJ");
                // After the clear, at most seven slots hold text; a WJ-prefixed plate needs length
                // 8 because 武 expands to two characters, others need 7 (length - 1). Either way a
                // full plate enables submit.
                if (hpzl.startsWith(WJ_PREFIX)) {
                    if ((hpzl.length() == mNumbersTextView.length) && !hpzl.equals("")) {
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                } else {
                    if ((hpzl.length() == mNumbersTextView.length - 1) && !hpzl.equals("")) {
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                }
            }
            keyboardLine6.setVisibility(View.GONE);
            keyboardNumber7.setVisibility(View.GONE);
            NUMBER_LENGTH = 7;
            this.mNumbersTextView = new TextView[NUMBER_LENGTH];
            mNumbersTextView[0] = keyboardNumber0;
            mNumbersTextView[1] = keyboardNumber1;
            mNumbersTextView[2] = keyboardNumber2;
            mNumbersTextView[3] = keyboardNumber3;
            mNumbersTextView[4] = keyboardNumber4;
            mNumbersTextView[5] = keyboardNumber5;
            mNumbersTextView[6] = keyboardNumber6;
        }
        // Prefill runs after every rebuild so a default plate follows the current slot count.
        setmDefaultPlateNumber();
    }

    /**
     * Upper-cases the default plate and writes one character per slot, stopping at the shorter of
     * plate and slot count: "abc1234" with 8 slots fills slots 0-6 with A, B, C, 1, 2, 3, 4 and
     * leaves slot 7 alone. Characters beyond NUMBER_LENGTH are dropped.
     */
    private void setmDefaultPlateNumber() {
        if (!TextUtils.isEmpty(this.mDefaultPlateNumber)) {
            char[] chars = this.mDefaultPlateNumber.toUpperCase().toCharArray();
            int count = Math.min(NUMBER_LENGTH, chars.length);
            for (int i = 0; i < count; i++) {
                this.mNumbersTextView[i].setText(Character.toString(chars[i]));
            }
        }
    }

    /**
     * Joins slot texts in order and skips empty ones, so gaps close up: slots "A", "", "B" give
     * "AB". Lengths compared against slot counts therefore count filled slots, not positions.
     */
    private String getInput(TextView[] views) {
        StringBuilder builder = new StringBuilder(views.length);
        for (TextView mNumbersTextView1 : views) {
            String num = String.valueOf(mNumbersTextView1.getText());
            if (!TextUtils.isEmpty(num)) {
                builder.append(num);
            }
        }
        return builder.toString();
    }

    /**
     * Both the add icon and the photo preview open the camera/gallery chooser.
     */
    @OnClick({R.id.iv_add_xsz, R.id.iv_Xsz})
    public void BindCarOpertaion(View view) {
        showActionSheetSelectUploadCarImage();
    }

    /**
     * Captures the plate first, then refuses to submit without a processed photo or on a second
     * tap within 500 ms. The wait dialog shown here is hidden by the response callbacks or by
     * onUpdateKeyFail.
     */
    @OnClick(R.id.btn_BindCarCheck)
    public void onBtnNext() {
        this.hphm = getInput(mNumbersTextView);
        if (file == null){
            getUiDelegate().toastShort("您还没有上传行驶证!");
            return;
        }
        if (ButtonUtils.isFastDoubleClick(R.id.btn_BindCarCheck, 500L)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        showWaitDialog("正在绑定...");
        ownerCertification();
    }

    /**
     * Delivered on the main thread; null events are dropped before dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * Closes the screen for event code 362 and ignores every other code.
     */
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 362) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String info, int code) {
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(info);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(info);
                break;
            case 3:
                hideWaitDialog();
                String versionStr = "";
                showUpdateDialog(versionStr, phoneNumber);
                break;
        }
    }

    /**
     * Option 0 takes a photo and option 1 picks from the gallery. Each runs at once if its
     * permission set is granted; otherwise it requests the set with code 3 or 2 and sends the user
     * to settings if any permission is denied.
     */
    private void showActionSheetSelectUploadCarImage() {
        //选择对话框
        IOSActionSheet.Builder sheetBuilder = new IOSActionSheet.Builder(this);
        sheetBuilder.styleId(R.style.IOSActionSheetStyleDefualt)
                .otherButtonTitlesSimple("拍照", "从相册选择")
                .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                    @Override
                    public void onActionSheetItemClick(IOSActionSheet iosActionSheet, int position, IOSActionSheet.ItemModel model) {
                        switch (position) {
                            case 0:
                                // 拍照
                                if (permissionAllPass(permission3)) {
                                    goTakePhoto();
                                } else {
                                    requestRxPermission(3, new PermissionResultListener() {

                                        @Override
                                        public void AllPass() {
                                            goTakePhoto();
                                        }

                                        @Override
                                        public void HasUnPass() {
                                            gotoSetting(3, context);
                                        }
                                    }, permission3);
                                }
                                break;
                            case 1:
                                //从相册中选择
                                if (permissionAllPass(permission2)) {
                                    goPickPhoto();
                                } else {
                                    requestRxPermission(2, new PermissionResultListener() {

                                        @Override
                                        public void AllPass() {
                                            goPickPhoto();
                                        }

                                        @Override
                                        public void HasUnPass() {
                                            gotoSetting(2, context);
                                        }
                                    }, permission2);
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Photo to upload; null until onActivityResult stores a scaled copy, and onBtnNext refuses to
     * submit while it is null.
     */
    private File file;
    /**
     * Prepares storage, then starts capture with PHOTOCARVERIFY_SECOND, the same path that request
     * code 1 in onActivityResult checks for.
     */
    private void goTakePhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(this);
        ImageCropActivity.startTakePhoto(this, Constants.PHOTOCARVERIFY_SECOND);
    }

    /**
     * Prepares storage and opens the picker; the result handled under request code 2 is read as a
     * gallery choice.
     */
    private void goPickPhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(this);
        ImageCropActivity.startPickPhoto(this);
    }

    /**
     * Sends plate type, plate text, phone number and the photo's MD5 in one envelope built by
     * RetrofitUtil.getPostData with the session id; that envelope goes both into the JSON body and
     * into the multipart file part.
     */
    private void ownerCertification() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("hpzl", mCarType);
        params.put("hphm", hphm);
        params.put("imageHash",  Md5Utils.getFileMD5(file));
        try {
            String postData = RetrofitUtil.getPostData(Global.sessionid,"authenticationVehicleForAuth", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            MultipartBody.Part imgFile = RetrofitUtil.fileToMultipartBodyPart(postData, file);
            // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks
            // on the main thread, so they update views directly.
            RetrofitUtil.getInstance(this).getService().ownerCertification(body, imgFile).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    // A null body, or a result other than 1 without data, counts as failure.
                    if (baseResponse != null) {
                        // Result 1 carries an error code. Code 1 refreshes keys through keyManager
                        // and leaves the wait dialog up, because onUpdateKeySuccess resubmits and
                        // onUpdateKeyFail closes it. Code 2 asks for re-login, and 0 or any other
                        // code shows the server's description. The return keeps this path away
                        // from the data check.
                        if (baseResponse.getResult() == 1) {
                            switch (baseResponse.getErrorcode()) {
                                case 1:
                                    keyManager.locAndKey();
                                    break;
                                case 2:
                                    hideWaitDialog();
                                    showReLoginDialog(baseResponse.getDescription());
                                    break;
                                default:
                                case 0:
                                    hideWaitDialog();
                                    getUiDelegate().toastShort(baseResponse.getDescription());
                                    break;
                            }
                            return;
                        }
                        // Otherwise non-null data means the upload was accepted, so the screen
                        // closes.
                        if (baseResponse.getData() != null) {
                            hideWaitDialog();
                            getUiDelegate().toastShort("上传成功，请等待后台验证完成!");
                            finish();
                        } else {
                            hideWaitDialog();
                            getUiDelegate().toastShort("认证失败");
                        }
                    } else {
                        hideWaitDialog();
                        getUiDelegate().toastShort("认证失败");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideWaitDialog();
                    // The dialog is shown only while the activity is alive, since a response can
                    // arrive after the user has left and a dialog on a finished window fails.
                    if (!OwnerCertificationActivity.this.isDestroyed() && !OwnerCertificationActivity.this.isFinishing()) {
                        DialogHelp.getMessageOkDialog(OwnerCertificationActivity.this, "认证失败", "网络出错，请检查网络连接").show();
                    }
                }
            });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Retries the submission after KeyManager finishes a refresh, using the same hphm,
        // mCarType and file.
        ownerCertification();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_certification;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    /**
     * Source path of the last selected photo; set to null at the start of each gallery result.
     */
    private String selectPath = "";

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the application; the cast assumes the requested
        // class is RequestViewModel.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is handled as the camera result. On cancel, or if no photo file
            // exists, the earlier photo and file stay unchanged.
            case 1: { // 拍照返回
                if (resultCode != RESULT_OK) {
                    return;
                }
                selectPath = Constants.PHOTOCARVERIFY_SECOND;
                if (!new File(selectPath).exists()) {
                    return;
                }
                // The camera file is scaled into a separate copy under PHOTO_PATH, and that copy
                // becomes the upload.
                String scalePath = String.format("%s/%s.jpg", Constants.PHOTO_PATH, "scalecarverify3");
                PhotoUtils.scaleBitmap(selectPath, scalePath);
                file = new File(scalePath);

                RequestOptions requestOptions = new RequestOptions();
                // The scaled copy always lands at the same path, so memory and disk caching are
                // skipped; otherwise Glide could show the previous photo for the new file.
                requestOptions = requestOptions.skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.pic_xingshizheng)
                        .error(R.drawable.pic_xingshizheng);
                Glide.with(this)
                        .load(file)
                        .apply(requestOptions)
                        .into(ivXsz);
                ivAddXsz.setVisibility(View.VISIBLE);
            }
            break;
            // Reads the picked image's file path from the MediaStore DATA column. selectPath stays
            // null if the cursor is null, has no row or lacks the column, and the cursor is closed
            // in every case.
            case 2: { // 相册返回
                if (data != null) {
                    Uri imageFileUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(imageFileUri, filePathColumn, null, null, null);
                    selectPath = null;
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex != -1) {
                                selectPath = cursor.getString(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    // Empty or literal "null" paths are rejected as well. The image is scaled into
                    // PHOTOCARVERIFY_SECOND, the camera's output path, and decoded straight into
                    // the preview without Glide.
                    if (selectPath != null && !selectPath.equals("") && !selectPath.equals("null")) { //压缩
                        String scalePath = Constants.PHOTOCARVERIFY_SECOND;
                        PhotoUtils.scaleBitmap(selectPath, scalePath);
                        file = new File(scalePath);
                        ivAddXsz.setVisibility(View.VISIBLE);
                        ivXsz.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                    }
                }
            }
            break;
        }
    }
}
