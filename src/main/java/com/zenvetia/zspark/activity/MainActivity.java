/*
 * Hosts the bottom-tab shell as an ActivityGroup. Each tab is an activity started through the
 * local activity manager, and its window view is placed in container. Three tabs sit in a
 * RadioGroup, while the news tab rdo4 lives in its own layout, so choosing either side unchecks
 * the other by hand. Tabs also switch on EventBus events and on a notification type in the
 * launching intent. Push messages arrive through the static mHandler and become dialogs whose
 * buttons lead to the same screens as the notification types.
 */
package com.zenvetia.zspark.activity;

import android.app.ActivityGroup;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.information.InformationListActivity;
import com.zenvetia.zspark.common.ActivityManager;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.widget.AppRadioButton;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部标签(首页、停车记录、资讯、我的)，各标签页是嵌入的Activity，
 * 因此它们的getParent()是本界面。推送消息在前台时经mHandler到这里弹框。
 */
public class MainActivity extends ActivityGroup {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rdo1)
    RadioButton rdo1;
    @BindView(R.id.rgOperator)
    RadioGroup rgOperator;
    @BindView(R.id.rdo3)
    RadioButton rdo3;
    @BindView(R.id.rdo4)
    AppRadioButton rdo4;
    @BindView(R.id.rdo5)
    RadioButton rdo5;
    @BindView(R.id.dl_layout)
    DrawerLayout dllayout;
    @BindView(R.id.rc_Drawlayout)
    RecyclerView rcDrawlayout;
    @BindView(R.id.rl_rdo4)
    RelativeLayout rlRdo4;
    @BindView(R.id.ll_bottom)
    LinearLayout llbottom;
    @BindView(R.id.rl_BottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.mb_circleCustom)
    ImageView mbCircleCustom;

    /**
     * The what codes MainHandler switches on. 8 shares the arrears dialog with 2, and 1, 5 and 9
     * share the parking dialog.
     */
    public static final int MSG_WHAT_PARK_CAR = 1, MSG_WHAT_ARREARAGE = 2, MSG_WHAT_AUTODEDUCTION = 3,
            MSG_WHAT_COUPON_EXPIRE = 4, MSG_WHAT_FREELEAVE = 5, MSG_WHAT_ARREARAGESECOND = 8,
            MSG_WHAT_PAYLEAVE = 9, MSG_WHAT_SSTZ = 10, MSG_WHAT_CLJB = 11, MSG_WHAT_CZBBD = 13;

    /**
     * Static so it can be reached without a reference to the activity. Each onCreate replaces it
     * with a handler bound to the new instance.
     */
    public static MainHandler mHandler;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().pushOneActivity(this);
        setContentView(R.layout.activity_main);
        unbinder = KnifeKit.bind(this);
        BusFactory.getBus().register(this);
        mHandler = new MainHandler(this);
        // The drawer is locked closed, so a swipe cannot open it.
        dllayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rgOperator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo1) {
                    showTab("home", HomeActivity.class);
                } else if (checkedId == R.id.rdo3) {
                    showTab("record", ParkingRecordActivity.class);
                } else if (checkedId == R.id.rdo5) {
                    showTab("mine", UserCenterActivity.class);
                } else {
                    // A cleared group reports -1 after selectNews calls clearCheck. Returning here
                    // keeps rdo4 checked.
                    return;
                }
                // Choosing any group tab unchecks the separate news button.
                rdo4.setChecked(false);
            }
        });
        // rdo4 sits in its own layout, outside the group, so it is checked by hand.
        rdo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNews();
            }
        });
        // Checking rdo1 fires the listener above, which shows the home tab, so this must come
        // after the listener is set.
        rdo1.setChecked(true);
        // Runs after the home tab is shown, so a notification type can switch to another tab or
        // open a screen over it.
        dealType(getIntent());
    }

    private void showTab(String id, Class<?> cls) {
        // With the same id and SINGLE_TOP, the local activity manager keeps a tab activity that
        // was already started instead of creating a new one.
        Intent intent = new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Window window = getLocalActivityManager().startActivity(id, intent);
        // Only one tab's view is in the container at a time.
        container.removeAllViews();
        container.addView(window.getDecorView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void selectNews() {
        // Clearing the group first fires its listener with -1, which it ignores, so rdo4 is not
        // unchecked again.
        rgOperator.clearCheck();
        rdo4.setChecked(true);
        showTab("news", InformationListActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest notification intent.
        setIntent(intent);
        dealType(intent);
    }

    /**
     * A tapped notification opens this screen with the message type; it leads where the dialog
     * for that type leads.
     */
    private void dealType(Intent intent) {
        String type = intent == null ? null : intent.getStringExtra("type");
        if (type == null) {
            return;
        }
        // "2" and "8" go to the parking record tab, "3" opens bills, "4" opens tickets with type
        // 2, and "6" opens tickets with type 0. Any other value does nothing.
        switch (type) {
            case "2":
            case "8":
                rdo3.setChecked(true);
                break;
            case "3":
                startActivity(new Intent(this, BillActivity.class));
                break;
            case "4":
                gotoTicket(2);
                break;
            case "6":
                gotoTicket(0);
                break;
            default:
                break;
        }
    }

    private void gotoTicket(int type) {
        Intent intent = new Intent(this, ParkingTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The type and from values travel inside an "args" bundle rather than as top-level extras.
        bundle.putString("from", "1");
        intent.putExtra("args", bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter == null) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            case 10010://去停车记录
                rdo3.setChecked(true);
                break;
            case 10009://去资讯
                selectNews();
                break;
        }
    }

    private void showPromptDialog(String title, String message) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        DialogHelp.getMessageOkDialog(this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void showTipDialog(final int msgtype, String title, String message, String txtOk) {
        if (isFinishing()) {
            return;
        }
        new PromptDialog(this, title, message, txtOk, "取消", new PromptDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                // MSG_WHAT_ARREARAGESECOND arrives here as MSG_WHAT_ARREARAGE, so both open the
                // parking record tab.
                switch (msgtype) {
                    case MSG_WHAT_ARREARAGE:
                        rdo3.setChecked(true);
                        break;
                    case MSG_WHAT_AUTODEDUCTION:
                        startActivity(new Intent(MainActivity.this, BillActivity.class));
                        break;
                    case MSG_WHAT_COUPON_EXPIRE:
                        gotoTicket(2);
                        break;
                }
            }

            @Override
            public void onCancelButtonClick() {
            }
        }).show();
    }

    /**
     * 推送消息处理
     */
    public static class MainHandler extends Handler {
        /**
         * A soft reference lets the static handler outlive the activity without holding it
         * strongly.
         */
        private SoftReference<MainActivity> mActivity;

        public MainHandler(MainActivity act) {
            mActivity = new SoftReference<MainActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity act = mActivity.get();
            // Messages are dropped once the activity has been collected, and also when obj is not
            // a MessageInfoItem.
            if (act == null || !(msg.obj instanceof MessageInfoItem)) {
                return;
            }
            String text = ((MessageInfoItem) msg.obj).getText();
            switch (msg.what) {
                case MSG_WHAT_ARREARAGE:
                case MSG_WHAT_ARREARAGESECOND:
                    act.showTipDialog(MSG_WHAT_ARREARAGE, "欠费通知", text, "去缴费");
                    break;
                case MSG_WHAT_AUTODEDUCTION:
                    act.showTipDialog(MSG_WHAT_AUTODEDUCTION, "自动扣费通知", text, "去看看");
                    break;
                case MSG_WHAT_COUPON_EXPIRE:
                    act.showTipDialog(MSG_WHAT_COUPON_EXPIRE, "停车券到期通知", text, "去看看");
                    break;
                case MSG_WHAT_PARK_CAR:
                case MSG_WHAT_FREELEAVE:
                case MSG_WHAT_PAYLEAVE:
                    act.showPromptDialog("停车通知", text);
                    break;
                case MSG_WHAT_SSTZ:
                    act.showPromptDialog("申诉结果通知", text);
                    break;
                case MSG_WHAT_CLJB:
                    act.showPromptDialog("车辆解绑通知", text);
                    break;
                case MSG_WHAT_CZBBD:
                    act.showPromptDialog("车辆绑定提醒", text);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        BusFactory.getBus().unregister(this);
        // The queue is cleared only while the static handler still belongs to this instance, so a
        // newer MainActivity keeps its pending messages.
        if (mHandler != null && mHandler.mActivity.get() == this) {
            mHandler.removeCallbacksAndMessages(null);
        }
        ActivityManager.getInstance().popOneActivity(this);
        KnifeKit.unbind(unbinder);
        super.onDestroy();
    }
}
