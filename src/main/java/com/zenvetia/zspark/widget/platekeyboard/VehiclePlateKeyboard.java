package com.zenvetia.zspark.widget.platekeyboard;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * A plate keyboard in a pop-up at the bottom of the window. The plate is a row of slots, the empty
 * ones shown as '-' (8 slots for the new-energy types "51" and "52", 7 for the others, or more
 * if the default plate is longer). Each key fills the next empty slot, the delete key empties the
 * last filled one, and the listener hears the plate after each change. The keys fit the slot:
 * provinces for the first, city letters for the second, the extra characters (港澳警学挂) with
 * the digits and letters for the last, digits and letters otherwise.
 */
public class VehiclePlateKeyboard {
    private static final String PROVINCE_CHINESE = "@京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新武";
    private static final String EXTRA_CHINESE = "@港澳警学挂";
    private static final char EMPTY = '-';

    private final Context context;
    private final OnKeyActionListener listener;
    private final int plateLength;
    private char[] plate;
    private int cursor;
    private boolean defaultShow;
    private PopupWindow mPopupWindow;
    private KeyboardView keyboardView;

    public VehiclePlateKeyboard(Context context, String carType, OnKeyActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.plateLength = "51".equals(carType) || "52".equals(carType) ? 8 : 7;
        setDefaultPlateNumber("");
    }

    /** Opens the keyboard on the keys that fit the first empty slot, instead of on the provinces. */
    public void setDefaultShow() {
        defaultShow = true;
    }

    /** The plate to start from; a shorter one is filled up with empty slots. */
    public void setDefaultPlateNumber(String plateNumber) {
        String start = plateNumber == null ? "" : plateNumber;
        plate = new char[Math.max(plateLength, start.length())];
        for (int i = 0; i < plate.length; i++) {
            plate[i] = i < start.length() ? start.charAt(i) : EMPTY;
        }
        cursor = new String(plate).indexOf(EMPTY);
        if (cursor < 0) {
            cursor = plate.length;
        }
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public void show(View parent) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(createView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showKeysFor(defaultShow ? cursor : 0);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private View createView() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#D1D5DB"));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bar.addView(barButton("删除", density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cursor > 0) {
                    plate[--cursor] = EMPTY;
                    changed();
                }
            }
        }));
        bar.addView(barButton("完成", density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        keyboardView = new KeyboardView(context, null);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new OnKeyboardActionHandler() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                type(primaryCode);
            }
        });
        root.addView(keyboardView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView barButton(String text, float density, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#1A82E2"));
        int pad = (int) (12 * density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(onClick);
        return button;
    }

    /** Codes 401-499 are provinces, 501 and up the extra characters, the rest their own character. */
    private void type(int primaryCode) {
        char c;
        if (primaryCode > 400 && primaryCode < 500) {
            c = PROVINCE_CHINESE.charAt(primaryCode - 400);
        } else if (primaryCode > 500) {
            c = EXTRA_CHINESE.charAt(primaryCode - 500);
        } else {
            c = (char) primaryCode;
        }
        if (cursor < plate.length) {
            plate[cursor++] = c;
            changed();
        }
    }

    private void changed() {
        String plateNumber = new String(plate);
        if (plateNumber.indexOf(EMPTY) < 0) {
            listener.onFinish(plateNumber);
        } else {
            listener.onProcess(plateNumber);
        }
        showKeysFor(cursor);
    }

    private void showKeysFor(int slot) {
        if (keyboardView == null) {
            return;
        }
        slot = Math.min(slot, plate.length - 1);
        int xml;
        if (slot == 0) {
            xml = R.xml.keyboard_vehicle_province_1;
        } else if (slot == 1) {
            xml = R.xml.keyboard_vehicle_code;
        } else if (slot == plate.length - 1) {
            xml = R.xml.keyboard_vehicle_number_extra;
        } else {
            xml = R.xml.keyboard_vehicle_number;
        }
        keyboardView.setKeyboard(new Keyboard(context, xml));
    }
}
