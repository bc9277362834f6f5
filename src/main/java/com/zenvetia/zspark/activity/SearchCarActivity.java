/*
 * Lets the user pick or type a vehicle plate and a vehicle-type code, then hands both back to the
 * calling screen through setResult and finishes. initData first reads the bound vehicles from the
 * local database, and if that returns null it fetches them through RequestViewModel, rewrites the
 * database and builds the dropdown in initContentLayout. Touches on the plate field hold back the
 * system keyboard and open VehiclePlateKeyboard, whose callbacks write hphm and switch the search
 * button on or off. Choosing a dropdown entry or a radio button updates mCarType and rechecks the
 * plate length in judgeCarHphmCanUse. Click checks hphm against the type's required length and the
 * PLATE_ALLZM pattern before returning.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.carsearchEditView.BaseEditSpinnerAdapter;
import com.zenvetia.zspark.widget.carsearchEditView.EditSpinner;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.TipReminderDialog;
import com.zenvetia.zspark.widget.platekeyboard.OnKeyActionListener;
import com.zenvetia.zspark.widget.platekeyboard.VehiclePlateKeyboard;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields annotated with BindView are filled by SearchCarActivity_ViewBinding from the
 * layout, and its unbind sets them back to null.
 */
public class SearchCarActivity extends BaseActivity1 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editSpinner1)
    EditSpinner editSpinner1;
    @BindView(R.id.rb_small)
    RadioButton rbSmall;
    @BindView(R.id.rb_big)
    RadioButton rbBig;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.autorl_carNum)
    AutoRelativeLayout autorlCarNum;
    @BindView(R.id.autoll_InputCarNum)
    AutoLinearLayout autollInputCarNum;
    @BindView(R.id.btn_CheckInputSearch)
    Button btnCheckInputSearch;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.customkeyboard)
    AutoFrameLayout customkeyboard;
    @BindView(R.id.activity_main)
    AutoLinearLayout activityMain;
    /**
     * Current type code, starting at "02", which the dropdown handler pairs with rbSmall. It is
     * replaced by a chosen vehicle's getHpzl value or by the checked radio button's tag.
     */
    private String mCarType = "02";//车辆类型
    private RequestViewModel requestViewModel;
    /**
     * Plate text set by a dropdown choice or a keyboard callback. It stays empty until then, and
     * it is the value Click checks and returns.
     */
    private String hphm = "";
    /**
     * initData replaces this with the database result, which may be null, so initContentLayout
     * checks for null before reading it.
     */
    private List<VehicleInfo> vehicleInfoList = new ArrayList<>();
    private TipReminderDialog tipReminderDialog1;
    /**
     * A new instance is made on each showVechiclePlateKeyboard call. It stays null until the field
     * is first touched.
     */
    private VehiclePlateKeyboard keyboard;
    EditText editText;
    public static final int CHOOSECARTYPEAREA = 700;
    /**
     * Result code that Click passes to setResult, together with the hphm and mCarType extras.
     */
    public static final int CHOOSECARTYPEAREARESULT = 1700;

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // A null result means nothing is cached, which triggers a network fetch. A non-null but
        // empty list skips the fetch and shows an empty dropdown.
        vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(this);
        if (vehicleInfoList == null) {
            // getVehicleList's observer calls initContentLayout once a successful response
            // arrives.
            showWaitDialog("获取已绑定车辆中。。。");
            getVehicleList();
        } else {
            initContentLayout();
        }


    }


    /**
     * Fills the dropdown with the plate of each bound vehicle and wires up selection. It can run
     * again after a fetch, so the tip dialog is created only when it is still null.
     */
    private void initContentLayout() {
        if (tipReminderDialog1 == null) {
            tipReminderDialog1 = new TipReminderDialog(this, "您的车牌输入有误,请检查后重新输入", 1);
        }

        // The button starts disabled and is enabled only once a plate of the length the type needs
        // is entered or chosen.
        btnCheckInputSearch.setEnabled(false);
        List<String> items = new ArrayList<>();
        if (vehicleInfoList != null) {
            for (int count = 0; count < vehicleInfoList.size(); count++) {
                items.add(vehicleInfoList.get(count).getHphm());
            }
        }
        editSpinner1.setItemData(items);
        editSpinner1.setMaxLine(3);
        editSpinner1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("EditSpinner", "item " + position + " click");
                // The clicked text is read from the adapter and matched by plate against
                // vehicleInfoList, so the position is never used as a list index. The first
                // vehicle with an equal plate wins.
                String itemstring = ((BaseEditSpinnerAdapter) parent.getAdapter()).getItemString(position);
                int index = -1;
                for (int i = 0; i < vehicleInfoList.size(); i++) {
                    if (vehicleInfoList.get(i).getHphm().equals(itemstring)) {
                        index = i;
                        break;
                    }
                }
                // -1 means no bound vehicle has this plate. A toast reports it and no state
                // changes.
                if (index == -1) {
                    getUiDelegate().toastShort("车牌选择异常");
                    return;
                }

                // Codes map to buttons as follows: "01" checks rbBig, "02" checks rbSmall, and
                // "51" or "52" checks rbNew. Any other code leaves the buttons as they are.
                // Checking a button inside the RadioGroup also fires the listener set in
                // setListener, which re-reads mCarType from that button's tag.
                mCarType = vehicleInfoList.get(index).getHpzl();
                hphm = vehicleInfoList.get(index).getHphm();
                if (mCarType.equals("01")) {
                    rbNew.setChecked(false);
                    rbSmall.setChecked(false);
                    rbBig.setChecked(true);
                } else if (mCarType.equals("02")) {
                    rbNew.setChecked(false);
                    rbSmall.setChecked(true);
                    rbBig.setChecked(false);
                } else if (mCarType.equals("51") || mCarType.equals("52")) {
                    rbNew.setChecked(true);
                    rbSmall.setChecked(false);
                    rbBig.setChecked(false);
                }
                // Closes an open plate-keyboard popup, so the dropdown choice is not overwritten
                // by typing already in progress.
                if (keyboard != null && keyboard.getmPopupWindow() != null && keyboard.getmPopupWindow().isShowing()) {
                    keyboard.dismiss();
                }
                // Enables the search button only if the field's current text has the length this
                // type needs.
                judgeCarHphmCanUse();
            }
        });


    }

    /**
     * Uses the toolbar as the action bar with an up arrow. The action bar title is left blank and
     * the heading goes into the title view.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("筛选车辆");
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the application as its context. The unchecked
        // cast to T holds only because the requested class is RequestViewModel. getVehicleList
        // reads requestViewModel, so that call needs this to have run first.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RequestViewModel(getApplication());
                    }
                });
        return requestViewModel;
    }


    /**
     * 获取已绑定车辆信息
     */
    private void getVehicleList() {
        // The request identifies the user by mobile number and the shared Global.clientId.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Status "0" is handled as success and "1" as failure. Any other status does
                // nothing here.
                if (baseDto.getStatusCode().equals("0")) {
                    VehicleListResponse vehicleListResponse = (VehicleListResponse) baseDto.getData();
                    if (vehicleListResponse != null) {
                        //先清空数据
                        if (XdParkDbHelper.Vechicle.getVehicleInfoCount(SearchCarActivity.this).intValue() > 0) {
                            XdParkDbHelper.clearVechicleData(SearchCarActivity.this);
                        }
                        if (vehicleInfoList == null) {
                            vehicleInfoList = new ArrayList<>();
                        }
                        vehicleInfoList.clear();
                        // When the total is zero, the table is cleared and the list stays empty,
                        // so the dropdown shows no plates.
                        if (vehicleListResponse.getTotalcount() > 0) {
                            vehicleInfoList.addAll(vehicleListResponse.getList());
                            XdParkDbHelper.Vechicle.addVehicleInfoList(SearchCarActivity.this, vehicleListResponse.getList());
                        } else {
                            XdParkDbHelper.clearVechicleData(SearchCarActivity.this);
                        }
                        initContentLayout();
                    } else {
                        // A success status that carries no data is shown as the failure dialog.
                        getVehicleListFailed();
                    }
                    initContentLayout();
                } else if (baseDto.getStatusCode().equals("1")) {
                    getVehicleListFailed();
                }
            }
        });
    }


    /**
     * The dialog's button finishes the activity without setting a result here.
     */
    public void getVehicleListFailed() {
        DialogHelp.getMessageOkDialog(this, "提示", "获取绑定车辆失败", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }


    @Override
    public void setListener() {
        super.setListener();

        // The touch handler below replaces system-keyboard input with the plate keyboard.
        editText = editSpinner1.getEditText();
        if (editText != null) {

            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch counts as hitting the clear icon when x lies between width minus
                    // total right padding and width minus plain right padding, which is the right
                    // drawable's band. For example, width 600, total right padding 80 and right
                    // padding 20 give 520 to 580.
                    boolean consume = false;
                    // 点击右侧清除图标区域
                    if ((int) event.getX() > editText.getWidth()
                            - editText.getTotalPaddingRight()
                            && (int) event.getX() < editText.getWidth()
                            - editText.getPaddingRight()) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // The text is cleared before the keyboard opens because
                                // showVechiclePlateKeyboard falls back to the type's template only
                                // when the field is empty.
                                editSpinner1.setText("");
                                hideSoftInputMethod(editText);
                                showVechiclePlateKeyboard();
                                event.setAction(MotionEvent.ACTION_CANCEL);
                                break;

                            default:
                                break;
                        }
                        consume = true; // 如果你只处理清除图标的点击事件,这个地方应该设置为true;
                    } else {
                        // Everywhere else on the field, every touch is consumed, so the EditText's
                        // own touch handling never runs. The plate keyboard opens on ACTION_DOWN.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                hideSoftInputMethod(editText);
                                showVechiclePlateKeyboard();
                                consume = true;
                                break;
                            case MotionEvent.ACTION_UP:
                                consume = true;
                                break;
                            default:
                                consume = true;
                                break;
                        }
                    }
                    return consume; // 默认会继续传递事件,consume为true意味着自己处理事件,不继续传递
                }
            });
        }

        // Each radio button needs its type code as a String tag, because mCarType is read from it
        // and later compared with equals.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(id);
                mCarType = (String) radioButton.getTag();
                judgeCarHphmCanUse();
            }
        });
    }


    /**
     * The keyboard is rebuilt on each call with the current mCarType, so a type change takes
     * effect the next time it opens.
     */
    private void showVechiclePlateKeyboard() {
        keyboard = new VehiclePlateKeyboard(this, mCarType, new OnKeyActionListener() {
            @Override
            public void onFinish(String plateNumber) {

                // onFinish enables the button only at full length: 8 characters for "51" or "52",
                // and 7 for "01" or "02". It never disables the button; onProcess does that while
                // typing.
                editSpinner1.setText(plateNumber);
                editSpinner1.getEditText().setSelection(editSpinner1.getEditText().getText().length());
                hphm = plateNumber;

                if (mCarType.equals("51") || mCarType.equals("52")) {
                    if (hphm.length() == 8) {
                        btnCheckInputSearch.setEnabled(true);
                    }
                }
                if (mCarType.equals("01") || mCarType.equals("02")) {
                    if (hphm.length() == 7) {
                        btnCheckInputSearch.setEnabled(true);
                    }
                }
            }

            @Override
            public void onProcess(String plateNumber) {
                // Placeholder dashes are removed, so a partly typed "浙L1----" is stored and shown
                // as "浙L1", and the button stays disabled.
                plateNumber = plateNumber.replace("-", "").trim();
                editSpinner1.setText(plateNumber);
                editSpinner1.getEditText().setSelection(editSpinner1.getEditText().getText().length());
                hphm = plateNumber;
                btnCheckInputSearch.setEnabled(false);
            }
        });
        keyboard.setDefaultShow();
        // If the field has text, it is reused in upper case. Otherwise a template is chosen by
        // type: 8 characters for "51" or "52", dedicated ones for "14" and "32", and 7 characters
        // for everything else.
        String plateNumber = editSpinner1.getText().trim().toUpperCase();
        if (TextUtils.isEmpty(plateNumber)) {
            if (mCarType.equals("51") || mCarType.equals("52")) {
                keyboard.setDefaultPlateNumber("浙L------");
            } else {
                if (mCarType.equals("14")) {
                    keyboard.setDefaultPlateNumber("浙01-----");
                } else if (mCarType.equals("32")) {
                    keyboard.setDefaultPlateNumber("NB-----");
                } else {
                    keyboard.setDefaultPlateNumber("浙L-----");
                }
            }
        } else {
            keyboard.setDefaultPlateNumber(plateNumber);
        }
        keyboard.show(getWindow().getDecorView().getRootView());
    }


    /**
     * Stops the system keyboard both for the whole window and for this field, so only the plate
     * keyboard appears.
     */
    public void hideSoftInputMethod(TextView ed) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        // The setter that stops focus from showing the keyboard is found by reflection under its
        // name for the running API level. It is setShowSoftInputOnFocus from 16 and
        // setSoftInputShownOnFocus on 14 and 15. Below 14, the field's input type is set to
        // TYPE_NULL instead.
        if (Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }


        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reports android.R.id.home, which closes the screen without setting a
        // result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_CheckInputSearch)
    public void Click() {
        if (mCarType.equals("51") || mCarType.equals("52")) {

            if (hphm.length() >= 8) { //新能源正常
            } else {
                getUiDelegate().toastShort("请输入完整车牌");
                return;
            }
        }

        if (mCarType.equals("01") || mCarType.equals("02")) {
            if (hphm.length() >= 7) { //小型车，大型车正常
            } else {
                getUiDelegate().toastShort("请输入完整车牌");
                return;
            }
        }

        // A plate matching PLATE_ALLZM shows the wrong-plate tip (unless it is already showing)
        // and keeps the screen open. Both dialog choices do nothing.
        if (StringUtils.PLATE_ALLZM.matcher(hphm).find()) {
            if (tipReminderDialog1 != null && !tipReminderDialog1.isShowing()) {
                tipReminderDialog1.initLayoutSize(this, 0.8f);
                tipReminderDialog1.setCommonListener(new CommonDialog.CommonListener() {
                    @Override
                    public void Agree() {
                    }

                    @Override
                    public void DisAgree() {

                    }
                });
                tipReminderDialog1.show();
            }
            return;
        }


        Log.i("当前车牌:" + hphm, "当前车类型:" + mCarType);
        Intent intent = new Intent();
        intent.putExtra("hphm", hphm);
        intent.putExtra("mCarType", mCarType);
        // The caller receives hphm and mCarType as String extras under result code 1700.
        setResult(CHOOSECARTYPEAREARESULT, intent);
        finish();


    }

    /**
     * Reads the field's text, not hphm. It enables the button only at exactly 8 characters for
     * "51" or "52" and 7 for "01" or "02", and other codes leave the button unchanged. For
     * example, "浙L12345" has 7 characters, so it enables the button under "02" and disables it
     * under "51".
     */
    public void judgeCarHphmCanUse() {
        if (mCarType.equals("51") || mCarType.equals("52")) {
            if (editSpinner1.getEditText().getText().toString().length() == 8) {
                btnCheckInputSearch.setEnabled(true);
            } else {
                btnCheckInputSearch.setEnabled(false);
            }
        }

        if (mCarType.equals("01") || mCarType.equals("02")) {
            if (editSpinner1.getEditText().getText().toString().length() == 7) {
                btnCheckInputSearch.setEnabled(true);
            } else {
                btnCheckInputSearch.setEnabled(false);
            }

        }
    }
}
