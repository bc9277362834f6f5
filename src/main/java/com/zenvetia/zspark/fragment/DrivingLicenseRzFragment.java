/*
 * Lets the user photograph or pick an image of a vehicle licence and submit it for one plate.
 * initData takes the plate, plate type and isbdc from the arguments. Only when arguments exist
 * does it register with the key manager and set the tip. Either image tap opens a camera or
 * gallery sheet behind permission checks, and onActivityResult scales the result into file and
 * shows it. Submitting uploads file with its MD5 through the view model. On error code 1 the key
 * manager renews and onUpdateKeySuccess sends the same file again. Success posts event 266 on the
 * bus.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.utils.FileUtils;
import com.zenvetia.zspark.utils.Md5Utils;
import com.zenvetia.zspark.utils.PhotoUtils;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.imgcrop.ImageCropActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DrivingLicenseRzFragment extends BaseVehicleComplaintsFragment implements KeyManager.UpdateKeyListener {

    @BindView(R.id.iv_add_xsz)
    ImageView ivAddXsz;
    @BindView(R.id.iv_xsz)
    ImageView ivXsz;
    @BindView(R.id.btn_submite)
    Button btnSubmite;
    @BindView(R.id.tv_DrivingRzTip)
    TextView tvDrivingRzTip;
    Unbinder unbinder;
    /**
     * Created in initViewModel and used for the upload.
     */
    public RequestViewModel requestViewModel;

    private String phoneNumber;
    /**
     * Path of the last chosen image. The gallery branch may set it to null.
     */
    private String selectPath = "";
    private KeyManager keyManager;
    private String hphm;
    private String carType;
    private int isbdc;
    private String carFrame;
    private String carName;
    /**
     * Null until a photo has been chosen. onSubmite and onUpdateKeySuccess both check it.
     */
    private File file;//行驶本文件


    public static DrivingLicenseRzFragment newInstance() {
        DrivingLicenseRzFragment fragment = new DrivingLicenseRzFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drlicense_rz;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the key manager and phone number stay unset. onDestroy checks
        // keyManager for null to cover this case.
        if (args == null) {
            return;
        }
        // hphm is sent as hphm and cartype as hpzl in the upload.
        hphm = args.getString("hphm", "");
        carType = args.getString("cartype", "");
        isbdc = args.getInt("isbdc",0);
        initContentLayout();
    }

    private void initContentLayout() {
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // Global.needPin picks which tip string is shown.
        if (Global.needPin) {
            tvDrivingRzTip.setText(getResources().getString(R.string.vehicle_rz1));
        } else {
            tvDrivingRzTip.setText(getResources().getString(R.string.vehicle_rzpin));
        }
    }


    @OnClick(R.id.iv_add_xsz)
    public void addXsz2() {
        // 添加行驶证
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Reached only with a live, non-finishing activity, which the action sheet needs.
        showActionSheetSelectUploadCarImage();
    }

    /**
     * Tapping the preview opens the same sheet as the add button, so a new image can replace the
     * chosen one.
     */
    @OnClick(R.id.iv_xsz)
    public void addXsz() {
        // 添加行驶证
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showActionSheetSelectUploadCarImage();
    }


    private void showActionSheetSelectUploadCarImage() {
        new IOSActionSheet.Builder(getActivity())
                .styleId(R.style.IOSActionSheetStyleDefualt)
                .otherButtonTitlesSimple("拍照", "从相册选择")
                .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                    @Override
                    public void onActionSheetItemClick(IOSActionSheet actionSheet, int btnPosition, IOSActionSheet.ItemModel itemModel) {
                        // Position 0 is the camera, checked against permission3 with request code
                        // 3. Position 1 is the gallery, checked against permission2 with code 2. A
                        // refusal sends the user to the settings screen for that code.
                        switch (btnPosition) {
                            case 0:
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
                                            gotoSetting(3, getActivity());
                                        }
                                    }, permission3);
                                }
                                break;
                            case 1:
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
                                            gotoSetting(2, getActivity());
                                        }
                                    }, permission2);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * 拍照
     */
    private void goTakePhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(getContext());
        // The camera writes to PHOTOCARVERIFY_SECOND, which the request-code-1 branch of
        // onActivityResult reads back.
        ImageCropActivity.startTakePhoto(getActivity(), Constants.PHOTOCARVERIFY_SECOND);
    }

    /**
     * 选择图片
     */
    private void goPickPhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(getContext());
        // The picked image's URI comes back in the request-code-2 branch of onActivityResult.
        ImageCropActivity.startPickPhoto(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera and 2 is the gallery; other codes are ignored. The camera
        // branch needs RESULT_OK and an existing photo file.
        switch (requestCode) {
            case 1:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // A missing file means no photo was saved, so nothing changes.
                selectPath = Constants.PHOTOCARVERIFY_SECOND;
                if (!new File(selectPath).exists()) {
                    return;
                }
                // The upload uses a scaled copy at PHOTO_PATH/scalecarverify2.jpg, not the camera
                // file itself.
                String scalePath = String.format("%s/%s.jpg",
                        Constants.PHOTO_PATH, "scalecarverify2");
                //压缩图
                PhotoUtils.scaleBitmap(selectPath, scalePath);

                file = new File(scalePath);
                // Both caches are skipped because each new photo is written to the same path, and
                // a cached entry could show the earlier image.
                RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.pic_xingshizheng)
                        .error(R.drawable.pic_xingshizheng);
                Glide.with(getContext()).load(file).apply(requestOptions).into(ivXsz);
                // ivAddXsz is made visible in both branches once a preview is set.
                ivAddXsz.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (data != null) {
                    Uri img_uri = data.getData();
                    // Asks MediaStore for the DATA column to turn the URI into a file path. An
                    // empty cursor or a missing column yields null.
                    String[] proj = {
                            MediaStore.Images.Media.DATA
                    };
                    Cursor cursor = getActivity().getContentResolver().query(img_uri, proj, null,
                            null, null);
                    if (cursor == null) {
                        break;
                    }
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    selectPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    // Rejects null, the empty string and the literal text null before scaling.
                    if (selectPath != null && !selectPath.equals("") && !selectPath.equals("null")) {
                        //存储到缓存路径
                        String cropPath = Constants.PHOTOCARVERIFY_SECOND;
                        PhotoUtils.scaleBitmap(selectPath, cropPath);

                        file = new File(cropPath);

                        ILoader.Options options = new ILoader.Options(R.drawable.pic_xingshizheng, R.drawable.pic_xingshizheng);
                        // This branch previews through the app's image loader rather than through
                        // Glide with the no-cache options.
                        ILFactory.getLoader().loadFile(ivXsz, file, options);
                        ivAddXsz.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    @OnClick(R.id.btn_submite)
    public void onSubmite() {
        // Nothing is uploaded until a photo has been chosen.
        if (file == null) {
            showMessageOkDialog("提示", "您还没有上传行驶证!");
            return;
        }
        // Within this file, the wait dialog is closed only on response error codes 0 and 2 and in
        // onUpdateKeyFail.
        showWaitDialog("正在上传...");
        authenticationVehicleAuto(file);
    }

    /**
     * 行驶证自助认证
     * @param authentication
     */
    private void authenticationVehicleAuto(File authentication) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", carType);
        map.put("hphm", hphm);
        // The hash is read from the file at send time, so a retry after key renewal hashes the
        // current file.
        map.put("imageHash", Md5Utils.getFileMD5(authentication));
        // Each call adds a new observer bound to this fragment's lifecycle.
        requestViewModel.authenticationVehicleAuto(map, authentication).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("申诉成功，请等待后台验证完成!");
                    // Posts event 266 to the bus for other subscribers.
                    BusFactory.getBus().post(new EventCenter(266));
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    BaseResponse baseResponse = (BaseResponse) objectBaseDto.getData();
                    // Code 0 shows the server message. Code 1 asks the key manager to renew, and
                    // its success resubmits through onUpdateKeySuccess. Code 2 shows the re-login
                    // dialog. Other codes, and statuses other than "0" and "-1", are ignored.
                    switch (baseResponse.getErrorcode()) {
                        case 0:
                            hideWaitDialog();
                            getUiDelegate().toastShort(baseResponse.getDescription());
                            break;
                        case 1:
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            showReLoginDialog(baseResponse.getDescription());
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model from the activity's Application, so getActivity() must
        // be non-null when this runs.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onDestroy() {
        // keyManager is null when initData returned early for missing arguments, so it is only
        // unregistered if it was set.
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateKeyFail(String message, int errorCode) {
        // Codes 0, 2 and 3 close the wait dialog and then show a toast, the re-login dialog or the
        // update dialog. Code 1 and unknown codes do nothing.
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Resubmits the stored file after the key is renewed. With no file chosen, there is
        // nothing to send.
        if (file != null) {
            authenticationVehicleAuto(file);
        }

    }


}
