/*
 * Lets a user enter a vehicle plate on a custom on-screen keyboard, or pick one from a saved list,
 * then asks the server whether parking records for that plate need a verification ticket before
 * opening NobindParkingRecordActivity. The plate is held in seven single-character boxes, or eight
 * for car types "51" and "52". Tapping a box picks which Keyboard layout the KeyboardView shows.
 * Each key press fills the selected box and moves focus on, and the back image clears backwards.
 * Requests go through RequestViewModel. On status "-1" the key is refreshed through KeyManager,
 * and the field type records which request onUpdateKeySuccess should rerun. When a ticket is
 * needed, RcCheckDialog shows a web page whose result comes back through the Handler and reruns
 * the lookup with isVerify set.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.OftenCarAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.MyHphmInfoItem;
import com.zenvetia.zspark.model.MyHphmListResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.EmptyRecyclerView;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.customDialog.RcCheckDialog;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.TipReminderDialog;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;
import com.zenvetia.zspark.widget.platekeyboard.OnKeyboardActionHandler;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayTaxActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener{
    /**
     * Key codes 401 to 499 from the keyboard XML index this string at code minus 400, so the
     * leading '@' at index 0 is a filler the range never reaches; code 401 yields the character at
     * index 1.
     */
    private static final String PROVINCE_CHINESE = "@京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新武";
    /**
     * Written into a single box in place of the "武" key, so that box holds two characters;
     * completeness checks therefore allow one extra character when the plate starts with this
     * prefix.
     */
    public static final String WJ_PREFIX = "WJ";
    /**
     * Key codes above 500 index this string at code minus 500, again with an unreachable '@' at
     * index 0; code 501 yields index 1.
     */
    public static final String EXTRA_CHINESE = "@港澳警学挂";
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_content)
    AutoLinearLayout llContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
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
    @BindView(R.id.keyboard_number_7)
    TextView keyboardNumber7;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_big)
    RadioButton rbBig;
    @BindView(R.id.rb_small)
    RadioButton rbSmall;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.customkeyboard)
    FrameLayout customkeyboard;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.rv_ofcarlist)
    RecyclerWithEmptyView rvOfcarlist;
    @BindView(R.id.tv_goto_oftencars)
    TextView tvGotoOftencars;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.btn_submite)
    Button btnSubmite;
    @BindView(R.id.keyboard_line_0)
    ImageView keyboardLine0;
    @BindView(R.id.keyboard_line_1)
    ImageView keyboardLine1;
    @BindView(R.id.keyboard_line_2)
    ImageView keyboardLine2;
    @BindView(R.id.keyboard_line_3)
    ImageView keyboardLine3;
    @BindView(R.id.keyboard_line_4)
    ImageView keyboardLine4;
    @BindView(R.id.keyboard_line_5)
    ImageView keyboardLine5;
    @BindView(R.id.keyboard_line_6)
    ImageView keyboardLine6;

    /**
     * Count of plate boxes in use: 7 normally and 8 for types "51"/"52". initInputPlate resets it,
     * and setmDefaultPlateNumber uses it as its bound.
     */
    private int NUMBER_LENGTH = 7;
    private String mDefaultPlateNumber;
    private boolean isVerify;
    /**
     * Index of the box that nextNumber, nextNumber2, backNumber or backNumber2 last moved focus
     * to.
     */
    private int mSelectedIndex;
    /**
     * Box that receives the next key press; set by the box click listener, so keyboard input needs
     * a box to have been clicked first, which showVechiclePlateKeyboard does at startup.
     */
    private TextView mSelectedTextView;
    // 当前已显示的键盘布局ID
    private int mShowingKeyboard = 0;
    // 汉字键盘
    private Keyboard mProvinceKeyboard_0;
    /**
     * Province layout shown for box 0; mProvinceKeyboard_0 is shown for box 1 only when the plate
     * already starts with WJ.
     */
    private Keyboard mProvinceKeyboard_1;
    // 英文字母键盘
    private Keyboard mCityCodeKeyboard;
    // 数字字母键盘
    private Keyboard mNumberKeyboard;
    /**
     * Layout for the last box, which is index 6 with seven boxes and index 7 with eight.
     */
    private Keyboard mNumberExtraKeyboard;
    /**
     * Plate type code taken from the tag of the checked radio button; "51" and "52" switch the
     * input to eight boxes.
     */
    private String mCarType = "02";
    private TextView[] mNumbersTextView;
    /**
     * Observer and listener used by buttonBeyondKeyboardLayout; the listener is set to null once
     * the watched button is no longer covered.
     */
    private ViewTreeObserver mTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * Upward scroll applied to the content so the watched button sits above the soft keyboard.
     */
    private int mButtonHeight;
    private WarningTypeDialog warningTypeDialog = null;
    private String phoneNumber;
    private RcCheckDialog rcCheckDialog;
    private TipReminderDialog tipReminderDialog1;
    private String hphm;
    /**
     * Filled by getVehicleList and handed to the adapter; cleared on every successful response.
     */
    private ArrayList<VehicleInfo> vehicleInfoList;
    private EmptyRecyclerView recyclerView;
    private OftenCarAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * Plate and type picked for deletion are kept in fields so deleteMyHphmList can be rerun
     * unchanged after a key refresh.
     */
    private String delHphm;
    private String delHpzl;
    /**
     * Verification result from RcCheckDialog, delivered through handler; it is sent only when
     * isVerify is true.
     */
    private String ticket;
    /**
     * Plate and type that getBusinessListTicketByHphm sends; kept in fields so a rerun after a key
     * refresh looks up the same plate.
     */
    private String tempCarNum;
    private String tempCarType = "02";
    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    /**
     * Records which request to repeat after a successful key update: 1 my-plate list, 2 delete, 3
     * vehicle list, 4 ticket lookup.
     */
    private int type;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The phone number is read first because every request map built later includes it.
        phoneNumber = getUserMobile();
        vehicleInfoList = new ArrayList<>();
        initToolbar();
        initContentLayout();
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are reloaded on every return to this screen, so changes made elsewhere, such
        // as in OftencarsActivity, show up.
        showWaitDialog("正在获取常用车辆列表...");
        getVehicleList();
        getMyHphmList();
    }

    private void initToolbar() {
        //标题栏
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setHomeButtonEnabled(true); //左上角图标可点击，对应id为android.R.id.home
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);   //设置自己的图标
        getSupportActionBar().setTitle("");
        tbtitle.setText("快捷支付");
    }

    private void initContentLayout() {
        // Created once here and reused by onBtnNext whenever a plate is rejected.
        if (tipReminderDialog1 == null) {
            tipReminderDialog1 = new TipReminderDialog(PayTaxActivity.this, "您的车牌输入有误,请检查后重新输入", 1);
        }

        keyManager=getParkApp().getKeyManager();
        // Registers this activity so KeyManager reports key refresh results to onUpdateKeySuccess
        // and onUpdateKeyFail.
        keyManager.setonKeyListener(this);
        // Submit stays disabled until nextNumber or initInputPlate finds a complete plate.
        btnSubmite.setEnabled(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                checkedId = group.getCheckedRadioButtonId();
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                // Each radio button's tag must be a String type code; it is cast directly.
                mCarType = (String) checkedRadioButton.getTag();
                // Rebuilds the box array, because switching between the eight-box and seven-box
                // types changes the plate length.
                initInputPlate();
            }
        });

        //车牌输入框
        initInputPlate();
        // All layouts are built once here and only swapped into keyboardView by the box click
        // listener.
        mProvinceKeyboard_1 = new Keyboard(this, R.xml.keyboard_vehicle_province_1);
        mProvinceKeyboard_0 = new Keyboard(this, R.xml.keyboard_vehicle_province_0);
        mCityCodeKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_code);
        mNumberKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number);
        mNumberExtraKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number_extra);

        keyboardView.setOnKeyboardActionListener(new OnKeyboardActionHandler() {
            @Override
            public void onKey(int c, int[] keyCodes) {
                // Codes outside both ranges are used as plain characters; for example, code 65
                // becomes "A".
                if (400 < c && c < 500) {
                    c = PROVINCE_CHINESE.charAt(c - 400);
                } else if (500 < c) {
                    c = EXTRA_CHINESE.charAt(c - 500);
                }

                String key = Character.toString((char) c);

                // The "武" key is stored as the two-letter prefix in one box, not as the character
                // itself.
                if (key.equals("武")) {
                    mSelectedTextView.setText(WJ_PREFIX);
                } else {
                    mSelectedTextView.setText(key);
                }

                // Eight-box types use nextNumber2, which can advance to box 7; nextNumber stops at
                // box 6.
                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                    nextNumber2();
                } else {
                    nextNumber();
                }
            }
        });
        // Turns off the key-press preview popup.
        keyboardView.setPreviewEnabled(false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back only when some box has text, and any deletion disables submit because
                // the plate is no longer complete.
                String pn = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
                if (pn.length() > 0) {
                    btnSubmite.setEnabled(false);
                    if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                        backNumber2();
                    } else {
                        backNumber();
                    }
                }
            }
        });
        recyclerView = rvOfcarlist.getRecyclerView();
        // WRAP_CONTENT with nested scrolling off lets the list size itself to its items instead of
        // scrolling on its own.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OftenCarAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<MyHphmInfoItem, OftenCarAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MyHphmInfoItem model, int tag, OftenCarAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    case 0:   //点击整条
                        // A row tap copies the saved plate into the temp fields and runs the
                        // lookup as a first, unverified pass.
                        tempCarNum = model.getHphm();
                        tempCarType = model.getHpzl();
                        isVerify = false;
                        getBusinessListTicketByHphm();

                        break;
                    case 1:   //删除
                        // The item is read from the adapter's data by position, so the confirm
                        // callback deletes the row that was tapped.
                        MyHphmInfoItem item = (MyHphmInfoItem) adapter.getDataSource().get(position);
                        // A new dialog is built only while the activity is alive and no warning
                        // dialog is already showing.
                        if (! isFinishing() && (warningTypeDialog == null || ! warningTypeDialog.isShowing())) {
                            warningTypeDialog = new WarningTypeDialog(PayTaxActivity.this, PayTaxActivity.this);
                            warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
                                @Override
                                public void CheckListener() {
                                    showWaitDialog("正在删除，请稍候...");
                                    // The delete fields are set only when the user confirms, not
                                    // when the dialog opens.
                                    delHphm = item.getHphm();
                                    delHpzl = item.getHpzl();
                                    deleteMyHphmList();
                                }

                                @Override
                                public void CancelListener() {
                                }

                            });
                            warningTypeDialog.setCheckText("立即删除");
                            warningTypeDialog.setWarningText("确认删除常用车辆?\n删除后将无法恢复!");
                            warningTypeDialog.setWarningIcon(R.drawable.icon_shanchu);   //相应的图标
                        }
                        if (warningTypeDialog != null && ! warningTypeDialog.isShowing()) {
                            warningTypeDialog.show();
                        }

                        break;
                }

            }
        });
        // The animation wrapper is what the RecyclerView holds; data updates still go through
        // adapter.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(animationAdapter);
        StateView stateView = rvOfcarlist.getStateView();
        stateView.setMsg("没有常用车辆数据");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.pic_wudingdan);   //相应的图标
        // The state view with the no-data message is shown while the list has no items.
        recyclerView.setEmptyView(stateView);
        // Fills the default prefix and selects the next box, which also opens the custom keyboard.
        showVechiclePlateKeyboard();

        // Keeps the link to the saved-vehicle screen above the soft keyboard whenever the layout
        // changes.
        buttonBeyondKeyboardLayout(llContent, tvGotoOftencars);
    }

    private void initDialog() {
        if (rcCheckDialog == null) {
            rcCheckDialog = new RcCheckDialog(PayTaxActivity.this);
            rcCheckDialog.setCheckCallBackListener(new RcCheckDialog.CheckCallBackListener() {
                @Override
                public void result(String obj) {
                    // The web result is posted as message what=1 so the Handler processes it on
                    // the main thread.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = obj;
                    handler.sendMessage(message);
                }

            });

        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread creating the activity,
     * here the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Stores the ticket, then reruns the lookup with isVerify true so the ticket is
                // added to the request.
                ticket = msg.obj.toString();
                isVerify = true;
                getBusinessListTicketByHphm();

            }
        }
    };

    @OnClick(R.id.ok)
    public void hideVechiclePlateKeyboard() {
        // Hides only the custom keyboard; the selected box keeps its activated state.
        customkeyboard.setVisibility(View.GONE);

    }

    private void buttonBeyondKeyboardLayout(final View root, final View button) {
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("测试", "-------统计测量------");
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // A gap of more than 100 px between the decor view bottom and the visible frame
                // bottom counts as the soft keyboard being shown. For example, height 1920 with
                // r.bottom 1200 gives 720, so the keyboard is shown; a button bottom of 1300 then
                // gives a gap of 100 and a scroll of 100 plus 20 dp.
                if (getWindow().getDecorView().getHeight() - r.bottom > 100) {
                    int[] loc = new int[2];
                    //获取需要更新屏幕位置的按钮的在屏幕中的位置
                    button.getLocationInWindow(loc);
                    //获取按钮底边的Y值  ( loc[1] + button.getHeight() )
                    int buttonBottomHeight = loc[1] + button.getHeight();
                    //如果 r.bottom（键盘顶端）  > buttonBottom,说明键盘没有遮挡住按钮，所以不需要操作布局了
                    if (r.bottom > buttonBottomHeight) {
                        //让ViewTreeObserver移除监听
                        if (mListener != null && mTreeObserver.isAlive()) {
                            // Once the button is clear of the keyboard the listener is removed, so
                            // later layout changes are no longer watched.
                            mTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                        mListener = null;
                    }
                    //如果 r.bottom（键盘顶端）  <= buttonBottom,说明键盘遮挡住了按钮。下面来操作布局
                    else {
                        //gap是键盘盖住按钮的距离
                        int gap = buttonBottomHeight - r.bottom;

                        //使控件相当于起始位置 向上移动了 gap 加 20dp 的高度，也就是显示在了键盘上面
                        mButtonHeight = gap + ViewUtil.dp2px(context, 20.0F);

                        LogUtils.e("软键盘", "onGlobalLayout:   = " + mButtonHeight);

                        root.scrollTo(0, mButtonHeight);
                    }
                } else {
                    // With the keyboard gone, the content scrolls back to its start.
                    root.scrollTo(0, 0);
                }
            }
        };

        mTreeObserver = root.getViewTreeObserver();
        mTreeObserver.addOnGlobalLayoutListener(mListener);

    }

    /**
     * Stops the system soft keyboard for a view: it sets the window mode, then on API 16+
     * reflectively calls setShowSoftInputOnFocus(false), uses the older method name on API 14–15,
     * and falls back to TYPE_NULL below 14; reflection errors are printed and ignored.
     */
    public void hideSoftInputMethod(TextView ed) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private String getInput(TextView[] tv) {
        // Joins the box texts and skips empty boxes, so the length counts filled characters and a
        // WJ box adds two. For example, boxes "浙","L","1","2","","","" give "浙L12" with length 4.
        StringBuilder builder = new StringBuilder(tv.length);

        for (TextView text : tv) {
            String s = String.valueOf(text.getText());
            if (!TextUtils.isEmpty(s)) {
                builder.append(s);
            }
        }
        return builder.toString();
    }

    private void initInputPlate() {
        if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
            boolean plateHasData = false;
            // Switching to eight boxes: plateHasData is true when the previous seven boxes were
            // full, which means a joined length of 7, or 8 with the WJ prefix.
            if (mNumbersTextView != null && mNumbersTextView.length == 7) {
                String pn = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
                if (pn != null && !pn.isEmpty()) {
                    plateHasData = pn.length() == mNumbersTextView.length || pn.length() == mNumbersTextView.length + 1;
                }
            }
            keyboardLine6.setVisibility(View.GONE);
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

            if (plateHasData) {
                // Box 7 is selected directly rather than through performClick, so this step
                // neither changes the shown layout nor moves the activated highlight off the
                // previous box.
                mNumbersTextView[7].setActivated(true);
                mSelectedTextView = mNumbersTextView[7];
                mSelectedIndex = 7;
                customkeyboard.setVisibility(View.VISIBLE);
                btnSubmite.setEnabled(false);
            }
        } else {
            // Leaving eight-box mode: box 7 is cleared and the keyboard hidden. Submit is enabled
            // when the rest is complete, checked against the old length of 8: 8 characters with
            // the WJ prefix, otherwise 7.
            if (mNumbersTextView != null && mNumbersTextView.length == 8) {
                mNumbersTextView[mNumbersTextView.length - 1].setText("");
                mNumbersTextView[mNumbersTextView.length - 1].setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                String plateText = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
                if (plateText.startsWith(WJ_PREFIX)) {

                    if (plateText.length() == mNumbersTextView.length && !plateText.equals("")) {
                        btnSubmite.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }

                } else {
                    if (plateText.length() == mNumbersTextView.length - 1 && !plateText.equals("")) {
                        btnSubmite.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                }
            }
            keyboardLine6.setVisibility(View.GONE);
            keyboardNumber7.setVisibility(View.GONE);
            NUMBER_LENGTH = 7;
            // The array is rebuilt with seven boxes, so box 7 is no longer part of the plate.
            mNumbersTextView = new TextView[NUMBER_LENGTH];
            mNumbersTextView[0] = keyboardNumber0;
            mNumbersTextView[1] = keyboardNumber1;
            mNumbersTextView[2] = keyboardNumber2;
            mNumbersTextView[3] = keyboardNumber3;
            mNumbersTextView[4] = keyboardNumber4;
            mNumbersTextView[5] = keyboardNumber5;
            mNumbersTextView[6] = keyboardNumber6;
        }


        // Each rebuild attaches a fresh listener to every box in the new array.
        View.OnClickListener clickListener = createNumberListener();
        for (TextView tv : mNumbersTextView) {
            // performClick would otherwise play a click sound each time focus moves in code.
            tv.setSoundEffectsEnabled(false);
            tv.setOnClickListener(clickListener);
        }

    }

    private void showVechiclePlateKeyboard() {
        // The default prefix fills boxes 0 and 1, and then box 2 is clicked to take the next key.
        mDefaultPlateNumber = "浙L";
        setmDefaultPlateNumber();
        customkeyboard.setVisibility(View.VISIBLE);
    }

    private void setmDefaultPlateNumber() {
        if (!TextUtils.isEmpty(mDefaultPlateNumber)) {
            char[] chars = mDefaultPlateNumber.toUpperCase().toCharArray();
            // "浙L" gives length 2, which is less than 7, so box 2 gets the click; if the default
            // filled every box, box 2 is clicked anyway.
            int length = Math.min(NUMBER_LENGTH, chars.length);
            for (int i = 0; i < length; i++) {
                mNumbersTextView[i].setText(Character.toString(chars[i]));
            }
            if (length < NUMBER_LENGTH) {
                int leave = NUMBER_LENGTH - length;
                if (leave > 0) {
                    mNumbersTextView[length + 0].performClick();
                }
            } else {
                mNumbersTextView[2].performClick();
            }
        } else {
            mNumbersTextView[2].performClick();
        }
    }

    /**
     * After each key press this first checks whether the plate is complete. The count is of filled
     * characters, matching the box count, or one more with the WJ prefix. If complete, it enables
     * submit and hides the keyboard. Otherwise it clicks the next box, which also switches the
     * layout; "浙L12345" has length 7 and completes a seven-box plate.
     */
    private void nextNumber() {
        String plateText = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
        if (plateText.startsWith(WJ_PREFIX)) {

            if (plateText.length() == mNumbersTextView.length + 1 && !plateText.equals("")) {
                btnSubmite.setEnabled(true);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            }
        } else {
            if (plateText.length() == mNumbersTextView.length && !plateText.equals("")) {
                btnSubmite.setEnabled(true);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            }
        }
        int index = mSelectedTextView.getId();
        if (index == R.id.keyboard_number_0) {
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (index == R.id.keyboard_number_1) {
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (index == R.id.keyboard_number_2) {
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (index == R.id.keyboard_number_3) {
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (index == R.id.keyboard_number_4) {
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (index == R.id.keyboard_number_5) {
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        } else if (index == R.id.keyboard_number_6) {
            // At the last box with the plate still incomplete, the keyboard hides without enabling
            // submit.
            mNumbersTextView[6].setActivated(false);
            customkeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * Same as nextNumber, but for eight boxes it advances through box 7 and stops there.
     */
    private void nextNumber2() {
        String plateText = getInput(mNumbersTextView).replace("武", WJ_PREFIX);
        if (plateText.startsWith(WJ_PREFIX)) {

            if (plateText.length() == mNumbersTextView.length + 1 && !plateText.equals("")) {
                btnSubmite.setEnabled(true);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            }
        } else {
            if (plateText.length() == mNumbersTextView.length && !plateText.equals("")) {
                btnSubmite.setEnabled(true);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                return;
            }
        }
        int index = mSelectedTextView.getId();
        if (index == R.id.keyboard_number_0) {
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (index == R.id.keyboard_number_1) {
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (index == R.id.keyboard_number_2) {
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (index == R.id.keyboard_number_3) {
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (index == R.id.keyboard_number_4) {
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (index == R.id.keyboard_number_5) {
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        } else if (index == R.id.keyboard_number_6) {
            mNumbersTextView[7].performClick();
            mSelectedIndex = 7;
        } else if (index == R.id.keyboard_number_7) {
            mNumbersTextView[7].setActivated(false);
            customkeyboard.setVisibility(View.GONE);
        }
    }

    /**
     * If the selected box has text, only that box is cleared and focus stays put. Otherwise focus
     * moves to the previous box, which is cleared and clicked. For example, an empty box 3 clears
     * and selects box 2. At box 0 nothing further happens.
     */
    private void backNumber2() {
        if (mSelectedTextView != null) {
            String txt = mSelectedTextView.getText().toString().trim();
            if (txt != null && !txt.isEmpty()) {
                mSelectedTextView.setText("");
                return;
            }
            mSelectedTextView.setActivated(false);
        }
        int index = mSelectedTextView.getId();
        if (index == R.id.keyboard_number_0) {
        } else if (index == R.id.keyboard_number_1) {
            mNumbersTextView[0].setText("");
            mNumbersTextView[0].setActivated(true);
            mNumbersTextView[0].performClick();
            mSelectedIndex = 0;
        } else if (index == R.id.keyboard_number_2) {
            mNumbersTextView[1].setText("");
            mNumbersTextView[1].setActivated(true);
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (index == R.id.keyboard_number_3) {
            mNumbersTextView[2].setText("");
            mNumbersTextView[2].setActivated(true);
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (index == R.id.keyboard_number_4) {
            mNumbersTextView[3].setText("");
            mNumbersTextView[3].setActivated(true);
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (index == R.id.keyboard_number_5) {
            mNumbersTextView[4].setText("");
            mNumbersTextView[4].setActivated(true);
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (index == R.id.keyboard_number_6) {
            mNumbersTextView[5].setText("");
            mNumbersTextView[5].setActivated(true);
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        } else if (index == R.id.keyboard_number_7) {
            mNumbersTextView[6].setText("");
            mNumbersTextView[6].setActivated(true);
            mNumbersTextView[6].performClick();
            mSelectedIndex = 6;
        }
    }

    /**
     * Seven-box version of backNumber2; it handles boxes up to 6.
     */
    private void backNumber() {
        if (mSelectedTextView != null) {
            String txt = mSelectedTextView.getText().toString().trim();
            if (txt != null && !txt.isEmpty()) {
                mSelectedTextView.setText("");
                return;
            }
            mSelectedTextView.setActivated(false);
        }
        int index = mSelectedTextView.getId();
        if (index == R.id.keyboard_number_0) {
        } else if (index == R.id.keyboard_number_1) {
            mNumbersTextView[0].setText("");
            mNumbersTextView[0].setActivated(true);
            mNumbersTextView[0].performClick();
            mSelectedIndex = 0;
        } else if (index == R.id.keyboard_number_2) {
            mNumbersTextView[1].setText("");
            mNumbersTextView[1].setActivated(true);
            mNumbersTextView[1].performClick();
            mSelectedIndex = 1;
        } else if (index == R.id.keyboard_number_3) {
            mNumbersTextView[2].setText("");
            mNumbersTextView[2].setActivated(true);
            mNumbersTextView[2].performClick();
            mSelectedIndex = 2;
        } else if (index == R.id.keyboard_number_4) {
            mNumbersTextView[3].setText("");
            mNumbersTextView[3].setActivated(true);
            mNumbersTextView[3].performClick();
            mSelectedIndex = 3;
        } else if (index == R.id.keyboard_number_5) {
            mNumbersTextView[4].setText("");
            mNumbersTextView[4].setActivated(true);
            mNumbersTextView[4].performClick();
            mSelectedIndex = 4;
        } else if (index == R.id.keyboard_number_6) {
            mNumbersTextView[5].setText("");
            mNumbersTextView[5].setActivated(true);
            mNumbersTextView[5].performClick();
            mSelectedIndex = 5;
        }
    }

    /**
     * Moves the activated highlight to the tapped box, shows the custom keyboard and picks the
     * layout by index. Box 0 gets province_1. Box 1 gets province_0 after WJ, otherwise the code
     * layout. The last box gets the extra layout and the rest get numbers. mShowingKeyboard skips
     * reassigning the layout already shown.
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
                int index = v.getId();

                if (customkeyboard.getVisibility() == View.GONE) {
                    customkeyboard.setVisibility(View.VISIBLE);
                }

                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                    if (index == R.id.keyboard_number_0) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_province_1) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_1;
                            keyboardView.setKeyboard(mProvinceKeyboard_1);
                        }
                    } else if (index == R.id.keyboard_number_1) {
                        String txt = getInput(mNumbersTextView);
                        // The raw text is checked here; box 0 already holds "WJ" itself, so no
                        // replacement is needed.
                        if (txt.startsWith("WJ")) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_0;
                            keyboardView.setKeyboard(mProvinceKeyboard_0);
                        } else if (mShowingKeyboard != R.xml.keyboard_vehicle_code) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_code;
                            keyboardView.setKeyboard(mCityCodeKeyboard);
                        }
                        // Selecting box 1 always clears its text before new input.
                        mSelectedTextView.setText("");
                    } else if (index == R.id.keyboard_number_7) {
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
                    if (index == R.id.keyboard_number_0) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_province_1) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_1;
                            keyboardView.setKeyboard(mProvinceKeyboard_1);
                        }
                    } else if (index == R.id.keyboard_number_1) {
                        String txt = getInput(mNumbersTextView);

                        if (txt.startsWith("WJ")) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_0;
                            keyboardView.setKeyboard(mProvinceKeyboard_0);
                        } else if (mShowingKeyboard != R.xml.keyboard_vehicle_code) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_code;
                            keyboardView.setKeyboard(mCityCodeKeyboard);
                        }
                        mSelectedTextView.setText("");
                    } else if (index == R.id.keyboard_number_6) {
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
                // Redraws the keys so the newly set layout appears.
                keyboardView.invalidateAllKeys();
                keyboardView.invalidate();
            }
        };
    }

    @OnClick(R.id.btn_submite)        //下一步
    public void onBtnNext() {

        // A second tap within 500 ms only shows a toast.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500L)) {
            getUiDelegate().toastShort("您点击太快了!");
        } else {
            hphm = getInput(mNumbersTextView);
            // Eight-box types need at least 8 characters and "01"/"02" at least 7; other type
            // codes skip the length check.
            if ((mCarType.equals("51") || mCarType.equals("52")) && hphm.length() < 8) {
                getUiDelegate().toastShort("新能源车号牌号码不正确!");
                return;
            }
            if ((mCarType.equals("01") || mCarType.equals("02")) && hphm.length() < 7) {
                getUiDelegate().toastShort("车辆号牌号码不正确!");
                return;
            }
            // A plate matched by StringUtils.PLATE_ALLZM is rejected with the tip dialog, and no
            // lookup runs.
            if (StringUtils.PLATE_ALLZM.matcher(hphm).find()) {
                if (tipReminderDialog1 != null && ! tipReminderDialog1.isShowing()) {
                    tipReminderDialog1.initLayoutSize(PayTaxActivity.this, 0.8f);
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
            } else {
                // Copies the plate into the temp fields so this lookup and any rerun after a key
                // refresh use the same plate.
                tempCarNum = hphm;
                tempCarType = mCarType;
                isVerify = false;
                getBusinessListTicketByHphm();
            }

        }
    }

    @OnClick(R.id.tv_goto_oftencars)      //跳转到常用
    public void goOftencars() {
        startJxActivity(OftencarsActivity.class,new Intent());
    }


    /**
     * 根据号牌号码获取停车服务无票
     */
    private void getBusinessListTicketByHphm() {
        // Reads the district from preferences, falling back to a default, stores it in Global and
        // maps it to a region code through its Dictionary index.
        Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "舟山");
        String region_code = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];

        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hphm", tempCarNum);
        map.put("hpzl", tempCarType);
        map.put("type", "1");
        map.put("businesstype", "1");
        map.put("pagenum", "1");
        // Asks for page 1 with up to 1000 records.
        map.put("pagesize", "1000");
        map.put("regioncode", region_code);

        if (isVerify) {
            map.put("ticket", ticket);
        }
        // Each call observes a newly returned LiveData bound to this activity's lifecycle.
        requestViewModel.getBusinessListTicketByHphm(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    ParkRecordListResponse entity = (ParkRecordListResponse) result.getData();
                    // First pass: need_ticket 1 opens the web check, otherwise the records screen
                    // opens. Verified pass: ticket_code 0 closes the dialog and opens the records,
                    // and any other code reloads the page and shows the server message.
                    if (!isVerify) {
                        if (entity.getNeed_ticket() == 1) {
                            startWeb();
                        } else {
                            //跳到无桩停车记录
                            Intent intent = new Intent();
                            intent.putExtra("hphm", tempCarNum);
                            intent.putExtra("cartype", tempCarType);
                            startJxActivity(NobindParkingRecordActivity.class, intent);
                        }
                    } else if (isVerify) {
                        if (entity.getTicket_code() == 0) {
                            rcCheckDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("hphm", tempCarNum);
                            intent.putExtra("cartype", tempCarType);
                            startJxActivity(NobindParkingRecordActivity.class, intent);
                        } else {
                            rcCheckDialog.webReload();
                            getUiDelegate().toastShort(entity.getTicket_result());
                        }
                    }


                } else if (result.getStatusCode().equals("-1")) {    //key错误
                    // typeFZ stores the returned type and starts the key refresh;
                    // onUpdateKeySuccess reruns this lookup when that type is 4.
                    pleaseCheckKey((BaseResponse) result.getData(), 4, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int t) {
                            type = t;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) result.getData()).getDescription());
                        }
                    });

                }
            }
        });
    }

    /**
     * 启动h5页面
     */
    private void startWeb() {
        // Loads the page only while the activity is alive and the dialog isn't already showing;
        // the URL is Constants.SAFE_URL followed by the phone number.
        if (! isDestroyed() && ! isFinishing()) {
            if (rcCheckDialog != null && ! rcCheckDialog.isShowing()) {
                String SAFE_URL = Constants.SAFE_URL;
                SAFE_URL = SAFE_URL + phoneNumber;

                rcCheckDialog.onshowLoad(SAFE_URL);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 获取固定车辆列表
     */
    private void getVehicleList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);//手机号码
        map.put("clientid", Global.clientId);//clientid
        requestViewModel.getVehicleList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    VehicleListResponse entity = (VehicleListResponse) result.getData();
                    if (entity != null) {
                        // The local vehicle table is cleared and refilled from the response only
                        // when totalcount is above 0, so an empty response leaves the table empty.
                        if (XdParkDbHelper.Vechicle.getVehicleInfoCount(PayTaxActivity.this) > 0) {
                            XdParkDbHelper.clearVechicleData(PayTaxActivity.this);
                        }
                        if (vehicleInfoList == null)
                            vehicleInfoList = new ArrayList<>();
                        vehicleInfoList.clear();
                        if (entity.getTotalcount() > 0) {
                            vehicleInfoList.addAll(entity.getList());
                            XdParkDbHelper.Vechicle.addVehicleInfoList(PayTaxActivity.this, entity.getList());
                        }
                        adapter.setVehicleInfoList(vehicleInfoList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (result.getStatusCode().equals("-1")) {    //key错误
                    pleaseCheckKey((BaseResponse) result.getData(), 3, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int t) {
                            type = t;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) result.getData()).getDescription());
                        }
                    });
                } else if (result.getStatusCode().equals("-99")) {   //请求失败statusCode！=0

                }
            }
        });
    }

    /**
     * 获取常用车辆列表
     */
    private void getMyHphmList() {

        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);//手机号码
        requestViewModel.getMyHphmList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    MyHphmListResponse entity = (MyHphmListResponse) result.getData();
                    // Replaces the adapter's data with the server's saved-plate list.
                    adapter.setData(entity.getList());

                } else if (result.getStatusCode().equals("-1")) {    //key错误
                    // This overload takes keyManager, and the callback only records the type for a
                    // later rerun.
                    pleaseCheckKey((BaseResponse) result.getData(), 1,keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t){
                            type=t;
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除常用车辆列表
     */
    private void deleteMyHphmList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);//手机号码
        map.put("hphm", delHphm);
        map.put("hpzl", delHpzl);
        requestViewModel.deleteMyHphmList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("删除成功!");
                    // The list is reloaded after a successful delete so the removed row
                    // disappears.
                    getMyHphmList();
                } else if (result.getStatusCode().equals("-1")) {    //key错误
                    pleaseCheckKey((BaseResponse) result.getData(), 2,keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type=t;
                        }
                    });
                } else if (result.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * 失败
     *
     * @param errorMsg
     * @param errorCode
     */
    @Override
    public void onUpdateKeyFail(String errorMsg, int errorCode) {
        // Code 0 shows the message, 2 asks for a new login and 3 shows the update dialog; other
        // codes are ignored and the wait dialog stays.
        switch (errorCode){
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errorMsg);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errorMsg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
        }
    }

    /**
     * 成功--直接调用相应的接口
     */
    @Override
    public void onUpdateKeySuccess() {
        // Reruns the request recorded in type; any value other than 1–4 does nothing.
        if (type==1){
            getMyHphmList();
        }else if (type==2){
            deleteMyHphmList();
        }else if (type==3){
            getVehicleList();
        }else if (type==4){
            getBusinessListTicketByHphm();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_tax;
    }

    @Override
    public boolean setSwipeBackEnable() {
        // Swipe-back is turned off for this screen.
        return false;
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application, and the result is kept in
        // requestViewModel for every request above.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}
