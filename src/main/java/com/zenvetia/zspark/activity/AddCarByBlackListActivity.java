/*
 * Lets a user bind a vehicle plate, together with a photo of the driving licence, to the user's
 * mobile number. The plate is typed into seven or eight cell views, the count set by the plate
 * type chosen in the radio group, using a custom KeyboardView whose layout is swapped for each
 * cell. mSelectedTextView, mNumbersTextView and mShowingKeyboard are the state shared by the key
 * handler, the cell click listener and the next and back helpers, which move focus by simulating
 * cell clicks. A camera or gallery photo is scaled into file. Submit checks the plate and photo,
 * asks for confirmation and uploads both in one multipart request; a reply asking for a key
 * refresh runs through KeyManager and then repeats the request, and the final result ends in a
 * dialog or in bus events, one of which finishes the screen.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.BindVehicleResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.FileUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.Md5Utils;
import com.zenvetia.zspark.utils.PhotoUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.IOSActionSheet;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.TipReminderDialog;
import com.zenvetia.zspark.widget.imgcrop.ImageCropActivity;
import com.zenvetia.zspark.widget.platekeyboard.OnKeyboardActionHandler;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 非浙L绑定
 */
public class AddCarByBlackListActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    /**
     * Sets up the screen in a fixed order: the three lists, the user's mobile number, the toolbar,
     * then the plate cells and keyboards, then the collapse button.
     */
    @Override
    public void initData(Bundle paramBundle) {
        textViewLayouts=new ArrayList<>();
        autoLinearLayouts=new ArrayList<>();
        linearlayoutList=new ArrayList<>();
        // phoneNumber is read once here; authenticationVehicleForBind sends it as mobilenum and
        // onUpdateKeyFail passes it to the update dialog, both using this cached value.
        phoneNumber= getUserMobile();
        initToolbar();
        initContentLayout();
        initListener();
    }

    /**
     * The ok view collapses the plate keyboard and brings the submit button back; it leaves the
     * selected cell as it is, so tapping any cell reopens the keyboard.
     */
    private void initListener() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The action bar's own title is emptied so only the custom title TextView shows text; the up
     * arrow enabled here is handled in onOptionsItemSelected.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("非浙L牌照绑定");
    }

    /**
     * Order matters here: the cells and their click listener are built first, the five Keyboard
     * objects next and the default prefix last, because showVechiclePlateKeyboard simulates a cell
     * click whose handler passes one of these keyboards to keyboardView.
     */
    private void initContentLayout() {
        // Both dialogs are built once and reused; onBtnNext sets their text and listeners before
        // each show.
        if (null == tipReminderDialog2) {
            tipReminderDialog2 = new TipReminderDialog(this, "是否绑定该车牌", 2);
        }
        // 提示对话框
        if (null == tipReminderDialog1) {
            tipReminderDialog1 = new TipReminderDialog(this, "您的车牌输入有误,请检查后重新输入", 1);
        }
        // Registering this activity lets the key manager report back through onUpdateKeySuccess
        // and onUpdateKeyFail after the bind reply asks for a key refresh.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag holds the plate type code, which becomes mCarType for
                // validation and for the hpzl request field. Switching to 51 or 52 rebuilds eight
                // cells and disables submit until the extra cell is filled; any other type
                // rebuilds seven cells and recomputes enablement from what is already typed.
                int rg_id = group.getCheckedRadioButtonId();
                RadioButton rb_check = (RadioButton)findViewById(rg_id);
                String str = (String) rb_check.getTag();
                mCarType = str;
                initInputPlate();
                if ((mCarType.equals("51")) || (mCarType.equals("52"))){

                    btnBindCarCheck.setEnabled(false);
                } else {
                    SubmitButtonUnable(getInput(mNumbersTextView).replace("武","WJ"));
                }
            }
        });
        // Runs with the default type "02" and no cell array yet, so it takes the seven-cell branch
        // and only builds the array and listeners.
        initInputPlate();
        // 初始化各车牌键盘
        mProvinceKeyboard_1 = new Keyboard(this, R.xml.keyboard_vehicle_province_1);
        mProvinceKeyboard_0 = new Keyboard(this, R.xml.keyboard_vehicle_province_0);
        mCityCodeKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_code);
        mNumberKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number);
        mNumberExtraKeyboard = new Keyboard(this, R.xml.keyboard_vehicle_number_extra);
        keyboardView.setOnKeyboardActionListener(new OnKeyboardActionHandler() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Codes above 400 and below 500 index PROVINCE_CHINESE, codes above 500 index
                // EXTRA_CHINESE, and any other code is used as the character itself. For example
                // 411 gives index 11, 浙; 432 gives index 32, 武; 503 gives index 3, 警. Exactly 400
                // or 500 falls into neither branch.
                if (400 < primaryCode && primaryCode < 500) {
                    primaryCode -= 400;
                    primaryCode = PROVINCE_CHINESE.charAt(primaryCode);
                } else if (500 < primaryCode) {
                    primaryCode -= 500;
                    primaryCode = EXTRA_CHINESE.charAt(primaryCode);
                }
                String s = Character.toString((char) primaryCode);
                // 武 is stored in its cell as the two letters WJ, so a plate with that prefix is
                // one character longer than its cell count; the length checks in
                // SubmitButtonUnable, nextNumber and nextNumber2 add one for it.
                if (s.equals("武")){
                    mSelectedTextView.setText("WJ");
                }else{
                    mSelectedTextView.setText(s);
                }
                // 跳到下一个输入框
                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))){
                    nextNumber2();
                }else {
                    nextNumber();
                }
            }
        });
        keyboardView.setPreviewEnabled(false);
        //退格
        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Backspace is ignored while every cell is empty; otherwise the variant matching
                // the current cell layout clears the selected cell or steps back.
                if (getInput(mNumbersTextView).replace("武","WJ").length()> 0){
                    if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))){
                        backNumber2();
                    }else {
                        backNumber();
                    }
                }
            }
        });
        // 初始化键盘
        showVechiclePlateKeyboard();
    }

    /**
     * Pre-fills the first cell with 浙 and shows the keyboard; the simulated click inside
     * setmDefaultPlateNumber selects the following cell so typing starts at the city code.
     */
    private void showVechiclePlateKeyboard() {
        mDefaultPlateNumber = "浙";
        setmDefaultPlateNumber();
        customkeyboard.setVisibility(View.VISIBLE);
        btnBindCarCheck.setVisibility(View.GONE);
    }

    /**
     * Copies the prefix into the leading cells, at most NUMBER_LENGTH characters, then clicks the
     * first cell after it. With "浙": len = 1, cell 0 gets 浙 and cell 1 is clicked, which shows the
     * city-code keyboard. If the prefix is empty or fills every cell, cell 2 is clicked instead.
     */
    private void setmDefaultPlateNumber() {
        if (!TextUtils.isEmpty(mDefaultPlateNumber)) {
            char[] mVal = mDefaultPlateNumber.toUpperCase().toCharArray();

            int len = Math.min(NUMBER_LENGTH, mVal.length);
            for (int i = 0; i < len; i++) {
                mNumbersTextView[i].setText(Character.toString(mVal[i]));
            }

            if (len < NUMBER_LENGTH) {
                if (NUMBER_LENGTH - len > 0){
                    // 模拟点击默认前缀之后的输入框
                    mNumbersTextView[len + 0].performClick();
                }
            } else {
                // 模拟点击
                mNumbersTextView[2].performClick();
            }
        } else {
            // 模拟点击
            mNumbersTextView[2].performClick();
        }
    }

    /**
     * Rebuilds mNumbersTextView for the current mCarType, eight cells for 51 or 52 and seven
     * otherwise. Before replacing the array it inspects the old one to carry state across the
     * switch, then attaches a fresh shared click listener to every cell.
     */
    private void initInputPlate() {
        //车牌键盘输入
        if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
            // carNumber8 turns true when the old seven-cell array held a complete plate, 7
            // characters or 8 with the WJ prefix; the new eighth cell is then selected and the
            // keyboard opened so the user fills it.
            boolean carNumber8 = false;
            if (mNumbersTextView != null && mNumbersTextView.length == 7) {
                String plateNumber = getInput(mNumbersTextView).replace("武", "WJ");
                if (plateNumber != null && !plateNumber.isEmpty() && (plateNumber.length() == mNumbersTextView.length || plateNumber.length() == mNumbersTextView.length + 1)) {
                    carNumber8 = true;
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
            if (carNumber8) {
                mNumbersTextView[7].setActivated(true);
                mSelectedTextView = mNumbersTextView[7];
                // 显示键盘, 隐藏提交按钮
                customkeyboard.setVisibility(View.VISIBLE);
                btnBindCarCheck.setVisibility(View.GONE);
            }
        } else {
            // Leaving eight cells: the eighth cell is cleared and deactivated because it is hidden
            // below and drops out of the array. The completeness check still sees the old length
            // 8, so a WJ plate needs 8 characters and any other needs 7; e.g. 浙A12345 in the first
            // seven cells gives 7 and enables submit.
            if (mNumbersTextView != null && mNumbersTextView.length == 8) {
                mNumbersTextView[mNumbersTextView.length -1].setText("");
                mNumbersTextView[mNumbersTextView.length -1].setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                String numberinput=getInput(mNumbersTextView).replace("武","WJ");
                if (numberinput.startsWith("WJ")){
                    if (numberinput.length()==mNumbersTextView.length && !numberinput.equals("")){
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                }else{
                    if (numberinput.length()==mNumbersTextView.length-1&& !numberinput.equals("")){
                        btnBindCarCheck.setEnabled(true);
                        mSelectedTextView.setActivated(false);
                    }
                }
            }

            // The eighth cell and its divider are hidden along with dropping it from the array, so
            // nothing can select it by tap.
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

        // One listener instance serves all cells; setOnClickListener replaces the previous one, so
        // repeated type changes do not stack listeners.
        View.OnClickListener numberListener = createNumberListener();
        //添加车牌键盘所有监听
        for (TextView v : mNumbersTextView) {
            v.setSoundEffectsEnabled(false);
            v.setOnClickListener(numberListener);
        }
    }

    // 控制提交按钮是否可以点击
    public void SubmitButtonUnable(String numberinput){
        if (numberinput.startsWith("WJ")){
            if (numberinput.length()==mNumbersTextView.length + 1 && !numberinput.equals("")){
                btnBindCarCheck.setEnabled(true);
            }else{
                btnBindCarCheck.setEnabled(false);
            }
        }
        else{
            if (numberinput.length()==mNumbersTextView.length && !numberinput.equals("")){
                btnBindCarCheck.setEnabled(true);
            }
            else{
                btnBindCarCheck.setEnabled(false);
            }
        }
        if (TEST_MODE){
            btnBindCarCheck.setEnabled(true);
        }
    }

    /**
     * Joins cell texts in array order and skips empty cells, so a gap in the middle vanishes from
     * the result; lengths taken from it count characters, not filled cells.
     */
    private String getInput(TextView[] textViews) {
        StringBuilder sb = new StringBuilder(textViews.length);
        for (TextView textView : textViews) {
            String input = String.valueOf(textView.getText());
            if (!TextUtils.isEmpty(input)) {
                sb.append(input);
            }
        }
        return sb.toString();
    }

    /**
     * Called after each key on a seven-cell plate. When the plate is complete it updates submit,
     * deactivates the cell and swaps the keyboard for the submit button, then stops. Otherwise it
     * updates submit and clicks the next cell, whose listener picks the keyboard; after the last
     * cell the keyboard also closes even if earlier cells are empty.
     */
    private void nextNumber() {
        String numberinput=getInput(mNumbersTextView).replace("武","WJ");
        if (numberinput.startsWith("WJ")){
            if (numberinput.length()==mNumbersTextView.length + 1 && !numberinput.equals("")){
                SubmitButtonUnable(numberinput);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                return;
            }
            else{
                SubmitButtonUnable(numberinput);
            }
        }
        else{
            if (numberinput.length()==mNumbersTextView.length && !numberinput.equals("")){
                SubmitButtonUnable(numberinput);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                return;
            }else{
                SubmitButtonUnable(numberinput);
            }
        }

        switch (mSelectedTextView.getId()) {
            case R.id.keyboard_number_0:
                mNumbersTextView[1].performClick();
                break;
            case R.id.keyboard_number_1:
                mNumbersTextView[2].performClick();
                break;
            case R.id.keyboard_number_2:
                mNumbersTextView[3].performClick();
                break;
            case R.id.keyboard_number_3:
                mNumbersTextView[4].performClick();
                break;
            case R.id.keyboard_number_4:
                mNumbersTextView[5].performClick();
                break;
            case R.id.keyboard_number_5:
                mNumbersTextView[6].performClick();
                break;
            case R.id.keyboard_number_6:
                mNumbersTextView[6].setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same as nextNumber for the eight-cell layout, except that cell 6 advances to cell 7 and cell
     * 7 is the one that closes the keyboard.
     */
    private void nextNumber2() {
        String numberinput=getInput(mNumbersTextView).replace("武","WJ");
        if (numberinput.startsWith("WJ")){
            if (numberinput.length()==mNumbersTextView.length + 1 && !numberinput.equals("")){
                SubmitButtonUnable(numberinput);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                return;
            }
            else{
                SubmitButtonUnable(numberinput);
            }
        }
        else{
            if (numberinput.length()==mNumbersTextView.length && !numberinput.equals("")){
                SubmitButtonUnable(numberinput);
                mSelectedTextView.setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                return;
            }else{
                SubmitButtonUnable(numberinput);
            }
        }

        switch (mSelectedTextView.getId()) {
            case R.id.keyboard_number_0:
                mNumbersTextView[1].performClick();
                break;
            case R.id.keyboard_number_1:
                mNumbersTextView[2].performClick();
                break;
            case R.id.keyboard_number_2:
                mNumbersTextView[3].performClick();
                break;
            case R.id.keyboard_number_3:
                mNumbersTextView[4].performClick();
                break;
            case R.id.keyboard_number_4:
                mNumbersTextView[5].performClick();
                break;
            case R.id.keyboard_number_5:
                mNumbersTextView[6].performClick();
                break;
            case R.id.keyboard_number_6:
                mNumbersTextView[7].performClick();
                break;
            case R.id.keyboard_number_7:
                mNumbersTextView[7].setActivated(false);
                customkeyboard.setVisibility(View.GONE);
                btnBindCarCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Backspace for eight cells. A selected cell with text is just cleared and stays selected. An
     * empty one is deactivated and the previous cell is cleared, activated and clicked, so each
     * press removes one character moving left; at cell 0 nothing further happens.
     */
    private void backNumber2() {
        if (mSelectedTextView != null) {
            String selfString = mSelectedTextView.getText().toString().trim();
            if (selfString != null && !selfString.isEmpty()){
                mSelectedTextView.setText("");
                return;
            }else{
                mSelectedTextView.setActivated(false);
            }
        }
        switch (mSelectedTextView.getId()) {
            case R.id.keyboard_number_0:
                break;
            case R.id.keyboard_number_1:
                mNumbersTextView[0].setText("");
                mNumbersTextView[0].setActivated(true);
                mNumbersTextView[0].performClick();
                break;
            case R.id.keyboard_number_2:
                mNumbersTextView[1].setText("");
                mNumbersTextView[1].setActivated(true);
                mNumbersTextView[1].performClick();
                break;
            case R.id.keyboard_number_3:
                mNumbersTextView[2].setText("");
                mNumbersTextView[2].setActivated(true);
                mNumbersTextView[2].performClick();
                break;
            case R.id.keyboard_number_4:
                mNumbersTextView[3].setText("");
                mNumbersTextView[3].setActivated(true);
                mNumbersTextView[3].performClick();
                break;
            case R.id.keyboard_number_5:
                mNumbersTextView[4].setText("");
                mNumbersTextView[4].setActivated(true);
                mNumbersTextView[4].performClick();
                break;
            case R.id.keyboard_number_6:
                mNumbersTextView[5].setText("");
                mNumbersTextView[5].setActivated(true);
                mNumbersTextView[5].performClick();
                break;
            case R.id.keyboard_number_7:
                mNumbersTextView[6].setText("");
                mNumbersTextView[6].setActivated(true);
                mNumbersTextView[6].performClick();
                break;
        }
    }

    /**
     * Seven-cell version of backNumber2; it has no case for keyboard_number_7 because that cell is
     * outside the seven-cell array.
     */
    private void backNumber() {
        if (mSelectedTextView != null) {
            String selfString = mSelectedTextView.getText().toString().trim();
            if (selfString != null && !selfString.isEmpty()){
                mSelectedTextView.setText("");
                return;
            }else{
                mSelectedTextView.setActivated(false);
            }
        }
        switch (mSelectedTextView.getId()) {
            case R.id.keyboard_number_0:
                break;
            case R.id.keyboard_number_1:
                mNumbersTextView[0].setText("");
                mNumbersTextView[0].setActivated(true);
                mNumbersTextView[0].performClick();
                break;
            case R.id.keyboard_number_2:
                mNumbersTextView[1].setText("");
                mNumbersTextView[1].setActivated(true);
                mNumbersTextView[1].performClick();
                break;
            case R.id.keyboard_number_3:
                mNumbersTextView[2].setText("");
                mNumbersTextView[2].setActivated(true);
                mNumbersTextView[2].performClick();
                break;
            case R.id.keyboard_number_4:
                mNumbersTextView[3].setText("");
                mNumbersTextView[3].setActivated(true);
                mNumbersTextView[3].performClick();
                break;
            case R.id.keyboard_number_5:
                mNumbersTextView[4].setText("");
                mNumbersTextView[4].setActivated(true);
                mNumbersTextView[4].performClick();
                break;
            case R.id.keyboard_number_6:
                mNumbersTextView[5].setText("");
                mNumbersTextView[5].setActivated(true);
                mNumbersTextView[5].performClick();
                break;
        }
    }

    //车牌键盘所有监听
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
                if (customkeyboard.getVisibility() == View.GONE){
                    // 显示键盘, 隐藏提交按钮
                    customkeyboard.setVisibility(View.VISIBLE);
                    btnBindCarCheck.setVisibility(View.GONE);
                }
                if (mCarType != null && (mCarType.equals("51") || mCarType.equals("52"))) {
                    // Cell 0 gets the first province keyboard. Cell 1 gets the second province
                    // keyboard when the plate starts with WJ, otherwise the city-code keyboard,
                    // and is cleared on every tap. The last cell, 7 here and 6 in the seven-cell
                    // branch, gets the extra keyboard, and every middle cell the number keyboard.
                    if (id == R.id.keyboard_number_0) {
                        if (mShowingKeyboard != R.xml.keyboard_vehicle_province_1) {
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_1;
                            keyboardView.setKeyboard(mProvinceKeyboard_1);
                        }
                    } else if (id == R.id.keyboard_number_1) {
                        // Checked without replacing 武 because the key handler already stores it as
                        // WJ.
                        String numberinput = getInput(mNumbersTextView);
                        if (numberinput.startsWith("WJ")) {
                            // Unlike the other branches, this one sets the keyboard even when it
                            // is already showing.
                            mShowingKeyboard = R.xml.keyboard_vehicle_province_0;
                            keyboardView.setKeyboard(mProvinceKeyboard_0);
                        } else {
                            if (mShowingKeyboard != R.xml.keyboard_vehicle_code) {
                                mShowingKeyboard = R.xml.keyboard_vehicle_code;
                                keyboardView.setKeyboard(mCityCodeKeyboard);
                            }
                        }
                        // Tapping cell 1 wipes its content, so the city code is always re-entered
                        // from empty.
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
                        String numberinput = getInput(mNumbersTextView);
                        if (numberinput.startsWith("WJ")) {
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
                // Forces the keyboard view to redraw every key after a possible layout switch.
                keyboardView.invalidateAllKeys();
                keyboardView.invalidate();
            }
        };
    }

    /**
     * Both the add button and the licence image open the photo source sheet.
     */
    @OnClick({R.id.iv_add_xsz, R.id.iv_Xsz})
    public void BindCarOpertaion(View paramView) {
        showActionSheetSelectUploadCarImage();
    }

    /**
     * Checks run in this order and stop at the first failure: a 浙L plate gets a message pointing
     * back to the previous page; a PLATE_ALLZM match, unless TEST_MODE, gets the input-error
     * dialog; types 51 and 52 need at least 8 characters and 01 and 02 at least 7; a licence photo
     * must exist; a second tap within 500 ms is refused. Only then is the confirm dialog shown.
     */
    @OnClick({R.id.btn_BindCarCheck})
    public void onBtnNext() {
        // hphm is kept in a field because the request and the dialogs that follow its reply read
        // it later.
        hphm = getInput(mNumbersTextView);
        // 提示对话框
        if (null != tipReminderDialog1) {
            // The 浙L check sits inside the isShowing test, so it is made only while this dialog is
            // not already on screen.
            if (!tipReminderDialog1.isShowing()) {
                if (hphm.startsWith("浙L")){
                    tipReminderDialog1.setString("", "好的", "千岛停车", "您绑定的车牌为浙L车牌,请前往上一页绑定");
                    tipReminderDialog1.initLayoutSize(AddCarByBlackListActivity.this, 0.8f);
                    tipReminderDialog1.show();
                    return;
                }
            }
        }

        if (!TEST_MODE && StringUtils.PLATE_ALLZM.matcher(hphm).find()) {
            // 车牌全部字母
            if (null != tipReminderDialog1) {
                if (!tipReminderDialog1.isShowing()) {
                    tipReminderDialog1.setString("", "好的", "千岛停车", "您的车牌输入有误,请检查后重新输入");
                    tipReminderDialog1.initLayoutSize(AddCarByBlackListActivity.this, 0.8f);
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
            }
            return;
        }else if (mCarType.equals("51") || mCarType.equals("52")){
            if (hphm.length() < 8){
                getUiDelegate().toastShort("新能源车号牌号码不正确!");
                return;
            }
        }else if (mCarType.equals("01") || mCarType.equals("02")){
            if (hphm.length() < 7){
                getUiDelegate().toastShort("车辆号牌号码不正确!");
                return;
            }
        }
        // file is set only by onActivityResult after a photo is scaled.
        if (null == file) {
            getUiDelegate().toastShort("您还没有上传行驶证!");
            return;
        }
        if (ButtonUtils.isFastDoubleClick(R.id.btn_BindCarCheck, 500L)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        if (null != tipReminderDialog2) {
            // A tap while the confirm dialog is open does nothing.
            if (tipReminderDialog2.isShowing()) {
                return;
            }
            tipReminderDialog2.initLayoutSize(AddCarByBlackListActivity.this, 0.8f);
            tipReminderDialog2.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    // The wait dialog stays up until a reply handler hides it; on error code 1 it
                    // spans the key refresh and the repeated request.
                    showWaitDialog("正在绑定...");
                    authenticationVehicleForBind();
                }

                @Override
                public void DisAgree() {

                }
            });
            tipReminderDialog2.show();
        }
    }

    /**
     * Shown when the server reports the plate bound by someone else. Confirm opens
     * VehicleComplaintsActivity with hphm, cartype and isbdc, which is 1 for a 浙L plate, passed in
     * a Bundle, and 0 otherwise, passed as plain extras; both buttons finish this screen.
     */
    private void showTipDialog(String paramString1, String paramString2) {
        DialogHelp.getConfirmDialog(this, paramString1, paramString2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                Intent localIntent = new Intent();
                if (hphm != null && hphm.startsWith("浙L")){
                    Bundle localBundle = new Bundle();
                    localBundle.putString("hphm", hphm);
                    localBundle.putString("cartype",  mCarType);
                    localBundle.putInt("isbdc",  1);
                    localIntent.putExtras(localBundle);
                    startJxActivity(VehicleComplaintsActivity.class, localIntent);
                }else{
                    localIntent.putExtra("hphm", hphm);
                    localIntent.putExtra("cartype",  mCarType);
                    localIntent.putExtra("isbdc",  0);
                    startJxActivity(VehicleComplaintsActivity.class, localIntent);
                }
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                finish();
            }
        }).show();
    }

    /**
     * OK posts events 266 and 362; this activity reacts to 362 in onEventComming by finishing, so
     * OK closes the screen.
     */
    private void showTipOKDialog(String paramString1, String paramString2) {
        DialogHelp.getMessageOkDialog(this, paramString1, paramString2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                BusFactory.getBus().post(new EventCenter(266));
                BusFactory.getBus().post(new EventCenter(362));
            }
        }).show();
    }

    /**
     * Subscribed with ThreadMode.MAIN so finish runs on the UI thread; null events are dropped.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * Only code 362 is handled; it is posted after a successful bind and from the OK dialog, so
     * either closes this screen.
     */
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 362) {
            finish();
        }
    }

    public boolean onCreateOptionsMenu(Menu paramMenu) {
        return super.onCreateOptionsMenu(paramMenu);
    }

    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // 16908332 is the value of android.R.id.home, the id the up arrow reports, so tapping it
        // finishes the activity before the default handling.
        if (paramMenuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }

    /**
     * Called when the key refresh started by error code 1 fails. Code 0 shows the message, 2 asks
     * to log in again and 3 shows the update dialog for the stored phone number; code 1 does
     * nothing, leaving the wait dialog up.
     */
    public void onUpdateKeyFail(String msg, int code) {
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    /**
     * Index 0 is the camera, index 1 the gallery. Each checks its permission set first; if any is
     * missing it requests them, continues when all are granted and sends the user to settings
     * otherwise.
     */
    private void showActionSheetSelectUploadCarImage() {
        IOSActionSheet.Builder builder = new IOSActionSheet.Builder(this);
        builder.styleId(R.style.IOSActionSheetStyleDefualt)
                .otherButtonTitlesSimple("拍照", "从相册选择")
                .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                    @Override
                    public void onActionSheetItemClick(IOSActionSheet actionSheet, int index, IOSActionSheet.ItemModel itemModel) {
                        switch (index) {
                            case 0: {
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
                            }
                            break;
                            case 1: {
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
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * File and database helpers are set up before launching the capture, which is given
     * PHOTOCARVERIFY_SECOND as the path that onActivityResult case 1 reads back.
     */
    private void goTakePhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(this);
        ImageCropActivity.startTakePhoto(AddCarByBlackListActivity.this, Constants.PHOTOCARVERIFY_SECOND);
    }

    /**
     * Same setup as goTakePhoto; the chosen image comes back through onActivityResult case 2.
     */
    private void goPickPhoto() {
        FileUtils.initFileSystem();
        FileUtils.initDB(this);
        ImageCropActivity.startPickPhoto(AddCarByBlackListActivity.this);
    }

    /**
     * Sends the mobile number, plate type, plate text and the MD5 of the licence image.
     * RetrofitUtil.getPostData wraps the map with the session id and method name, and that payload
     * goes both as the JSON part and into building the image part.
     */
    private void authenticationVehicleForBind() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", mCarType);
        map.put("hphm", hphm);
        // The hash is taken from file, the scaled copy that is also uploaded below, so both
        // describe the same bytes.
        map.put("imageHash", Md5Utils.getFileMD5(file));
        try {
            String data = RetrofitUtil.getPostData(Global.sessionid, "authenticationVehicleForBind", map);
            RequestBody data_body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , data);
            MultipartBody.Part image = RetrofitUtil.fileToMultipartBodyPart(data, file);
            RetrofitUtil.getInstance(AddCarByBlackListActivity.this).getService().authenticationVehicleAuto(data_body, image).
                    enqueue(new retrofit2.Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // A null body, which Retrofit also gives for a non-2xx response, only
                            // hides the wait dialog.
                            BaseResponse body = response.body();
                            if (body == null) {
                                hideWaitDialog();
                            }
                            if (body != null) {
                                // result 1 is handled as an error routed by errorcode: 0 shows the
                                // description; 1 calls keyManager.locAndKey and keeps the wait
                                // dialog, with success coming back through onUpdateKeySuccess to
                                // repeat this request; 2 asks for login; anything else only hides
                                // the dialog.
                                if (body.getResult() == 1) {
                                    switch (body.getErrorcode()) {
                                        case 0:
                                            hideWaitDialog();
                                            getUiDelegate().toastShort(body.getDescription());
                                            break;
                                        case 1:
                                            keyManager.locAndKey();
                                            break;
                                        case 2:
                                            hideWaitDialog();
                                            showReLoginDialog(body.getDescription());
                                            break;
                                        default:
                                            hideWaitDialog();
                                            break;
                                    }
                                } else {
                                    // Any other result carries encrypted data, decrypted with
                                    // Global.key and parsed as BindVehicleResponse. reasoncode "1"
                                    // offers the appeal flow, "2" says the plate cannot be bound
                                    // again, and any other value counts as success and posts 266
                                    // and 362, the latter finishing this screen. A null parse
                                    // result shows nothing.
                                    if (body.getData() == null) {
                                        hideWaitDialog();
                                        return;
                                    }
                                    hideWaitDialog();
                                    String info = DesUtils.decodeInfo(body.getData(), Global.key);
                                    LogUtils.d("data", info);
                                    BindVehicleResponse bindVehicleResponse = JsonUtil.json2Obj(info, BindVehicleResponse.class);
                                    if (bindVehicleResponse != null) {
                                        if ("1".equals(bindVehicleResponse.getReasoncode())) {
                                            showTipDialog("提示", "您输入的车辆已被他人绑定,您可通过车辆申诉找回,是否立即前往？");
                                        } else if ("2".equals(bindVehicleResponse.getReasoncode())) {
                                            showTipOKDialog("提示", "您输入的车辆已被绑定,无法再次绑定!");
                                        } else {
                                            getUiDelegate().toastShort("上传成功，请等待后台验证完成!");
                                            BusFactory.getBus().post(new EventCenter(266));
                                            BusFactory.getBus().post(new EventCenter(362));
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            hideWaitDialog();
                            // A dialog needs a live window, so it is shown only while this
                            // activity is neither finishing nor destroyed.
                            if (!isDestroyed()
                                    && !isFinishing())
                                DialogHelp.getMessageOkDialog(AddCarByBlackListActivity.this, "绑定失败", "网络出错，请检查网络连接").show();
                        }
                    });
        } catch (JSONException e) {
            // A JSONException from building the payload is only printed; no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Second half of the key-refresh loop: after the key manager succeeds, the same bind request
     * is sent again with the current hphm, file and mCarType.
     */
    @Override
    public void onUpdateKeySuccess() {
        authenticationVehicleForBind();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_by_black_list;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application; the cast to T is unchecked and
        // holds because RequestViewModel.class is the class requested.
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
            // 拍照返回
            case 1: {
                // The camera writes to the fixed path passed in goTakePhoto. On cancel, or if that
                // file is missing, nothing is loaded.
                if (resultCode != RESULT_OK) {
                    return;
                }
                selectPath = Constants.PHOTOCARVERIFY_SECOND;
                File f = new File(selectPath);
                if (!f.exists()) {
                    return;
                }
                // The photo is scaled into a separate file so the capture path can be reused; file
                // points at the scaled copy, which is hashed and uploaded.
                String scaleFile = String.format("%s/%s.jpg", Constants.PHOTO_PATH, "scalecarverify3");
                PhotoUtils.scaleBitmap(selectPath, scaleFile);
                file = new File(scaleFile);
                RequestOptions opt = new RequestOptions();
                // Memory and disk caches are skipped because every capture reuses the same scaled
                // path, and a cached entry would show an earlier photo.
                opt = RequestOptions.skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.pic_xingshizheng)
                        .error(R.drawable.pic_xingshizheng);
                Glide.with(AddCarByBlackListActivity.this).load(file).apply(opt).into(ivXsz);
                ivAddXsz.setVisibility(View.VISIBLE);
            }
            break;
            // 相册选择返回
            case 2: {
                // A null Intent means the picker returned nothing to read.
                if (data == null) {
                    return;
                }

                // The gallery Uri is resolved to a file path through the MediaStore DATA column. A
                // null cursor, a missing column or an empty result leaves no path and stops here;
                // the cursor is closed in every case.
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                if (cursor == null) return;
                try {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    selectPath = (cursor.moveToFirst() && column_index >= 0) ? cursor.getString(column_index) : null;
                } finally {
                    cursor.close();
                }
                // The literal string "null" is rejected along with null and empty.
                if (selectPath == null || selectPath.equals("") || selectPath.equals("null")) return;
                // The gallery image is scaled into the path the camera uses, so whichever source
                // ran last is the image uploaded.
                String cameraScalePath = Constants.PHOTOCARVERIFY_SECOND;

                PhotoUtils.scaleBitmap(selectPath, cameraScalePath);
                file = new File(cameraScalePath);
                ivAddXsz.setVisibility(View.VISIBLE);
                // Decoded straight from the scaled file without Glide, so no cache is involved.
                ivXsz.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            }
            break;
            default:
                break;
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.iv_add_xsz)
    ImageView ivAddXsz;
    @BindView(R.id.iv_Xsz)
    ImageView ivXsz;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;//选择车牌类型
    @BindView(R.id.rb_big)
    RadioButton rbBig;//大车
    @BindView(R.id.rb_small)
    RadioButton rbSmall;//小车
    @BindView(R.id.rb_new)
    RadioButton rbNew;//新能源
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ok)
    TextView ok; //车牌键盘收起
    @BindView(R.id.btn_BindCarCheck)
    Button btnBindCarCheck;
    @BindView(R.id.customkeyboard)
    FrameLayout customkeyboard;//车牌键盘布局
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
     * The three lists are only created in initData.
     */
    private ArrayList<AutoLinearLayout> linearlayoutList;
    private ArrayList<Integer> textViewLayouts;
    private ArrayList<Integer> autoLinearLayouts;
    /**
     * When true, submit is always enabled and the PLATE_ALLZM check in onBtnNext is skipped.
     */
    private boolean TEST_MODE = false;
    /**
     * Current number of plate cells, 7 or 8, set by initInputPlate together with mNumbersTextView.
     */
    private int NUMBER_LENGTH = 7;
    /**
     * Extra keys arrive as 500 plus an index; index 0 is a placeholder so code 501 maps to the
     * first real character.
     */
    public final static String EXTRA_CHINESE = "@港澳警学挂";
    /**
     * Province keys arrive as 400 plus an index; index 0 is a placeholder, and the last character
     * is stored in a cell as WJ when typed.
     */
    private final static String PROVINCE_CHINESE = "@京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新武";
    /**
     * The five keyboards are created once in initContentLayout and swapped into keyboardView by
     * the cell listener.
     */
    private Keyboard mProvinceKeyboard_1;
    private Keyboard mNumberKeyboard;
    private Keyboard mProvinceKeyboard_0;
    private Keyboard mCityCodeKeyboard;
    private Keyboard mNumberExtraKeyboard;
    private RequestViewModel requestViewModel;
    /**
     * The cell that receives the next key; it is activated while selected and null until the first
     * cell click.
     */
    private TextView mSelectedTextView;
    /**
     * Cells in plate order; replaced, not resized, on every type change, so no reference to an old
     * array stays valid.
     */
    private TextView[] mNumbersTextView;
    /**
     * Layout resource id of the keyboard currently set, 0 before the first one; compared to skip
     * redundant setKeyboard calls.
     */
    private int mShowingKeyboard = 0;
    private TipReminderDialog tipReminderDialog2;//绑定车辆
    private TipReminderDialog tipReminderDialog1;//提示对话框
    private KeyManager keyManager;
    public static final int CHOOSECARTYPEAREA = 700;
    public static final int CHOOSECARTYPEAREARESULT = 1700;
    /**
     * Scaled licence image; null until a photo has been processed, and required by onBtnNext.
     */
    private File file; //行驶证图片
    public static final String WJ_PREFIX = "WJ";
    private String mDefaultPlateNumber; //默认车牌前缀
    /**
     * mCarType starts at "02" until the radio group reports a choice; hphm is filled by onBtnNext;
     * selectPath holds the raw camera or gallery path before scaling.
     */
    private String mCarType = "02",hphm = "",selectPath = "";
    private String phoneNumber;

}
