/*
 * Wires SettingActivity's fields to its views by id and routes clicks on four rows to the
 * activity's handlers: checkup to onCheckVersionUp, logout to onLogout, account cancellation to
 * openAppealCancellation and privacy policy to goPrivacyPolicyClick. The constructor looks up each
 * view, failing if an id is absent or the view has the wrong type, and keeps the four clickable
 * views in fields of its own. unbind must run only once: it nulls every activity field and then
 * removes the listeners from those kept views, which is why they are held here rather than read
 * back from the activity.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Held so that unbind can detach the click listeners even after the activity's matching fields
     * have been nulled.
     */
    private View settingRlCheckupView;
    private View settingLlLogoutView;
    private View settingRlAccountcancellationView;
    private View settingRlPrivacypolicyView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the click listeners below can call the activity's handlers.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
        target.ivYzyth = Utils.findRequiredViewAsType(source, R.id.iv_yzyth, "field 'ivYzyth'", ImageView.class);
        target.ivAcount = Utils.findRequiredViewAsType(source, R.id.iv_acount, "field 'ivAcount'", ImageView.class);
        target.setIconZfb = Utils.findRequiredViewAsType(source, R.id.set_icon_zfb, "field 'setIconZfb'", ImageView.class);
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        target.setIconWx = Utils.findRequiredViewAsType(source, R.id.set_icon_wx, "field 'setIconWx'", ImageView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvUnSign = Utils.findRequiredViewAsType(source, R.id.tv_UnSign, "field 'tvUnSign'", TextView.class);
        target.settingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'settingTvVersion'", TextView.class);
        // For each clickable row, the view is found once, cast into the activity field, stored
        // here and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.setting_rl_checkup, "field 'settingRlCheckup' and method 'onCheckVersionUp'");
        target.settingRlCheckup = Utils.castView(view, R.id.setting_rl_checkup, "field 'settingRlCheckup'", RelativeLayout.class);
        settingRlCheckupView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a quick double tap runs onCheckVersionUp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckVersionUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_logout, "field 'settingLlLogout' and method 'onLogout'");
        target.settingLlLogout = Utils.castView(view, R.id.setting_ll_logout, "field 'settingLlLogout'", LinearLayout.class);
        settingLlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl_accountcancellation, "field 'settingRlAccountcancellation' and method 'openAppealCancellation'");
        target.settingRlAccountcancellation = Utils.castView(view, R.id.setting_rl_accountcancellation, "field 'settingRlAccountcancellation'", RelativeLayout.class);
        settingRlAccountcancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAppealCancellation();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl_privacypolicy, "field 'settingRlPrivacypolicy' and method 'goPrivacyPolicyClick'");
        target.settingRlPrivacypolicy = Utils.castView(view, R.id.setting_rl_privacypolicy, "field 'settingRlPrivacypolicy'", RelativeLayout.class);
        settingRlPrivacypolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPrivacyPolicyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be cleared while the activity can still be
        // reached.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbtitle = null;
        target.ivMsg = null;
        target.ivSms = null;
        target.ivYzyth = null;
        target.ivAcount = null;
        target.setIconZfb = null;
        target.ivZfb = null;
        target.setIconWx = null;
        target.ivWx = null;
        target.tvUnSign = null;
        target.settingTvVersion = null;
        target.settingRlCheckup = null;
        target.settingLlLogout = null;
        target.settingRlAccountcancellation = null;
        target.settingRlPrivacypolicy = null;

        // Listeners are removed after the activity fields are already null; the kept views make
        // this possible, and they are then released as well.
        settingRlCheckupView.setOnClickListener(null);
        settingRlCheckupView = null;
        settingLlLogoutView.setOnClickListener(null);
        settingLlLogoutView = null;
        settingRlAccountcancellationView.setOnClickListener(null);
        settingRlAccountcancellationView = null;
        settingRlPrivacypolicyView.setOnClickListener(null);
        settingRlPrivacypolicyView = null;
    }
}
