/*
 * initData limits the ZXing reader to QR codes in utf-8, starts a background decode thread, waits
 * for the preview surface and wires up the buttons. The camera runs only while the surface exists
 * and the scan panel is showing. requestFrame takes one preview frame, decodes it on the decode
 * thread and posts the outcome to the main thread, which either handles the text or asks for the
 * next frame after 200ms. A scanned code, a picked photo and a typed number all end in
 * onScanResult, which returns the number to the caller and queries the connector. Status "0"
 * routes by connector status, "-1" starts a key check whose success queries again, and any other
 * status resumes scanning.
 */
package com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.ChargeSettingActivity;
import com.zenvetia.zspark.activity.ChargingActivity;
import com.zenvetia.zspark.activity.TipErrorActivity;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫码充电：扫充电桩二维码、从相册识别或手动输入终端编号，然后查询充电桩，
 * 去充电设置或充电中页面(它们结束时关闭本页)。结果也以 "result" 返回给调用者。
 */
public class CaptureActivity extends BaseActivity1 implements SurfaceHolder.Callback, KeyManager.UpdateKeyListener {
    @BindView(R.id.capture_preview)
    SurfaceView scanPreview;
    @BindView(R.id.iv_left_back_copy)
    ImageView ivLeftBackCopy;
    @BindView(R.id.ll_left_back_copy)
    LinearLayout llLeftBackCopy;
    @BindView(R.id.capture_mask_top_copy)
    LinearLayout captureMaskTopCopy;
    @BindView(R.id.et_zdnumber_copy)
    EditText etZdNumber;
    @BindView(R.id.capture_mask_middle_copy)
    ImageView captureMaskMiddleCopy;
    @BindView(R.id.bt_sumbit_copy)
    Button btSumbit;
    @BindView(R.id.rl_input_zdbh_copy)
    RelativeLayout rlInputZdbh;
    @BindView(R.id.capture_mask_bottom_copy)
    ImageView captureMaskBottomCopy;
    @BindView(R.id.capture_mask_left_copy)
    ImageView captureMaskLeftCopy;
    @BindView(R.id.capture_mask_right_copy)
    ImageView captureMaskRightCopy;
    @BindView(R.id.capture_container_copy)
    RelativeLayout captureContainerCopy;
    @BindView(R.id.input_saoma)
    ToggleButton btnInputSaoMa;
    @BindView(R.id.capture_flashlight_copy)
    ToggleButton captureFlashlightCopy;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.capture_mask_top)
    LinearLayout captureMaskTop;
    @BindView(R.id.capture_scan_line)
    ImageView scanLine;
    @BindView(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    @BindView(R.id.capture_mask_bottom)
    ImageView captureMaskBottom;
    @BindView(R.id.capture_mask_left)
    ImageView captureMaskLeft;
    @BindView(R.id.capture_mask_right)
    ImageView captureMaskRight;
    @BindView(R.id.tv_saoma_info)
    TextView tvSaomaInfo;
    @BindView(R.id.capture_container)
    RelativeLayout scanContainer;
    /**
     * inputParent and scanParent are the two panels that showInput swaps between: typing a number,
     * or scanning.
     */
    @BindView(R.id.input_parent)
    RelativeLayout inputParent;
    @BindView(R.id.input_zdbh)
    ToggleButton btnInputZdbh;
    @BindView(R.id.capture_flashlight)
    ToggleButton captureFlashlight;
    @BindView(R.id.capture_scan_photo)
    Button captureScanPhoto;
    @BindView(R.id.scan_parent)
    RelativeLayout scanParent;

    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 3001;

    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private String phoneNumber;
    private String connectorsn;
    private Camera camera;
    /**
     * True from surfaceCreated to surfaceDestroyed. startScan needs it, because the camera preview
     * needs a live surface.
     */
    private boolean surfaceReady;
    /**
     * Frames are decoded off the main thread; a result comes back through mainHandler.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Carries decode outcomes and delayed frame requests. stopScan clears everything pending on
     * it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader, given its hints once in initData and reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * True while the preview runs. The main thread checks it before acting on a decode outcome, so
     * an outcome that arrives after stopScan is dropped.
     */
    private boolean scanning;

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory builds the view model from the Application.
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // Hints limit decoding to QR codes and read their text as utf-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
        // Started here and quit in onDestroy. Frames are decoded on this thread's looper.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Scanning cannot start until surfaceCreated sets surfaceReady.
        scanPreview.getHolder().addCallback(this);

        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        llLeftBack.setOnClickListener(back);
        llLeftBackCopy.setOnClickListener(back);
        btnInputZdbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(true);
            }
        });
        btnInputSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(false);
            }
        });
        // Both flashlight toggles share one listener, and the torch changes only while a camera is
        // open.
        CompoundButton.OnCheckedChangeListener light = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTorch(isChecked);
            }
        };
        captureFlashlight.setOnCheckedChangeListener(light);
        captureFlashlightCopy.setOnCheckedChangeListener(light);
        captureScanPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker; the chosen image comes back in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        btSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank entry only shows a toast. Otherwise the trimmed number goes down the
                // same path as a scanned code.
                String number = etZdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    getUiDelegate().toastShort("请输入充电桩终端编号");
                    return;
                }
                closeKeyboard();
                onScanResult(number);
            }
        });
        // Starts in scan mode. Before the surface exists, startScan returns at once, and
        // surfaceCreated starts the camera later.
        showInput(false);
    }

    private void showInput(boolean input) {
        inputParent.setVisibility(input ? View.VISIBLE : View.GONE);
        scanParent.setVisibility(input ? View.GONE : View.VISIBLE);
        // Showing the input panel frees the camera, and showing the scan panel starts it again.
        if (input) {
            stopScan();
        } else {
            startScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts again on resume only if the scan panel is the one showing.
        if (scanParent != null && scanParent.getVisibility() == View.VISIBLE) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera before the activity pauses.
        stopScan();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The surface can appear after onResume, so scanning may first start here.
        if (scanParent.getVisibility() == View.VISIBLE) {
            startScan();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopScan();
    }

    private void startScan() {
        // With no surface, or with scanning already running, nothing happens. This keeps onResume
        // and surfaceCreated from opening the camera twice.
        if (!surfaceReady || scanning) {
            return;
        }
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            // Turns the preview 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(scanPreview.getHolder());
            camera.startPreview();
            // Set before requestFrame, which does nothing while scanning is false.
            scanning = true;
            requestFrame();
        } catch (Exception e) {
            // Any failure frees the camera and switches to manual input. showInput(true) also
            // calls stopScan.
            e.printStackTrace();
            releaseCamera();
            getUiDelegate().toastShort("无法打开相机，请手动输入终端编号");
            showInput(true);
        }
    }

    private void stopScan() {
        scanning = false;
        // Removes the pending frame retries and decode-outcome posts.
        mainHandler.removeCallbacksAndMessages(null);
        releaseCamera();
        // releaseCamera runs first, so the setChecked calls reach setTorch with a null camera, and
        // setTorch returns without touching it.
        if (captureFlashlight != null) {
            captureFlashlight.setChecked(false);
            captureFlashlightCopy.setChecked(false);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // The one-shot callback is cleared before the preview stops. An error from either
                // call is logged, and release still runs.
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The torch is switched through the camera's flash mode, and a failure is only logged.
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one frame at a time. The next request comes only after this frame's outcome is back
     * on the main thread, so at most one frame is being decoded.
     */
    private void requestFrame() {
        if (!scanning || camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                // A frame without data, or without a camera, is retried after 300ms.
                if (data == null || cam == null) {
                    mainHandler.postDelayed(frameRunnable, 300);
                    return;
                }
                // The preview size is read here and captured for the decode thread.
                final Camera.Size size = cam.getParameters().getPreviewSize();
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Decodes the whole frame as luminance from its first width × height
                        // bytes, without cropping or mirroring.
                        final String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                                0, 0, size.width, size.height, false));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The main thread drops the outcome if scanning stopped while it
                                // was being decoded.
                                if (!scanning) {
                                    return;
                                }
                                if (text != null) {
                                    // Stops first, so that no further frames are asked for, and
                                    // then handles the text.
                                    stopScan();
                                    onScanResult(text);
                                } else {
                                    mainHandler.postDelayed(frameRunnable, 200);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            requestFrame();
        }
    };

    private String decode(LuminanceSource source) {
        try {
            // Uses the hints given in initData. Any exception, including finding no code, gives
            // null, and reset in finally clears the reader for the next decode.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick, and a result without a URI.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            Uri uri = data.getData();
            InputStream in = getContentResolver().openInputStream(uri);
            // Read or decode errors are logged and leave bitmap null. That case falls through to
            // the "no QR code" toast.
            bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String text = null;
        if (bitmap != null) {
            // Copies the whole image as ARGB ints, one for each pixel (width × height), for the
            // luminance source.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        }
        if (text == null) {
            getUiDelegate().toastShort("未识别到二维码");
        } else {
            stopScan();
            onScanResult(text);
        }
    }

    private void onScanResult(String text) {
        // The trimmed number is kept here for the query and for the retry in onUpdateKeySuccess.
        connectorsn = text.trim();
        Intent result = new Intent();
        result.putExtra("result", connectorsn);
        // The result is set before the query, so the caller gets the number even when this
        // activity closes after navigating away.
        setResult(RESULT_OK, result);
        getConnectorInfoBySn();
    }

    private void getConnectorInfoBySn() {
        showWaitDialog("正在查询充电桩...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("connectorsn", connectorsn);
        // Each call adds a new observer tied to this activity's lifecycle.
        requestViewModel.getConnectorInfoBySn(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // "0" routes by connector status. "-1" starts a key check through keyManager,
                // whose listener is this activity, so onUpdateKeySuccess sends the query again.
                // Any other code hides the dialog and resumes scanning.
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    dealStartActivity((GetConnectorInfoBySnResponse) baseDto.getData());
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                        }
                    });
                } else {
                    hideWaitDialog();
                    resumeScan();
                }
            }
        });
    }

    private void dealStartActivity(GetConnectorInfoBySnResponse response) {
        // A connector in use by another phone number goes to the error page.
        if (!TextUtils.isEmpty(response.getMobilenum()) && !response.getMobilenum().equals(phoneNumber)) {
            startJxActivity(TipErrorActivity.class, new Intent());
            finish();
            return;
        }
        // Statuses 0 and 255 show a tip and let scanning resume. Status 3 opens ChargingActivity
        // with the number under "connectorid". Any other status opens ChargeSettingActivity with
        // the number under "connectorsn".
        switch (response.getStatus()) {
            case 0://offline
                showTip("当前设备离网，您无法进行充电!");
                break;
            case 255://故障
                showTip("当前设备故障，您无法进行充电!");
                break;
            case 3: {
                Intent intent = new Intent();
                intent.putExtra("chargDate", response);
                intent.putExtra("connectorid", connectorsn);
                intent.putExtra("uuid", response.getUuid());
                startJxActivity(ChargingActivity.class, intent);
            }
            break;
            default: {
                Intent intent = new Intent();
                intent.putExtra("chargDate", response);
                intent.putExtra("connectorsn", connectorsn);
                intent.putExtra("uuid", response.getUuid());
                startJxActivity(ChargeSettingActivity.class, intent);
            }
            break;
        }
    }

    private void showTip(String msg) {
        DialogHelp.getMessageOkDialog(this, "提示", msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK resumes scanning, but only if the scan panel is showing.
                resumeScan();
            }
        }).show();
    }

    private void resumeScan() {
        if (scanParent.getVisibility() == View.VISIBLE) {
            startScan();
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Queries again only if a number has already been taken in.
        if (connectorsn != null) {
            getConnectorInfoBySn();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Codes 0, 2 and 3 hide the wait dialog and then show a toast, the re-login dialog or the
        // update dialog. Any other code does nothing here.
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the camera and clears pending posts before quitting the decode thread, which drops
        // any decodes still queued on it.
        stopScan();
        if (decodeThread != null) {
            decodeThread.quit();
        }
        super.onDestroy();
    }
}
