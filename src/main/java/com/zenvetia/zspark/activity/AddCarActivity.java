/*
 * Drives a screen where the user types a vehicle plate cell by cell on an in-app keyboard and then
 * either binds it to their account or, when opened with a "from" extra, returns the plate, type
 * and chosen district to the caller. Key presses go from keyboardView's listener into the selected
 * cell; nextNumber or nextNumber2 then moves the selection and calls SubmitButtonUnable, which
 * enables the bind button from plate length, addfrom and Global.needPin. The bind path validates
 * the plate, can send a verification code, asks for confirmation and then calls bindVehicle
 * through requestViewModel. Requests answered with status "-1" go through pleaseCheckKey, and
 * after a key refresh onUpdateKeySuccess repeats the request recorded in type. mNumbersTextView,
 * mSelectedTextView and mCarType are shared by all these paths, and initInputPlate must set them
 * up before any key or click handling runs.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.AlipayTcZsResponse;
import com.zenvetia.zspark.model.AlipayTczsBean;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.BindVehicleResponse;
import com.zenvetia.zspark.model.CcbUrlResponse;
import com.zenvetia.zspark.model.IndexListResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.view.WebViewBottomSheet;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.TipReminderDialog;
import com.zenvetia.zspark.widget.platekeyboard.OnKeyboardActionHandler;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements KeyManager.UpdateKeyListener so that onUpdateKeySuccess and onUpdateKeyFail receive
 * the outcome of keyManager.locAndKey(), which the key-check callbacks below start.
 */
public class AddCarActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    /**
     * Public request and result codes. onBtnAdd finishes with CHOOSECARTYPEAREARESULT, so a caller
     * can tell this screen's result from others.
     */
    public static final int CHOOSECARTYPEAREA = 700;
    public static final int CHOOSECARTYPEAREARESULT = 1700;
    /**
     * Three reused dialogs, built once in initContentLayout. Dialog 1 shows plate-input errors,
     * and setString changes its text before several of its shows. Dialog 2 asks for bind
     * confirmation. Dialog 3 points non-浙L plates to the other binding page.
     */
    private TipReminderDialog tipReminderDialog1;
    private TipReminderDialog tipReminderDialog2;
    private TipReminderDialog tipReminderDialog3;
    /**
     * Sixty-second countdown that locks the send-code control after a code is sent. It is created
     * in initContentLayout and cancelled in onDestroy.
     */
    private TimeCount mTimeCount;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.tv_send_verify)
    TextView tvSendVerify;
    /**
     * Code row. Its visibility follows Global.needPin once the index request answers, and it is
     * hidden at start when addfrom is not 1.
     */
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.ll_ChooseArea)
    LinearLayout llChooseArea;
    /**
     * Row that opens the other binding page. It is hidden when addfrom is not 1 and shown after
     * the index request answers.
     */
    @BindView(R.id.ll_Jump2UnZB)
    LinearLayout llJump2UnZB;
    @BindView(R.id.rb_big)
    RadioButton rbBig;
    @BindView(R.id.rb_small)
    RadioButton rbSmall;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    /**
     * Mobile number from getUserMobile, sent as mobilenum with the code, index and bind requests.
     */
    private String phoneNumber;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.customkeyboard)
    FrameLayout customkeyboard;
    private boolean TEST_MODE = false;//测试模式,无视是否完整输入，直接激活确定按钮
    /**
     * Characters for key codes above 500. Code 500 + n selects index n, so onKey never produces
     * index 0.
     */
    public static final String EXTRA_CHINESE = "@港澳警学挂";
    /**
     * Province characters for key codes 401–499. Code 400 + n picks index n, so 401 gives 京, and
     * index 0 lies outside the accepted range. The last character, 武, is written into a cell as
     * WJ_PREFIX.
     */
    private static final String PROVINCE_CHINESE = "@京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新武";
    /**
     * Two-letter text put into a cell in place of 武. Because that cell then holds two characters,
     * a full plate that starts with it is one character longer than the cell count.
     */
    public static final String WJ_PREFIX = "WJ";
    /**
     * Number of plate cells in use, 7 or 8. initInputPlate keeps it in step with mNumbersTextView,
     * and setmDefaultPlateNumber reads it.
     */
    private int NUMBER_LENGTH = 7;
    @BindView(R.id.keyboard_number_0)
    TextView keyboardNumber0;
    @BindView(R.id.keyboard_line_0)
    ImageView keyboardLine0;
    @BindView(R.id.keyboard_number_1)
    TextView keyboardNumber1;
    @BindView(R.id.keyboard_line_1)
    ImageView keyboardLine1;
    @BindView(R.id.keyboard_number_2)
    TextView keyboardNumber2;
    @BindView(R.id.keyboard_line_2)
    ImageView keyboardLine2;
    @BindView(R.id.keyboard_number_3)
    TextView keyboardNumber3;
    @BindView(R.id.keyboard_line_3)
    ImageView keyboardLine3;
    @BindView(R.id.keyboard_number_4)
    TextView keyboardNumber4;
    @BindView(R.id.keyboard_line_4)
    ImageView keyboardLine4;
    @BindView(R.id.keyboard_number_5)
    TextView keyboardNumber5;
    @BindView(R.id.keyboard_line_5)
    ImageView keyboardLine5;
    @BindView(R.id.keyboard_number_6)
    TextView keyboardNumber6;
    @BindView(R.id.keyboard_line_6)
    ImageView keyboardLine6;
    @BindView(R.id.keyboard_number_7)
    TextView keyboardNumber7;
    /**
     * Cells that currently form the plate, rebuilt by initInputPlate: 8 entries for types "51" and
     * "52", 7 for every other type. Every input, validation and button rule reads the plate
     * through this array.
     */
    private TextView[] mNumbersTextView;
    /**
     * Keyboard layouts, loaded once. The cell click listener switches keyboardView among them
     * according to the tapped cell and the plate's prefix.
     */
    private Keyboard mProvinceKeyboard_1;
    private Keyboard mProvinceKeyboard_0;
    private Keyboard mNumberKeyboard;
    private Keyboard mNumberExtraKeyboard;
    private Keyboard mCityCodeKeyboard;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_BindCarCheck)
    Button btnBindCarCheck;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_submite)
    Button btnSubmite;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.title)
    TextView tbtitle;


    /**
     * Prefix written into the first cells: "浙L" when addfrom is 1, "浙" otherwise, and "浙L" again
     * after Reset.
     */
    private String mDefaultPlateNumber;
    /**
     * XML resource id of the layout last set on keyboardView. It starts at 0, so the first cell
     * click always installs a layout; later clicks skip setKeyboard when that layout is already
     * showing.
     */
    private int mShowingKeyboard = 0;
    /**
     * Plate type code, sent as hpzl and set from the checked radio button's tag. The default "02"
     * makes the first initInputPlate call build the seven-cell layout.
     */
    private String mCarType = "02";
    /**
     * Plate text copied from the cells when send-code, bind or submit starts. Later requests and
     * dialogs read this copy, not the live cells.
     */
    private String hphm = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //所属区域选择
    private String area = "";
    /**
     * User profile from getUserInfo. Its is_bind_black value decides which page the jump row
     * opens.
     */
    private UserBean userBean;
    /**
     * Parallel lists for the district rows, filled by initArea. Index i in autoLinearLayouts and
     * in textViewLayouts gives the row id and label id of the same district. linearlayoutList
     * holds the bound row views that Reset clears. All three stay empty when from is -1.
     */
    private ArrayList<Integer> textViewLayouts;
    private ArrayList<Integer> autoLinearLayouts;
    private ArrayList<AutoLinearLayout> linearlayoutList;
    //=================================================
    @BindView(R.id.ll_recharge_1)
    AutoLinearLayout llrecharge_1;
    @BindView(R.id.ll_recharge_2)
    AutoLinearLayout llrecharge_2;
    @BindView(R.id.ll_recharge_3)
    AutoLinearLayout llrecharge_3;
    @BindView(R.id.ll_recharge_4)
    AutoLinearLayout llrecharge_4;
    @BindView(R.id.ll_recharge_5)
    AutoLinearLayout llrecharge_5;
    @BindView(R.id.ll_recharge_6)
    AutoLinearLayout llrecharge_6;
    @BindView(R.id.ll_recharge_7)
    AutoLinearLayout llrecharge_7;
    @BindView(R.id.ll_recharge_8)
    AutoLinearLayout llrecharge_8;
    @BindView(R.id.ll_recharge_9)
    AutoLinearLayout llrecharge_9;
    @BindView(R.id.ll_recharge_10)
    AutoLinearLayout llrecharge_10;
    @BindView(R.id.ll_recharge_11)
    AutoLinearLayout llrecharge_11;

    @BindView(R.id.tv_recharge_bl_1)
    TextView tv_recharge_bl_1;
    @BindView(R.id.tv_recharge_fh_2)
    TextView tv_recharge_fh_2;
    @BindView(R.id.tv_recharge_dbxc_3)
    TextView tv_recharge_dbxc_3;
    @BindView(R.id.tv_recharge_bl_4)
    TextView tv_recharge_bl_4;
    @BindView(R.id.tv_recharge_fh_5)
    TextView tv_recharge_fh_5;
    @BindView(R.id.tv_recharge_dbxc_6)
    TextView tv_recharge_dbxc_6;
    @BindView(R.id.tv_recharge_bl_7)
    TextView tv_recharge_bl_7;
    @BindView(R.id.tv_recharge_fh_8)
    TextView tv_recharge_fh_8;
    @BindView(R.id.tv_recharge_dbxc_9)
    TextView tv_recharge_dbxc_9;
    @BindView(R.id.tv_recharge_bl_10)
    TextView tv_recharge_bl_10;
    @BindView(R.id.tv_recharge_fh_11)
    TextView tv_recharge_fh_11;
    //=====================================================
    private int from = -1;
    /**
     * 1 (the default) is the main binding flow: the plate must start with 浙L and a code may be
     * needed. Any other value, such as the 2 sent by the jump row, hides the code row and refuses
     * 浙L plates instead.
     */
    private int addfrom = 1;
    /**
     * Cell that receives the next key press. The click listener moves the highlight here by
     * deactivating the previous selection.
     */
    private TextView mSelectedTextView;
    /**
     * Index of the selected cell, written alongside mSelectedTextView by the methods that move the
     * selection.
     */
    private int mSelectedIndex;
    /**
     * Assigned in initViewModel. All server requests except callActivatePaPermitCheck go through
     * it and are observed with this activity as lifecycle owner.
     */
    private RequestViewModel requestViewModel;
    /**
     * Which request to repeat after a key refresh: onUpdateKeySuccess maps 1, 2 and 3 to
     * bindVehicle, getCcbSignUrl and getCarouselList. The start value -1 matches no case.
     */
    private int type = -1;
    /**
     * Application-wide KeyManager. initContentLayout registers this activity as its listener.
     */
    private KeyManager keyManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    /**
     * Reads the launch extras and picks the mode. A from extra other than -1 shows the reset and
     * submit buttons and fills the district lists; otherwise only the bind button shows. addfrom 1
     * requests the index configuration before deciding on the code row, while other values hide
     * the code and jump rows at once. The lists are created first because initArea fills them, and
     * initContentLayout builds the cells and keyboards that the later listeners use.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        textViewLayouts = new ArrayList<>();
        autoLinearLayouts = new ArrayList<>();
        linearlayoutList = new ArrayList<>();

        phoneNumber = getUserMobile();
        userBean = getUserInfo();
        initToolbar();
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", -1);
            addfrom = getIntent().getIntExtra("addfrom", 1);
            // The reset button exists only in picker mode, where area and plate are returned to
            // the caller.
            btnReset.setVisibility(from != -1 ? View.VISIBLE : View.GONE);
            if (from != -1) {
                btnSubmite.setVisibility(View.VISIBLE);
                btnBindCarCheck.setVisibility(View.GONE);
                // District rows are registered only in picker mode, the only mode whose result
                // carries an area.
                initArea();
            } else {
                btnBindCarCheck.setVisibility(View.VISIBLE);
                btnSubmite.setVisibility(View.GONE);
            }

            //来自添加车辆且addfrom 是1,非浙L车 2
            if (addfrom == 1) {
                // getCarouselList's response handler hides this wait dialog.
                showWaitDialog("数据请求中。。。");
                getCarouselList();
            } else {//非浙L车 无需验证码
                // This mode never asks for a code, so the code row and the jump row are hidden
                // without a server call.
                llVerify.setVisibility(View.GONE);
                llJump2UnZB.setVisibility(View.GONE);
                tbtitle.setText("非浙L牌照绑定");
            }
        } else {
            btnBindCarCheck.setVisibility(View.VISIBLE);
            btnSubmite.setVisibility(View.GONE);
        }
        initContentLayout();
        initListener();
    }

    private void initListener() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the keyboard panel; the selected cell keeps its highlight.
                customkeyboard.setVisibility(View.GONE);
            }
        });
        editVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // When no code is needed, the code field plays no part in enabling the button.
                if (!Global.needPin) return;

                // Six or more characters count as a full code. The plate is then checked again, so
                // the button turns on only when both are complete.
                if (editVerificationCode.getText().toString().length() >= 6) {
                    SubmitButtonUnable(getInput(mNumbersTextView).replace("武", WJ_PREFIX));
                } else {
                    if (TEST_MODE) {
                        btnBindCarCheck.setEnabled(true);
                    } else {
                        btnBindCarCheck.setEnabled(false);
                    }
                }
            }
        });


    }

    /**
     * Makes the toolbar the action bar with a home arrow, which onOptionsItemSelected turns into
     * finish(). The action bar title is blanked because tbtitle shows the title.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("添加车辆");

    }

    private void initContentLayout() {
        // 60 000 ms in total with 1 000 ms ticks, so the send-code label counts down in seconds.
        mTimeCount = new TimeCount(60000, 1000);

        if (null == tipReminderDialog2) {
            tipReminderDialog2 = new TipReminderDialog(this,
                    "是否绑定该车牌", 2);
        }
        if (null == tipReminderDialog1) {
            tipReminderDialog1 = new TipReminderDialog(this,
                    "您的车牌输入有误,请检查后重新输入", 1);
        }
        if (null == tipReminderDialog3) {
            tipReminderDialog3 = new TipReminderDialog(this,
                    "非浙L车牌请前往\"非浙L牌照绑定页面\"进行绑定", 1);
        }
        // Registering here sends key refresh results to onUpdateKeySuccess and onUpdateKeyFail.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // In picker mode both buttons start enabled. In bind mode the bind button waits for
        // SubmitButtonUnable to see a complete plate.
        if (from != -1) {
            btnSubmite.setEnabled(true);
            btnBindCarCheck.setEnabled(true);
        } else {
            btnSubmite.setEnabled(false);
            btnBindCarCheck.setEnabled(false);
        }
        ((RadioGroup) radioGroup)
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The checked button's tag, cast to String, becomes the new type code.
                        int radioButtonId = group.getCheckedRadioButtonId();
                        RadioButton rb = (RadioButton) findViewById(radioButtonId);
                        mCarType = (String) rb.getTag();
                        // The cells are rebuilt first, so the button check below measures the
                        // plate against the new cell count.
                        initInputPlate();
                        // For eight-cell types the bind button stays off until the last cell is
                        // typed, when nextNumber2 calls SubmitButtonUnable.
                        if (mCarType.equals("51") || mCarType.equals("52")) {
                            btnBindCarCheck.setEnabled(false);
                        } else {
                            SubmitButtonUnable(getInput(mNumbersTextView).replace("武", WJ_PREFIX));
                        }
                    }

                });

        initInputPlate();

        mProvinceKeyboard_1 = new Keyboard(this, R.xml.keyboard_vehicle_province_1);
        mProvinceKeyboard_0 = new Keyboard(this, R.xml.keyboard_vehicle_province_0);
        mCityCodeKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_code);
        mNumberKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number);
        mNumberExtraKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number_extra);
        // Turns a key press into text for the selected cell, then moves the selection on.
        keyboardView.setOnKeyboardActionListener(new OnKeyboardActionHandler() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                //401-499为省份汉字, 500以上为附加汉字
                if (primaryCode > 400 && primaryCode < 500) {
                    // Worked example: code 405 becomes index 5, 蒙. The char value then replaces
                    // the code, so one text step below serves both tables.
                    primaryCode -= 400;
                    primaryCode = PROVINCE_CHINESE.charAt(primaryCode);

                } else if (primaryCode > 500) {
                    // Same mapping for the extra table: 503 gives index 3, 警. Exactly 500 is in
                    // neither range and passes through as a raw character code.
                    primaryCode -= 500;
                    primaryCode = EXTRA_CHINESE.charAt(primaryCode);
                }
                // Keys outside both ranges are already character codes and are shown as they are.
                String punctuation = Character.toString((char) primaryCode);
                // 武 is stored as WJ_PREFIX, which makes that cell two characters long.
                if (punctuation.equals("武")) {
                    mSelectedTextView.setText(WJ_PREFIX);
                } else {
                    mSelectedTextView.setText(punctuation);
                }

                // Eight-cell types move on with nextNumber2, which also walks to the eighth cell.
                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                    nextNumber2();
                } else {
                    nextNumber();
                }
            }
        });
        // Turns off the pop-up key preview.
        keyboardView.setPreviewEnabled(false);
        // Delete control. With an empty plate it does nothing. Otherwise it resets the button
        // states for the current mode and steps back through backNumber or backNumber2.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getInput(mNumbersTextView).replace("武", WJ_PREFIX).length() > 0) {
                    if (from != -1) {
                        btnSubmite.setEnabled(true);
                        btnBindCarCheck.setEnabled(true);
                    } else {
                        btnSubmite.setEnabled(false);
                        btnBindCarCheck.setEnabled(false);
                    }
                    if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                        backNumber2();
                    } else {
                        backNumber();
                    }
                }
            }
        });
        // Writes the prefix and opens the keyboard on the first cell after it.
        showVechiclePlateKeyboard();
        // The bottom sheet is created here so that showWebViewSheet and onDestroy can use it; it
        // dismisses itself when its page reports closed.
        bottomSheet = new WebViewBottomSheet(this);
        bottomSheet.setMessageListener(new WebViewBottomSheet.OnMessageListener() {
            @Override
            public void onClose(AlipayTczsBean bean) {
                if (bean.getClosed()) {
                    bottomSheet.dismiss();
                }
            }
        });
    }

    /**
     * Fills the three district lists in the same order, so index i refers to one district in each.
     * ClickArea relies on that alignment.
     */
    private void initArea() {
        linearlayoutList.add(llrecharge_1);
        linearlayoutList.add(llrecharge_2);
        linearlayoutList.add(llrecharge_3);
        linearlayoutList.add(llrecharge_4);
        linearlayoutList.add(llrecharge_5);
        linearlayoutList.add(llrecharge_6);
        linearlayoutList.add(llrecharge_7);
        linearlayoutList.add(llrecharge_8);
        linearlayoutList.add(llrecharge_9);
        linearlayoutList.add(llrecharge_10);
        linearlayoutList.add(llrecharge_11);
        autoLinearLayouts.add(R.id.ll_recharge_1);
        autoLinearLayouts.add(R.id.ll_recharge_2);
        autoLinearLayouts.add(R.id.ll_recharge_3);
        autoLinearLayouts.add(R.id.ll_recharge_4);
        autoLinearLayouts.add(R.id.ll_recharge_5);
        autoLinearLayouts.add(R.id.ll_recharge_6);
        autoLinearLayouts.add(R.id.ll_recharge_7);
        autoLinearLayouts.add(R.id.ll_recharge_8);
        autoLinearLayouts.add(R.id.ll_recharge_9);
        autoLinearLayouts.add(R.id.ll_recharge_10);
        autoLinearLayouts.add(R.id.ll_recharge_11);
        textViewLayouts.add(R.id.tv_recharge_bl_1);
        textViewLayouts.add(R.id.tv_recharge_fh_2);
        textViewLayouts.add(R.id.tv_recharge_dbxc_3);
        textViewLayouts.add(R.id.tv_recharge_bl_4);
        textViewLayouts.add(R.id.tv_recharge_fh_5);
        textViewLayouts.add(R.id.tv_recharge_dbxc_6);
        textViewLayouts.add(R.id.tv_recharge_bl_7);
        textViewLayouts.add(R.id.tv_recharge_fh_8);
        textViewLayouts.add(R.id.tv_recharge_dbxc_9);
        textViewLayouts.add(R.id.tv_recharge_bl_10);
        textViewLayouts.add(R.id.tv_recharge_fh_11);

    }

    /**
     * 根据车牌长度和验证码决定绑定按钮是否可用
     */
    public void SubmitButtonUnable(String s) {
        // A plate is complete when its length equals the cell count, or the count plus one when it
        // starts with WJ_PREFIX. With seven cells, "浙L12345" (7 characters) passes, and so does
        // "WJ" followed by six single characters (8).
        if (s.startsWith(WJ_PREFIX)) {
            if (s.length() == mNumbersTextView.length + 1 && !s.equals("")) {
                // With addfrom 1, a needed code must also have at least six characters. Other
                // addfrom values need only the plate.
                if (addfrom == 1) {
                    if (!Global.needPin) {
                        btnBindCarCheck.setEnabled(true);
                    } else {
                        if (editVerificationCode.getText().toString().length() >= 6) {
                            btnBindCarCheck.setEnabled(true);
                        } else {
                            btnBindCarCheck.setEnabled(false);
                        }
                    }
                } else {
                    btnBindCarCheck.setEnabled(true);
                }
            } else {
                btnBindCarCheck.setEnabled(false);
            }
        } else {
            if (s.length() == mNumbersTextView.length && !s.equals("")) {
                if (addfrom == 1) {
                    if (!Global.needPin) {
                        btnBindCarCheck.setEnabled(true);
                    } else {
                        if (editVerificationCode.getText().toString().length() >= 6) {
                            btnBindCarCheck.setEnabled(true);
                        } else {
                            btnBindCarCheck.setEnabled(false);
                        }
                    }
                } else {
                    btnBindCarCheck.setEnabled(true);
                }
            } else {
                btnBindCarCheck.setEnabled(false);
            }
        }
        // TEST_MODE overrides every rule above and leaves the button enabled.
        if (TEST_MODE) {
            btnBindCarCheck.setEnabled(true);
        }
    }

    /**
     * Stores the tapped district's name in area and highlights that row and its label, clearing
     * the others. Tapping the highlighted row again removes its highlight but leaves area as it
     * was. When from is -1 the lists are empty, so only area changes.
     */
    @OnClick({R.id.ll_recharge_1, R.id.ll_recharge_2, R.id.ll_recharge_3,
            R.id.ll_recharge_4, R.id.ll_recharge_5, R.id.ll_recharge_6,
            R.id.ll_recharge_7, R.id.ll_recharge_8, R.id.ll_recharge_9,
            R.id.ll_recharge_10, R.id.ll_recharge_11})
    public void ClickArea(View view) {
        switch (view.getId()) {
            //所属地域选择按钮
            case R.id.ll_recharge_1:
                area = "海曙区";
                break;
            case R.id.ll_recharge_2:
                area = "江北区";
                break;
            case R.id.ll_recharge_3:
                area = "鄞州区";
                break;
            case R.id.ll_recharge_4:
                area = "东部新城";
                break;
            case R.id.ll_recharge_5:
                area = "镇海区";
                break;
            case R.id.ll_recharge_6:
                area = "北仑区";
                break;
            case R.id.ll_recharge_7:
                area = "奉化区";
                break;
            case R.id.ll_recharge_8:
                area = "慈溪市";
                break;
            case R.id.ll_recharge_9:
                area = "余姚市";
                break;
            case R.id.ll_recharge_10:
                area = "宁海县";
                break;
            case R.id.ll_recharge_11:
                area = "象山县";
                break;
            default:
                break;
        }

        // autoLinearLayouts and textViewLayouts share indexes, so the same i selects a row and its
        // label.
        for (int i = 0; i < autoLinearLayouts.size(); i++) {
            if (autoLinearLayouts.get(i) == view.getId()) {
                if (findViewById(autoLinearLayouts.get(i)).isSelected()) {
                    findViewById(autoLinearLayouts.get(i)).setSelected(false);
                    findViewById(textViewLayouts.get(i)).setSelected(false);
                } else {
                    findViewById(autoLinearLayouts.get(i)).setSelected(true);
                    findViewById(textViewLayouts.get(i)).setSelected(true);
                }
            } else {
                findViewById(autoLinearLayouts.get(i)).setSelected(false);
                findViewById(textViewLayouts.get(i)).setSelected(false);
            }
        }
    }

    /**
     * Handles the jump row and the send-code control.
     */
    @OnClick({R.id.ll_Jump2UnZB, R.id.tv_send_verify})
    public void BindCarOpertaion(View view) {
        switch (view.getId()) {
            case R.id.ll_Jump2UnZB: //来自添加车辆 前往非浙L牌照绑定页面 来自非浙L车不操作
                Intent intent = new Intent();
                // A profile flag of "1" opens AddCarByBlackListActivity. Any other value opens
                // this activity again with addfrom 2, the mode without a code row.
                if (!StringUtils.isEmpty(userBean.getIs_bind_black())
                        && userBean.getIs_bind_black().equals("1")) {
                    intent.setClass(context, AddCarByBlackListActivity.class);
                } else {
                    intent.putExtra("addfrom", 2);
                    intent.setClass(context, AddCarActivity.class);
                }
                context.startActivity(intent);
                break;
            case R.id.tv_send_verify: //发送验证码
                // Cell texts are joined as shown, so a WJ cell counts as two characters in the
                // length checks below.
                hphm = getInput(mNumbersTextView);
                if (!TEST_MODE) {
                    // The checks run in order, and each failure returns before the next: pattern
                    // match (skipped in TEST_MODE), length for the type, then the 浙L prefix when
                    // addfrom is 1.
                    if (StringUtils.PLATE_ALLZM.matcher(hphm).find()) {
                        if (tipReminderDialog1 != null && !tipReminderDialog1.isShowing()) {
                            tipReminderDialog1.initLayoutSize(this, 0.8F);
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
                }
                //车牌校验 (新能源车牌校验)
                if (mCarType.equals("51") || mCarType.equals("52")) {
                    // Types 51/52 need at least 8 characters and types 01/02 at least 7. Any other
                    // type code skips the length check.
                    if (hphm.length() < 8) {
                        getUiDelegate().toastShort("新能源车号牌号码不正确!");
                        return;
                    }
                }
                //车牌校验  车辆号牌校验
                if (mCarType.equals("01") || mCarType.equals("02")) {
                    if (hphm.length() < 7) {
                        getUiDelegate().toastShort("车辆号牌号码不正确!");
                        return;
                    }
                }
                //开启非浙L车输入提示
                if (addfrom == 1) {
                    // Non-浙L plates are sent to the other page rather than getting a code here.
                    if (!hphm.startsWith("浙L")) {
                        // The dialog is shown unless the activity is both finishing and destroyed;
                        // in either case no request is sent.
                        if (isFinishing() && isDestroyed()) {
                        } else {
                            if (!tipReminderDialog3.isShowing()) {
                                tipReminderDialog3.initLayoutSize(this, 0.8F);
                                tipReminderDialog3.show();
                            }
                        }
                        return;
                    }
                }
                // Only a plate that passed every check above reaches the code request.
                showWaitDialog("正在获取验证码...");
                getPinByCz2New();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getPinByCz2New() {
        // Requests a code for the captured plate. On status "0" it starts the countdown, disables
        // the send control and moves focus to the code field; other statuses are not handled here.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", mCarType);
        map.put("hphm", hphm);
        requestViewModel.getPinByCz2New(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    mTimeCount.start();
                    tvSendVerify.setEnabled(false);
                    editVerificationCode.requestFocus();
                    getUiDelegate().toastShort("验证码已发送成功,请注意查收!");
                }
            }
        });
    }

    /**
     * Stops the system keyboard from opening when the given view takes focus. On API 16 and above
     * it calls setShowSoftInputOnFocus(false) by reflection; on API 14–15 it calls
     * setSoftInputShownOnFocus; below 14 it sets InputType.TYPE_NULL. Reflection errors are
     * printed and ignored, which leaves only the window-level hidden state in effect.
     */
    public void hideSoftInputMethod(TextView textView) {

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentApiVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentApiVersion >= 16) {
            // 4.1以上
            methodName = "setShowSoftInputOnFocus";
        } else if (currentApiVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            textView.setInputType(InputType.TYPE_NULL);
        } else {
            // The method is looked up on EditText but invoked on the given view. The call
            // therefore works only when that view is an EditText; otherwise invoke throws and the
            // exception is printed.
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName,
                        Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(textView, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * 得到文本框输入的值
     *
     * @param textViews 文本框数组
     * @return 拼接后的输入
     */
    private String getInput(TextView[] textViews) {
        // Joins the cell texts in order and skips empty cells, so a gap in the middle shortens the
        // result instead of leaving a space. For example, cells 浙, L, empty, 1 give "浙L1". The
        // builder capacity is only a size hint.
        StringBuilder sb = new StringBuilder(textViews.length);

        for (TextView textView : textViews) {
            String text = String.valueOf(textView.getText());
            if (!TextUtils.isEmpty(text)) {
                sb.append(text);
            }
        }

        return sb.toString();
    }

    /**
     * Rebuilds mNumbersTextView for the current type and attaches the cell listener to the new
     * array.
     */
    private void initInputPlate() {
        if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
            // Before growing to eight cells, checks whether the old seven cells hold a complete
            // plate: 7 characters, or 8 with WJ.
            boolean validResult = false;
            // On the first call mNumbersTextView is null, so this check is skipped.
            if (null != mNumbersTextView && mNumbersTextView.length == 7) {
                String text = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
                if (text != null && !text.isEmpty()) {
                    if (text.length() == mNumbersTextView.length
                            || text.length() == mNumbersTextView.length + 1) {
                        validResult = true;
                    }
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
            // When the old plate was complete, the new eighth cell is selected and the keyboard
            // opens so the user types the last character.
            if (validResult) {
                mNumbersTextView[7].setActivated(true);
                mSelectedTextView = mNumbersTextView[7];
                mSelectedIndex = 7;
                //打开键盘,输入最后一位
                customkeyboard.setVisibility(View.VISIBLE);

                if (from != -1) {
                    btnSubmite.setEnabled(true);
                    btnBindCarCheck.setEnabled(true);
                } else {
                    btnSubmite.setEnabled(false);
                    btnBindCarCheck.setEnabled(false);
                }
            }
        } else {
            // Shrinking from eight cells: the eighth cell is cleared and deactivated, then the
            // remaining text is tested against seven cells.
            if (null != mNumbersTextView && mNumbersTextView.length == 8) {
                mNumbersTextView[mNumbersTextView.length - 1].setText("");
                mNumbersTextView[mNumbersTextView.length - 1].setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                // mNumbersTextView still has 8 entries here. So a length of 8 with WJ, or 7
                // without, means the seven visible cells are full; for example, "浙L12345" with an
                // empty eighth cell gives 7 = 8 - 1.
                String text = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
                if (text.startsWith(WJ_PREFIX)) {
                    if (text.length() == mNumbersTextView.length && !text.equals("")) {
                        btnSubmite.setEnabled(true);
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                } else {
                    if (text.length() == mNumbersTextView.length - 1 && !text.equals("")) {
                        btnSubmite.setEnabled(true);
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                }
            }
            // The eighth cell and its divider are hidden in seven-cell mode.
            keyboardLine6.setVisibility(View.GONE);
            keyboardNumber7.setVisibility(View.GONE);
            NUMBER_LENGTH = 7;
            mNumbersTextView = new TextView[NUMBER_LENGTH];
            mNumbersTextView[0] = keyboardNumber0;
            mNumbersTextView[1] = keyboardNumber1;
            mNumbersTextView[2] = keyboardNumber2;
            mNumbersTextView[3] = keyboardNumber3;
            mNumbersTextView[4] = keyboardNumber4;
            mNumbersTextView[5] = keyboardNumber5;
            mNumbersTextView[6] = keyboardNumber6;
        }
        // Listeners are attached after each rebuild, so every cell in the new array reacts to
        // clicks.
        View.OnClickListener listener = createNumberListener();

        for (TextView textView : mNumbersTextView) {
            textView.setSoundEffectsEnabled(false);
            textView.setOnClickListener(listener);
        }

    }

    /**
     * Chooses the prefix from addfrom, writes it and opens the keyboard panel.
     */
    private void showVechiclePlateKeyboard() {
        if (addfrom == 1) {
            mDefaultPlateNumber = "浙L";
        } else {
            mDefaultPlateNumber = "浙";
        }
        setmDefaultPlateNumber();
        customkeyboard.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the prefix one upper-cased character per cell, capped at NUMBER_LENGTH, then clicks
     * the first cell after it. "浙L" fills cells 0 and 1 and selects cell 2 with the number layout.
     * "浙" fills cell 0 and selects cell 1, whose click clears it and shows the city-code layout. A
     * prefix that fills every cell, or an empty prefix, selects cell 2.
     */
    private void setmDefaultPlateNumber() {
        if (!TextUtils.isEmpty(mDefaultPlateNumber)) {
            char[] chars = mDefaultPlateNumber.toUpperCase().toCharArray();

            int charLength = Math.min(NUMBER_LENGTH, chars.length);
            for (int i = 0; i < charLength; i++) {
                mNumbersTextView[i].setText(Character.toString(chars[i]));
            }

            if (charLength < NUMBER_LENGTH) {
                int amount = NUMBER_LENGTH - charLength;
                if (amount > 0) {
                    int index = 0 + charLength;
                    mNumbersTextView[index].performClick();
                }
            } else {
                mNumbersTextView[2].performClick();
            }
        } else {
            mNumbersTextView[2].performClick();
        }

    }

    /**
     * Seven-cell advance after a key press. A complete plate updates the button, removes the
     * highlight and hides the keyboard. Otherwise the button is updated and the next cell is
     * clicked, which also picks its layout. From cell 6 the keyboard closes.
     */
    private void nextNumber() {

        String text = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
        if (text.startsWith(WJ_PREFIX)) {
            if (text.length() == mNumbersTextView.length + 1 && !text.equals("")) {
                SubmitButtonUnable(text);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            } else {
                SubmitButtonUnable(text);
            }
        } else {
            if (text.length() == mNumbersTextView.length && !text.equals("")) {
                SubmitButtonUnable(text);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            } else {
                SubmitButtonUnable(text);
            }
        }
        // The next cell is found from the selected view's id, not from mSelectedIndex.
        int id = mSelectedTextView.getId();
        if (id == R.id.keyboard_number_0) {
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (id == R.id.keyboard_number_1) {
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (id == R.id.keyboard_number_2) {
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (id == R.id.keyboard_number_3) {
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (id == R.id.keyboard_number_4) {
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (id == R.id.keyboard_number_5) {
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        } else if (id == R.id.keyboard_number_6) {
            // The last cell was typed but the plate is still short (an earlier cell is empty), so
            // the keyboard just closes.
            mNumbersTextView[6].setActivated(false);
            customkeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * Eight-cell version of nextNumber. A plate is complete at 8 characters, or 9 with WJ, and the
     * walk goes on to cell 7 before closing.
     */
    private void nextNumber2() {
        String text = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
        if (text.startsWith(WJ_PREFIX)) {
            if (text.length() == mNumbersTextView.length + 1 && !text.equals("")) {
                SubmitButtonUnable(text);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            } else {
                SubmitButtonUnable(text);
            }
        } else {
            if (text.length() == mNumbersTextView.length && !text.equals("")) {
                SubmitButtonUnable(text);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            } else {
                SubmitButtonUnable(text);
            }
        }
        int id = mSelectedTextView.getId();
        if (id == R.id.keyboard_number_0) {
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (id == R.id.keyboard_number_1) {
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (id == R.id.keyboard_number_2) {
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (id == R.id.keyboard_number_3) {
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (id == R.id.keyboard_number_4) {
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (id == R.id.keyboard_number_5) {
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        } else if (id == R.id.keyboard_number_6) {
            mNumbersTextView[7].performClick();
            mSelectedIndex = 7;
        } else if (id == R.id.keyboard_number_7) {
            mNumbersTextView[7].setActivated(false);
            customkeyboard.setVisibility(View.GONE);
        }
    }


    /**
     * Delete in eight-cell mode. If the selected cell has text, it is cleared and stays selected.
     * If it is empty, it loses its highlight, and the previous cell is cleared and selected. So
     * with cell 2 holding "1", the first press clears it and the second clears and selects cell 1.
     * Cell 0 has no previous cell and only loses its highlight.
     */
    private void backNumber2() {
        //删除按钮
        if (mSelectedTextView != null) {
            // Text is trimmed first, so a cell holding only spaces counts as empty.
            String text = mSelectedTextView.getText().toString().trim();
            if (text != null && !text.isEmpty()) {
                mSelectedTextView.setText("");
                return;
            } else {
                mSelectedTextView.setActivated(false);
            }
        }

        int id = mSelectedTextView.getId();
        if (id == R.id.keyboard_number_0) {
        } else if (id == R.id.keyboard_number_1) {
            mNumbersTextView[0].setText("");
            mNumbersTextView[0].setActivated(true);
            // performClick runs the cell listener, which moves the highlight and shows that cell's
            // layout. For cell 1 the listener also clears the text again.
            mNumbersTextView[0].performClick();
            mSelectedIndex = 0;
        } else if (id == R.id.keyboard_number_2) {
            mNumbersTextView[1].setText("");
            mNumbersTextView[1].setActivated(true);
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (id == R.id.keyboard_number_3) {
            mNumbersTextView[2].setText("");
            mNumbersTextView[2].setActivated(true);
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (id == R.id.keyboard_number_4) {
            mNumbersTextView[3].setText("");
            mNumbersTextView[3].setActivated(true);
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (id == R.id.keyboard_number_5) {
            mNumbersTextView[4].setText("");
            mNumbersTextView[4].setActivated(true);
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (id == R.id.keyboard_number_6) {
            mNumbersTextView[5].setText("");
            mNumbersTextView[5].setActivated(true);
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (id == R.id.keyboard_number_7) {
            mNumbersTextView[6].setText("");
            mNumbersTextView[6].setActivated(true);
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        }
    }

    /**
     * Seven-cell version of backNumber2. The walk back starts from cell 6 because there is no
     * eighth cell.
     */
    private void backNumber() {
        //删除按钮
        if (mSelectedTextView != null) {
            String text = mSelectedTextView.getText().toString().trim();
            if (text != null && !text.isEmpty()) {
                mSelectedTextView.setText("");
                return;
            } else {
                mSelectedTextView.setActivated(false);
            }
        }

        int id = mSelectedTextView.getId();
        if (id == R.id.keyboard_number_0) {
        } else if (id == R.id.keyboard_number_1) {
            mNumbersTextView[0].setText("");
            mNumbersTextView[0].setActivated(true);
            mNumbersTextView[0].performClick();
            mSelectedIndex = 0;
        } else if (id == R.id.keyboard_number_2) {
            mNumbersTextView[1].setText("");
            mNumbersTextView[1].setActivated(true);
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (id == R.id.keyboard_number_3) {
            mNumbersTextView[2].setText("");
            mNumbersTextView[2].setActivated(true);
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (id == R.id.keyboard_number_4) {
            mNumbersTextView[3].setText("");
            mNumbersTextView[3].setActivated(true);
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (id == R.id.keyboard_number_5) {
            mNumbersTextView[4].setText("");
            mNumbersTextView[4].setActivated(true);
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (id == R.id.keyboard_number_6) {
            mNumbersTextView[5].setText("");
            mNumbersTextView[5].setActivated(true);
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        }
    }

    /**
     * Builds the click listener shared by all cells. It moves the highlight to the tapped cell,
     * opens the keyboard panel and picks a layout: province layout 1 for cell 0; for cell 1,
     * province layout 0 when the plate starts with WJ and the city-code layout otherwise, clearing
     * the cell; the extra-number layout for the last cell (7 with eight cells, 6 with seven); and
     * the number layout for every other cell.
     */
    private View.OnClickListener createNumberListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedTextView != null) {
                    mSelectedTextView.setActivated(false);
                }
                mSelectedTextView = (TextView) v;
                mSelectedTextView.setActivated(true);
                int id = v.getId();
                if (customkeyboard.getVisibility() == View.GONE)
                    customkeyboard.setVisibility(View.VISIBLE);

                // The last cell depends on the type, so the two branches differ only in which id
                // gets the extra-number layout.
                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                    if (id == R.id.keyboard_number_0) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_province_1) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_1;
                            keyboardView.setKeyboard(mProvinceKeyboard_1);
                        }
                    } else if (id == R.id.keyboard_number_1) {
                        // This branch sets the layout without the cache check, since cell 1 may
                        // need either layout depending on what cell 0 holds.
                        if (getInput(mNumbersTextView).startsWith(WJ_PREFIX)) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_0;
                            keyboardView.setKeyboard(mProvinceKeyboard_0);
                        } else {
                            if (mShowingKeyboard != R.xml.keyboard_vehicle_code) {
                                mShowingKeyboard = R.xml.keyboard_vehicle_code;
                                keyboardView.setKeyboard(mCityCodeKeyboard);
                            }
                        }
                        // Cell 1 is cleared each time it is selected, so tapping it again erases
                        // its character.
                        mSelectedTextView.setText("");
                    } else if (id == R.id.keyboard_number_7) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_number_extra) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_number_extra;
                            keyboardView.setKeyboard(mNumberExtraKeyboard);
                        }
                    } else {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_number) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_number;
                            keyboardView.setKeyboard(mNumberKeyboard);
                        }
                    }
                } else {
                    if (id == R.id.keyboard_number_0) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_province_1) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_1;
                            keyboardView.setKeyboard(mProvinceKeyboard_1);
                        }
                    } else if (id == R.id.keyboard_number_1) {
                        if (getInput(mNumbersTextView).startsWith(WJ_PREFIX)) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_0;
                            keyboardView.setKeyboard(mProvinceKeyboard_0);
                        } else {
                            if (mShowingKeyboard != R.xml.keyboard_vehicle_code) {
                                mShowingKeyboard = R.xml.keyboard_vehicle_code;
                                keyboardView.setKeyboard(mCityCodeKeyboard);
                            }
                        }
                        mSelectedTextView.setText("");
                    } else if (id == R.id.keyboard_number_6) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_number_extra) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_number_extra;
                            keyboardView.setKeyboard(mNumberExtraKeyboard);
                        }
                    } else {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_number) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_number;
                            keyboardView.setKeyboard(mNumberKeyboard);
                        }
                    }
                }

                // Redraws the keys so the new layout and the highlight appear at once.
                keyboardView.invalidateAllKeys();
                keyboardView.invalidate();
            }
        };
    }

    /**
     * Bind button handler. The checks run in this order, and each failure returns: 浙L refused when
     * addfrom is not 1; 浙L required when addfrom is 1; the pattern test (skipped in TEST_MODE);
     * length for the type; a 500 ms double-click guard; and a six-character code when needed with
     * addfrom 1. Only then does the confirmation dialog offer bindVehicle.
     */
    @OnClick(R.id.btn_BindCarCheck)
    public void onBtnNext() {
        // Captured again here, so the bind request uses the plate shown at the moment of the
        // press.
        hphm = getInput(mNumbersTextView);
        /*考虑到从添加车辆页面跳转到非浙L车绑定页面选择浙L的情况,当addfrom=2时则校验*/
        if (addfrom != 1) {
            if (tipReminderDialog1 != null && !tipReminderDialog1.isShowing()) {
                if (hphm.startsWith("浙L")) {
                    // tipReminderDialog1 is shared, so each path that shows it sets its own text
                    // first. This path tells the user the 浙L plate belongs on the previous page.
                    tipReminderDialog1.setString("", "好的", "千岛停车", "您绑定的车牌为浙L车牌,请前往上一页绑定");
                    tipReminderDialog1.initLayoutSize(this, 0.8F);
                    tipReminderDialog1.show();
                    return;
                }
            }
        }
        //开启非浙L车输入提示
        if (addfrom == 1) {
            // Restores the general error text before any later show of this dialog.
            tipReminderDialog1.setString("", "好的", "千岛停车", "您的车牌输入有误,请检查后重新输入");
            if (!hphm.startsWith("浙L")) {
                if (isFinishing() && isDestroyed()) {
                } else {
                    if (!tipReminderDialog3.isShowing()) {
                        tipReminderDialog3.initLayoutSize(this, 0.8F);
                        tipReminderDialog3.show();
                    }
                }
                return;
            }
        }
        if (!TEST_MODE) {
            if (StringUtils.PLATE_ALLZM.matcher(hphm).find()) {
                if (tipReminderDialog1 != null && !tipReminderDialog1.isShowing()) {
                    tipReminderDialog1.setString("", "好的", "千岛停车", "您的车牌输入有误,请检查后重新输入");
                    tipReminderDialog1.initLayoutSize(this, 0.8F);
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
        }
        //车牌校验 (新能源车牌校验)
        if (mCarType.equals("51") || mCarType.equals("52")) {
            if (hphm.length() < 8) {
                getUiDelegate().toastShort("新能源车号牌号码不正确!");
                return;
            }
        }
        //车牌校验  车辆号牌校验
        if (mCarType.equals("01") || mCarType.equals("02")) {
            if (hphm.length() < 7) {
                getUiDelegate().toastShort("车辆号牌号码不正确!");
                return;
            }
        }
        //添加车辆页面
        if (ButtonUtils.isFastDoubleClick(R.id.btn_BindCarCheck, 500)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        if (Global.needPin) {
            // A needed code is checked only for addfrom 1, the only mode that can show the code
            // row.
            if (editVerificationCode.getText().toString().length() < 6 && addfrom == 1 && !TEST_MODE) {
                getUiDelegate().toastShort("请输入正确的验证码");
                return;
            }
        }
        if (tipReminderDialog2 != null && !tipReminderDialog2.isShowing()) {
            tipReminderDialog2.initLayoutSize(this, 0.8F);
            // Agree starts the bind request; DisAgree leaves the screen unchanged.
            tipReminderDialog2.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    showWaitDialog("正在绑定...");
                    bindVehicle();
                }

                @Override
                public void DisAgree() {

                }
            });
            tipReminderDialog2.show();
        }

    }

    /**
     * Picker-mode result. The plate is returned only when its length fits the type (8 for 51/52, 7
     * for 01/02), otherwise as an empty string; other type codes put no hphm extra. Type and area
     * are always returned, with result code CHOOSECARTYPEAREARESULT.
     */
    @OnClick(R.id.btn_submite)
    public void onBtnAdd() {
        hphm = getInput(mNumbersTextView);
        Intent intent = new Intent();
        if (mCarType.equals("51") || mCarType.equals("52")) {
            intent.putExtra("hphm", hphm.length() == 8 ? hphm : "");
        }
        if (mCarType.equals("01") || mCarType.equals("02")) {
            intent.putExtra("hphm", hphm.length() == 7 ? hphm : "");
        }
        intent.putExtra("mCarType",mCarType);
        intent.putExtra("Area", area);
        setResult(AddCarActivity.CHOOSECARTYPEAREARESULT, intent);
        finish();
    }

    /**
     * Clears the district highlight and area, and puts the plate back to 浙L followed by empty
     * cells, with cell 2 selected.
     */
    @OnClick(R.id.btn_reset)
    public void Reset() {
        for (AutoLinearLayout llregion : linearlayoutList) {
            llregion.setSelected(false);
        }
        mDefaultPlateNumber = "浙L";
        setmDefaultPlateNumber();
        for (int i = 0; i < mNumbersTextView.length; i++) {
            if (i >= 2) {
                mNumbersTextView[i].setText("");
            }
            mNumbersTextView[i].setActivated(false);
        }
        // This click is needed because the loop above removed the highlight from every cell,
        // including the one setmDefaultPlateNumber had just selected.
        mNumbersTextView[2].performClick();

        area = "";
    }

    /**
     * Offers the complaint page for a plate already bound by someone else. Confirm opens
     * VehicleComplaintsActivity with hphm, cartype and isbdc; both choices finish this activity.
     */
    private void showTipDialog(String title, String tip) {
        DialogHelp.getConfirmDialog(this, title, tip,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        //浙L车号以isbdc=1进入车辆申诉页面，其他车号为0
                        Intent intent = new Intent();
                        // 浙L plates get isbdc 1, passed inside a Bundle; other plates get 0,
                        // passed as plain extras.
                        if (null != hphm && hphm.startsWith("浙L")) {

                            Bundle bundle = new Bundle();
                            bundle.putString("hphm", hphm);
                            bundle.putString("cartype", mCarType);
                            bundle.putInt("isbdc", 1);
                            intent.putExtras(bundle);
                            startJxActivity(VehicleComplaintsActivity.class, intent);
                        } else {
                            intent.putExtra("hphm", hphm);
                            intent.putExtra("cartype", mCarType);
                            intent.putExtra("isbdc", 0);
                            startJxActivity(VehicleComplaintsActivity.class, intent);
                        }
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                }).show();
    }

    /**
     * Message dialog whose OK button posts events 266 and 362. This activity's own onEventComming
     * finishes on 362, so OK also closes the screen.
     */
    private void showTipOKDialog(String title, String tip) {
        DialogHelp.getMessageOkDialog(this, title, tip,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        // Any other subscriber registered for these codes receives them too.
                        BusFactory.getBus().post(new EventCenter<>(266));
                        BusFactory.getBus().post(new EventCenter<>(362));
                    }
                }).show();
    }

    /**
     * 获取首页配置，决定是否需要验证码及是否显示非浙L绑定入口
     */
    private void getCarouselList() {
        // The region comes from the saved locDistrict, defaulting to "舟山". It is copied into
        // Global.mLocDistrict and turned into an area code through Dictionary's name index.
        Global.mLocDistrict = SharedPref.getInstance(AddCarActivity.this).getString("locDistrict", "舟山");
        String areaCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];

        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("mmodule", "app");
        map.put("regioncode", areaCode);
        requestViewModel.getIndex(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                hideWaitDialog();
                if (objectBaseDto.getStatusCode().equals("0")) {
                    IndexListResponse response = (IndexListResponse) objectBaseDto.getData();
                    // A code is needed unless is_allow_nopin_bind is exactly "0": null, empty or
                    // "1" give true, and "0" gives false. The result is stored in Global.needPin,
                    // which the code watcher, SubmitButtonUnable, onBtnNext and bindVehicle all
                    // read.
                    Global.needPin = StringUtils.isEmpty(response.getIs_allow_nopin_bind())
                            || !"0".equals(response.getIs_allow_nopin_bind());
                    llVerify.setVisibility(Global.needPin ? View.VISIBLE : View.GONE);
                    llJump2UnZB.setVisibility(View.VISIBLE);
                    tbtitle.setText("添加车辆");


                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Status -1 goes to the key check. typeFZ stores the type it is given and
                    // refreshes the key, after which onUpdateKeySuccess repeats the request.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 3, new KeyListener1() {
                        @Override
                        public void typeFZ(int type) {
                            AddCarActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(objectBaseDto.getStatusDesc());
                        }

                        // Errorcode0 shows the rows using whatever value Global.needPin already
                        // held.
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            llVerify.setVisibility(Global.needPin ? View.VISIBLE : View.GONE);
                            llJump2UnZB.setVisibility(View.VISIBLE);
                            tbtitle.setText("添加车辆");
                        }

                    });
                }
            }
        });

    }

    /**
     * Sends the captured plate and type. On status 0 with data, a response code of 0 means the
     * plate is already bound: reasoncode "1" offers the complaint page, and any other value just
     * reports it. A non-zero code means success, and the parking assistant check starts first when
     * Global.ZFB_LANUNCH_ZFBTCZS_PLUGIN is "1".
     */
    private void bindVehicle() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", mCarType);
        map.put("hphm", hphm);
        // The pin entry is left out of the request when no code is needed.
        if (Global.needPin) {
            map.put("pin", editVerificationCode.getText().toString().trim());
        }
        requestViewModel.bindVehicle(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    if (objectBaseDto.getData() != null) {
                        if (((BindVehicleResponse) objectBaseDto.getData()).getCode() == 0) {
                            if (((BindVehicleResponse) objectBaseDto.getData()).getReasoncode().equals("1")) {
                                showTipDialog("提示", "您输入的车辆已被他人绑定" + ",您可通过车辆申诉找回,是否立即前往？");
                            } else {
                                showTipOKDialog("提示", "您输入的车辆已被绑定" + ",无法再次绑定!");
                            }
                        } else {
                            if ("1".equals(Global.ZFB_LANUNCH_ZFBTCZS_PLUGIN)) {
                                AddCarActivity.this.callActivatePaPermitCheck();
                            }
                            showTipOKDialog("提示", "车辆绑定成功!");
                        }
                        // The addqftx flag and event 266 follow every status-0 answer that carries
                        // data, including the already-bound cases.
                        SharedPref.getInstance(AddCarActivity.this).putInt("addqftx", 1);
                        BusFactory.getBus().post(new EventCenter<>(266));
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Status -1 goes to the key check with keyManager in place of a listener.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, null);
                }
            }
        });

    }

    /**
     * Asks for a signing URL for the captured plate and opens it in InVoiceWebViewActivity when
     * the body is present. Errors while casting or reading the response are shown as a toast.
     */
    public void getCcbSignUrl() {
        showWaitDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("hpzl", mCarType);
        map.put("hphm", hphm);
        requestViewModel.getCcbSignUrl(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    try {
                        CcbUrlResponse ccbUrlResponse = ((CcbUrlResponse) objectBaseDto.getData());
                        if (ccbUrlResponse != null && ccbUrlResponse.getBody() != null) {
                            Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                            intent.putExtra("title", "建行无感签约");
                            intent.putExtra("url", ccbUrlResponse.getBody());
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        getUiDelegate().toastShort(e.getMessage());

                    }

                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, new KeyListener1() {
                        @Override
                        public void typeFZ(int type) {
                            AddCarActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(objectBaseDto.getStatusDesc());
                        }

                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                    });
                }
                // Runs after every response, whatever its status, and its OK closes this screen
                // through event 362.
                showTipOKDialog("提示", "车辆绑定成功!");
            }
        });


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
     * Only code 362 is handled, and it finishes the activity; other codes are ignored.
     */
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 362:
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar arrow finishes the activity, then the base handling still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each handled code hides the wait dialog first: 0 shows the message, 2 asks the user to log
     * in again, and 3 shows the update dialog. Other codes are ignored and leave the wait dialog
     * up.
     */
    @Override
    public void onUpdateKeyFail(String message, int code) {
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

    /**
     * Repeats the request recorded in type after the key refresh. type is not reset, so a later
     * success repeats the same request.
     */
    @Override
    public void onUpdateKeySuccess() {
        switch (type) {
            case 1:
                bindVehicle();
                break;
            case 2:
                getCcbSignUrl();
                break;
            case 3:
                getCarouselList();
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Countdown for the send-code control. Each tick shows the whole seconds left and keeps the
     * control disabled; when it finishes, the control is enabled again with new text and colour.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvSendVerify.setText("重新获取");
            tvSendVerify.setTextColor(Color.parseColor("#5989C7"));
            tvSendVerify.setClickable(true);
            tvSendVerify.setEnabled(true);
        }

        /**
         * Integer division rounds down, so 42 500 ms left shows "42s".
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvSendVerify.setEnabled(false);
            tvSendVerify.setTextColor(getResources().getColor(R.color.text_blue));
            tvSendVerify.setText(millisUntilFinished / 1000 + "s");
            tvSendVerify.setTextColor(Color.parseColor("#999999"));
            tvSendVerify.invalidate();

        }
    }

    /**
     * Swipe-to-go-back is turned off for this screen.
     */
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    /**
     * Creates requestViewModel through a factory that passes the Application to its constructor.
     * The unchecked cast holds because only RequestViewModel is requested.
     */
    @Override
    protected ViewModel initViewModel() {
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
     * Web sheet for the parking assistant page, created in initContentLayout and released in
     * onDestroy.
     */
    private WebViewBottomSheet bottomSheet;

    /**
     * 校验车辆能否开通支付宝停车助手，通过后保存状态并打开页面
     */
    private void callActivatePaPermitCheck() {
        // Posts the plate and fixed parameters as a JSON body through RetrofitUtil rather than
        // requestViewModel. Only a successful response whose check result is "PASS" leads to
        // saving the state and opening the sheet; a null body or a failure does nothing.
        Map<String, String> params = new HashMap<>();
        params.put("plateNo", hphm);
        params.put("facilitatorPid", "YOUR_FACILITATOR_PID");
        params.put("applicationSign", "YOUR_APPLICATION_SIGN");
        params.put("invokeChannel", "duanwai");
        params.put("facilitator", "zstc");

        Gson gson = new Gson();
        String jsonString = gson.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        RetrofitUtil.getInstance(getApplicationContext()).getService().activatePaPermitCheck(body)
                .enqueue(new Callback<AlipayTcZsResponse>() {
                    @Override
                    public void onResponse(Call<AlipayTcZsResponse> call, Response<AlipayTcZsResponse> response) {
                        AlipayTcZsResponse alipayResponse = response.body();

                        if (alipayResponse != null && alipayResponse.getSuccess()
                                && "PASS".equals(alipayResponse.getData().getCheckResult())) {
                            // 状态存放到服务端
                            settingZfbtczsState();

                            // 显示支付宝页面
                            showWebViewSheet();
                        }
                    }

                    @Override
                    public void onFailure(Call<AlipayTcZsResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Releases the sheet and cancels the countdown so that no tick touches views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        bottomSheet.release();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the same parameters as a JSON object, URL-encodes them as UTF-8 and passes them as
     * the page's param query value. An encoding error is thrown again as an unchecked exception.
     */
    private void showWebViewSheet() {
        // 参数json
        JSONObject params = new JSONObject();
        String urlParam = null;
        try {
            params.put("plateNo", hphm);
            params.put("facilitatorPid", "YOUR_FACILITATOR_PID");
            params.put("applicationSign", "YOUR_APPLICATION_SIGN");
            params.put("invokeChannel", "duanwai");
            params.put("facilitator", "zstc");
            urlParam = URLEncoder.encode(params.toString(), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String url = "https://parkingzhushou.alipay-eco.com?param=" + urlParam;

        // An open sheet is dismissed first, so the new page replaces it.
        if (null != bottomSheet && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }

        bottomSheet.loadUrl(url);
        bottomSheet.show();
    }

    /**
     * Reports state 1 for the captured plate and type. Only status -1 is acted on, through a key
     * check whose typeFZ stores the type without refreshing the key.
     */
    private void settingZfbtczsState() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("hpzl", mCarType);
        map.put("hphm", hphm);
        map.put("zfbtczs_state", "1");

        requestViewModel.settingZfbtczsState(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            AddCarActivity.this.type = type;
                        }
                    });
                }
            }
        });
    }

}
