package com.zenvetia.zspark.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its visible text views, and the one with a text, as a user finds it. */
public final class Views {

    private Views() {
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible text view showing exactly the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text where a user would: the nearest view around it that answers a click. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Whether the view is laid out whole: a text view (not a button, which centres its text in the
     * height it is given) as tall as its lines and padding, and the view inside each parent up to
     * the screen's scrolling view.
     */
    public static boolean whole(View view) {
        if (view instanceof TextView && !(view instanceof Button)) {
            TextView text = (TextView) view;
            if (text.getLayout() == null || text.getHeight()
                    < text.getLayout().getHeight() + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom()) {
                return false;
            }
        }
        int top = 0;
        for (View v = view; v.getParent() instanceof View && !(v.getParent() instanceof ScrollView)
                && !(v.getParent() instanceof NestedScrollView); v = (View) v.getParent()) {
            top += v.getTop();
            if (top < 0 || top + view.getHeight() > ((View) v.getParent()).getHeight()) {
                return false;
            }
        }
        return true;
    }
}
