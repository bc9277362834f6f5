/*
 * Blocks the selection and insertion action menus and the context-menu actions of an editable
 * field; every constructor runs the same init, so a field inflated from XML behaves the same as
 * one made in code.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText without the copy/paste menu: a long press selects nothing and no text action menu opens,
 * so only typed input reaches the field.
 */
public class NoMenuEditText extends AppCompatEditText {

    public NoMenuEditText(Context context) {
        super(context);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With long clicks off, a long press does not start a selection.
        setLongClickable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here tells the system not to start the action mode, so neither
                // the selection menu nor the insertion menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        setCustomInsertionActionModeCallback(noMenu);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }
}
