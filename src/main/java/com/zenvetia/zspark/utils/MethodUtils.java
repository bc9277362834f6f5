package com.zenvetia.zspark.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.model.VehicleInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers of the monthly-pass screens: a one-column picker and the start and end dates of a pass.
 */
public class MethodUtils {

    /** Shows the options as a list; a tap hands the option and its index to CenterListener. */
    public static void showDialogBy(final ArrayList<String> data, Context context, final PickerOneListener listener) {
        new AlertDialog.Builder(context)
                .setItems(data.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.CenterListener(data.get(which), which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * "start至end" for a pass of month months that starts on begin (yyyy-MM-dd). A whole-day
     * ("0") or night ("2") pass runs to 08:00 of its last morning, so it ends month months after
     * the start; a daytime pass ("1") ends the day before that.
     */
    public static String CalculationMonthlyDate(int month, String begin, String timeInterval) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(format.parse(begin));
            cal.add(Calendar.MONTH, month);
            if ("1".equals(timeInterval)) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }
            return begin + "至" + format.format(cal.getTime());
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public interface PickerOneListener {
        void CenterListener(String data, int position);

        void ChooseCar(VehicleInfo vehicleInfo);
    }
}
