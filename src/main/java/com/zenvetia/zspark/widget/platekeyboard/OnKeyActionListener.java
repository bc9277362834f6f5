package com.zenvetia.zspark.widget.platekeyboard;

/**
 * Hears a VehiclePlateKeyboard's plate after each key: onProcess while slots are still empty
 * (shown as '-'), onFinish once every slot is filled.
 */
public interface OnKeyActionListener {
    void onFinish(String plateNumber);

    void onProcess(String plateNumber);
}
