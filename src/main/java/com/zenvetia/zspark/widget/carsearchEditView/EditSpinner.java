/*
 * Builds a horizontal row from a borderless single-line EditText that takes the spare width, plus
 * a tappable arrow, with a ListPopupWindow anchored to the whole row. setItemData copies the
 * strings into the private ItemAdapter, and the arrow opens the popup at the height showList works
 * out from the row count and maxLine. Choosing a row writes its text into the field, closes the
 * popup and only then forwards the click to the listener set by setOnItemClickListener, so that
 * listener already sees the new text through getText. A TextWatcher shows the clear drawable on
 * the field's right side while the field holds text and removes it when the field is empty.
 */
package com.zenvetia.zspark.widget.carsearchEditView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field with a drop-down of given entries: the arrow opens the list (at most setMaxLine rows
 * high), and a chosen entry is put into the field before the OnItemClickListener hears of it. While
 * the field holds text, a clear icon shows at its right end (its taps are the caller's to handle).
 */
public class EditSpinner extends LinearLayout {

    private final EditText editText;
    private final ListPopupWindow popup;
    /**
     * Created once and shared with the popup. setItemData changes its list in place rather than
     * replacing the adapter.
     */
    private final ItemAdapter adapter = new ItemAdapter();
    private final Drawable clearDrawable;
    /**
     * By default 5 rows show before the list scrolls.
     */
    private int maxLine = 5;
    private AdapterView.OnItemClickListener onItemClickListener;

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        // A width of 0 with weight 1 makes the field fill whatever space the arrow leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView arrow = new TextView(context);
        arrow.setText("▼");
        arrow.setTextColor(Color.parseColor("#999999"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        arrow.setPadding(pad, pad, pad, pad);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The icon side is 1.2 times the text size in px, e.g. 48 px for 40 px text. Bounds must
        // be set because setCompoundDrawables draws with the drawable's own bounds.
        int size = (int) (editText.getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText from a chosen row, so the icon appears as
                // soon as text is put in and disappears when the field is emptied.
                editText.setCompoundDrawables(null, null, s.length() > 0 ? clearDrawable : null, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        // Anchored to the whole row rather than to the field, so the list spans the arrow as well.
        popup.setAnchorView(this);
        // Modal, so a touch outside the list closes it instead of reaching other views.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is set before dismissing and before the callback so the listener can
                // read the chosen value.
                setText(adapter.getItemString(position));
                popup.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setItemData(List<String> items) {
        // Clearing first means a null argument empties the list rather than keeping the old rows.
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    /** The most rows the drop-down shows at once; more scroll. */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    private void showList() {
        // With no rows, the arrow opens nothing.
        if (adapter.getCount() == 0) {
            return;
        }
        int rowHeight = (int) (44 * getResources().getDisplayMetrics().density);
        // Each row counts as 44 dp. For example, 8 rows with maxLine 5 at density 2 give 5 × 88 =
        // 440 px and the rest scroll, while 3 rows just wrap their content.
        popup.setHeight(adapter.getCount() > maxLine ? rowHeight * maxLine : ListPopupWindow.WRAP_CONTENT);
        popup.show();
    }

    private class ItemAdapter extends BaseEditSpinnerAdapter {
        final List<String> items = new ArrayList<>();

        @Override
        public String getItemString(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused. Only new rows get styled, but every row gets its text.
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(parent.getContext());
                row.setTextSize(15);
                row.setTextColor(Color.parseColor("#333333"));
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, 0, pad, 0);
                // The row's minimum height is 44 dp, the same per-row height showList uses to size
                // the popup.
                row.setMinHeight((int) (44 * parent.getResources().getDisplayMetrics().density));
            }
            row.setText(items.get(position));
            return row;
        }
    }
}
