/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments straight to
 * AppCompatRadioButton, so it draws and checks exactly as that class does.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of the main screen's tab bar.
 */
public class AppRadioButton extends AppCompatRadioButton {

    public AppRadioButton(Context context) {
        super(context);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
