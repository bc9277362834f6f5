/*
 * Picks the ButterKnife bind overload from the runtime type of its argument, tested in the order
 * Activity, Dialog, View, and returns Unbinder.EMPTY for any other type. The Unbinder obtained
 * must be handed back to unbind, which skips the EMPTY placeholder.
 */
package com.zenvetia.zspark.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {
    public static Unbinder bind(Object target) {

        if (target instanceof Activity) {
            return ButterKnife.bind((Activity) target);
        }

        if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog) target);
        }

        if (target instanceof View) {
            return ButterKnife.bind((View) target);
        }

        return Unbinder.EMPTY;

    }

    /**
     * target receives the bound fields, while source's type decides where views are looked up; the
     * same Activity, Dialog, View order and EMPTY fallback apply.
     */
    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity) source);
        }
        if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) source);
        }
        if (source instanceof View) {
            return ButterKnife.bind(target, (View) source);
        }
        return Unbinder.EMPTY;
    }

    public static void unbind(Unbinder unbinder) {
        // Only EMPTY is filtered out, so passing null throws when unbind is called on it.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
