/*
 * Adapter for WheelView that turns an index into the number minValue + index. The text is built
 * with String.format when a format is given, otherwise with the plain integer, and the label is
 * appended. Every returned view is a TextView, either reused from convertView or newly made, and
 * its size and colour are set again on each call. The setters for label, colour and size notify
 * the registered observers, so a WheelView that has registered redraws with the new style.
 */
package com.zenvetia.zspark.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole numbers from minValue to maxValue as wheel items, each written with the format (plain
 * when none is given) and followed by the label.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    /**
     * Registered observers. notifyChanged goes over a copy, so an observer can unregister during
     * its own callback.
     */
    private final List<DataSetObserver> observers = new ArrayList<>();
    private String label = "";
    /**
     * 0 means no colour was set, and the items then use the dark grey 0xFF333333.
     */
    private int textColorResId;
    private int textSize = 18;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        // A null label is stored as "" so that appending it adds nothing.
        this.label = label == null ? "" : label;
        notifyChanged();
    }

    /** The items' text colour, as a colour resource. */
    public void setTextColor(int textColorResId) {
        this.textColorResId = textColorResId;
        notifyChanged();
    }

    /** The items' text size, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyChanged();
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 1..12 gives 12 items, and min equal to max gives 1.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // An index outside the range gives null, and WheelView then skips that row.
            return null;
        }
        TextView view = textView(convertView);
        int value = minValue + index;
        // Index 0 is minValue. For example, with minValue 2000, index 5 shows "2005" plus the
        // label, and the format "%02d" turns 7 into "07".
        view.setText((format != null ? String.format(format, value) : Integer.toString(value)) + label);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    /**
     * Reuses convertView when it is a TextView. Centring, size and colour are reapplied even to
     * reused views, so a style changed since the view was made still shows.
     */
    private TextView textView(View convertView) {
        TextView view;
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSize);
        // A non-zero textColorResId is looked up as a colour resource.
        view.setTextColor(textColorResId != 0 ? context.getResources().getColor(textColorResId) : 0xFF333333);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    private void notifyChanged() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
