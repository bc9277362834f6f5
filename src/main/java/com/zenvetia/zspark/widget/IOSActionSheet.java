/*
 * Builder gathers the theme, option titles and listener, and its show creates and shows the sheet;
 * the constructor is private, so Builder is the only way in. The constructor builds the whole view
 * tree once through createView, then pins the window to the bottom at full width. The options
 * share one rounded white panel with thin lines between them, and cancel sits in its own panel
 * below.
 */
package com.zenvetia.zspark.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet that slides up from the bottom: one row per option and a cancel row below them. A
 * tap on an option closes the sheet and tells the listener the option's index (from 0) and its
 * ItemModel; cancel only closes it.
 */
public class IOSActionSheet extends Dialog {

    /**
     * The Builder's own list, kept by reference. Titles added after show don't become rows,
     * because the rows are built only in the constructor.
     */
    private final List<ItemModel> items;
    private final IActionSheetListener listener;

    private IOSActionSheet(Context context, int themeResId, List<ItemModel> items, IActionSheetListener listener) {
        super(context, themeResId);
        this.items = items;
        this.listener = listener;
        setContentView(createView(context));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Wrap-content height keeps the window as tall as its rows, and the gravity puts it at
            // the screen's bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside the sheet dismisses it without calling the listener, the same as cancel.
        setCanceledOnTouchOutside(true);
    }

    private View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (10 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, 0, margin, margin);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(roundRect(density));
        for (int i = 0; i < items.size(); i++) {
            // Separators go only between rows: three options get two lines, each 1 pixel high.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                group.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied into a final local so that each row's click handler keeps its own index.
            final int index = i;
            TextView row = row(context, items.get(i).title, Color.parseColor("#1A82E2"), density);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs; with a null listener the
                    // tap only closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onActionSheetItemClick(IOSActionSheet.this, index, items.get(index));
                    }
                }
            });
            group.addView(row);
        }
        root.addView(group);

        TextView cancel = row(context, "取消", Color.parseColor("#333333"), density);
        // Each panel gets its own drawable from roundRect rather than sharing one.
        cancel.setBackground(roundRect(density));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        root.addView(cancel, lp);
        return root;
    }

    private static TextView row(Context context, String text, int color, float density) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(17);
        row.setGravity(Gravity.CENTER);
        // 14 dp of padding on every side, which is 42 pixels at density 3.
        int pad = (int) (14 * density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private static GradientDrawable roundRect(float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(10 * density);
        return shape;
    }

    public static class ItemModel {
        public final String title;

        public ItemModel(String title) {
            this.title = title;
        }
    }

    public interface IActionSheetListener {
        void onActionSheetItemClick(IOSActionSheet actionSheet, int itemPosition, ItemModel itemModel);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 when styleId is never called, and Dialog then falls back to the context's
         * default dialog theme.
         */
        private int styleId;
        private final List<ItemModel> items = new ArrayList<>();
        private IActionSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The dialog theme. */
        public Builder styleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /** The options, top to bottom. */
        public Builder otherButtonTitlesSimple(String... titles) {
            // Each call appends, so the titles from several calls follow one another in call
            // order.
            for (String title : titles) {
                items.add(new ItemModel(title));
            }
            return this;
        }

        public Builder itemClickListener(IActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public IOSActionSheet show() {
            // Every call builds and shows a new sheet over the same list of items.
            IOSActionSheet sheet = new IOSActionSheet(context, styleId, items, listener);
            sheet.show();
            return sheet;
        }
    }
}
