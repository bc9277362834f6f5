package com.zenvetia.zspark.widget.platekeyboard;

import android.inputmethodservice.KeyboardView;

/**
 * Keyboard listener that does nothing for any key action; the plate screens override onKey.
 */
public class OnKeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
