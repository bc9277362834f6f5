/*
 * Shows the signed-in user's account page: the header with name, balance, coupon count and account
 * type, the bound-vehicle list, and buttons that open other screens. In onResume, when the network
 * is up, it turns on the pull-to-refresh spinner and requests account info. A successful reply
 * stores the user and, only while that spinner is on, goes on to request the vehicle list. That
 * list is written to the local database on a background command, then handed back to the UI thread
 * to refresh the count label and adapter and decide whether to show the arrears dialog. Any
 * request that answers status "-1" records in the field type which call to repeat, and
 * onUpdateKeySuccess repeats it once the key manager reports a new key.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.monthlycar.MonthlyCarRecordActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyRecordActivity;
import com.zenvetia.zspark.adapter.VehicleListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.NoRetDbCommand;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.MLImageView;
import com.zenvetia.zspark.widget.customDialog.ArrearageDialog;
import com.zenvetia.zspark.widget.customDialog.CertificationMedalDialog;
import com.zenvetia.zspark.widget.customDialog.CheckInDialog;
import com.zenvetia.zspark.widget.customDialog.InVoiceDialog;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is both a user-state listener and a key-update listener. It registers with both
 * managers in initContentLayout and removes itself from both in onDestroy, so their callbacks only
 * reach a live screen.
 */
public class UserCenterActivity extends BaseActivity1 implements
        MyUserBeanManager.UserStateChangeListener, KeyManager.UpdateKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.setting_rl_invoice)
    AutoLinearLayout settingRlInvoice;
    @BindView(R.id.setting_rl_help)
    AutoLinearLayout settingRlHelp;
    @BindView(R.id.tv_JiFen)
    TextView tvJiFen;
    @BindView(R.id.iv_IntegralArrow)
    ImageView ivIntegralArrow;
    @BindView(R.id.tv_MyIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_Integral)
    AutoLinearLayout llIntegral;
    @BindView(R.id.rl_bill)
    AutoRelativeLayout rlBill;
    @BindView(R.id.rl_carmanger)
    AutoRelativeLayout rlCarmanger;
    @BindView(R.id.tv_yqd)
    TextView tvYqd;
    @BindView(R.id.tv_qd)
    TextView tvQd;

    @BindView(R.id.ll_yqhy)
    ImageView llYqhy;
    @BindView(R.id.ll_feedback)
    AutoLinearLayout llFeedback;
    @BindView(R.id.setting_rl_about)
    AutoLinearLayout settingRlAbout;
    @BindView(R.id.sml)
    SwipeHorizontalMenuLayout sml;
    @BindView(R.id.iv_swip_hande)
    ImageView ivSwipHande;
    @BindView(R.id.iv_right_delete)
    ImageView ivRightDelete;
    @BindView(R.id.iv_text)
    ImageView ivText;
    @BindView(R.id.ll_RZParent)
    LinearLayout llRZParent;
    @BindView(R.id.ll_SignIn)
    LinearLayout llSignIn;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.iv_Level)
    ImageView ivLevel;
    @BindView(R.id.ll_RzLevel)
    AutoLinearLayout llRzLevel;
    @BindView(R.id.ll_BreakPromise)
    LinearLayout llBreakPromise;
    @BindView(R.id.iv_know)
    ImageView ivKnow;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_gocz)
    TextView tvGocz;
    @BindView(R.id.iv_qianbao)
    ImageView ivQianbao;
    @BindView(R.id.iv_know2)
    ImageView ivKnow2;
    @BindView(R.id.ll_mycoupon)
    AutoLinearLayout llMyCoupon;
    @BindView(R.id.fl_animal1)
    AutoFrameLayout flAnimal1;
    @BindView(R.id.iv_car1)
    ImageView ivCar1;
    @BindView(R.id.ll_animal1)
    AutoLinearLayout llAnimal1;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.ll_animal2)
    AutoLinearLayout llAnimal2;
    @BindView(R.id.iv_toolbar_right_message)
    ImageView ivToolbarRightMessage;
    @BindView(R.id.iv_toolbar_right_setup)
    ImageView ivToolbarRightSetup;
    @BindView(R.id.set_icon_parkrecord)
    ImageView setIconParkrecord;
    @BindView(R.id.set_icon_invoice)
    ImageView setIconInvoice;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_mybill)
    TextView tvMybill;

    //我的车辆数量tv_mycar_count
    @BindView(R.id.tv_mycar_count)
    TextView tvMycarCount;

    @BindView(R.id.tv_mycar)
    TextView tvMycar;

    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;

    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.setting_ll_parkrecord)
    AutoLinearLayout settingLlParkrecord;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_avatar)
    MLImageView ivAvatar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * The cached user. It is set from the manager in initContentLayout, from getUserInfo in
     * initData, and again after each successful account reply.
     */
    private UserBean userBean;
    private CheckInDialog checkInDialog;
    private CertificationMedalDialog certificationMedalDialog;

    private boolean signStatus = false;
    private boolean promiseStatus = false;
    private int score = 0;
    private int getScore;
    /**
     * Built lazily on first show and then kept, so the button callback is attached only once.
     */
    private InVoiceDialog inVoiceDialog;
    /**
     * Built once in initData from the phone number plus a random value. Both the invoice row and
     * the invoice dialog's button open this same URL.
     */
    private String invoiceUrl;
    /**
     * The sum of the two business counts in the last vehicle-list reply. It is posted on the bus
     * as event 366.
     */
    private int repytotalcount = 0;
    /**
     * Selects which request onUpdateKeySuccess repeats after a key refresh: 0 account info, 1
     * vehicle list, 2 unbind, 3 auto-pay switch, 4 sign-in, 5 account-type change, 6 group list.
     * It starts at 0, so a success with nothing recorded reloads account info.
     */
    private int type;
    private KeyManager keyManager;
    /**
     * Parsed from the tapped vehicle's isautopay value in switchClick. It is sent unchanged by
     * settingAutoPaySwitch, both on the first attempt and on a retry with type 3.
     */
    private int autopay;
    private VehicleListAdapter vehicleListAdapter;

    //获取本地车辆信息
    private List<VehicleInfo> oldVehicleInfoList = new ArrayList<>();
    /**
     * Swapped for a new list in onPostExecute rather than filled in place. It is declared as an
     * ArrayList because it is put as a whole into the monthly-record intent.
     */
    private ArrayList<VehicleInfo> vehicleInfoList = new ArrayList<>();
    /**
     * This must be set before unBindVehicle or settingAutoPaySwitch runs, because both read its
     * plate type and plate number.
     */
    private VehicleInfo selectedVechileInfo;
    private MyUserBeanManager myUserBeanManager;

    /**
     * Cleared when a vehicle-list request starts and set to true on the background thread once the
     * database has been rewritten.
     */
    private boolean getVehicleList = false;
    private boolean isFirstComeForUser;
    /**
     * Set back to null whenever the dialog is hidden, so the next show builds a new instance.
     */
    private ArrearageDialog arrearageDialog;
    private GroupBean currentGroupBean;
    private ArrayList<GroupBean> groupBeanArrayList = new ArrayList<>();
    /**
     * Created in initViewModel. Every request method observes the LiveData it returns, with this
     * activity as the lifecycle owner.
     */
    public RequestViewModel requestViewModel;
    /**
     * Read in initData before anything else so that invoiceUrl and every request map can use it.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into event-bus delivery, which onEventMainThread depends
        // on.
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    /**
     * Creates the invoice dialog on first use, then sizes and shows it only if it is not already
     * on screen. A second call while it is visible does nothing.
     */
    private void showInVoiceDialog() {
        if (inVoiceDialog == null) {
            inVoiceDialog = new InVoiceDialog(UserCenterActivity.this);
            inVoiceDialog.setButtonClick(new InVoiceDialog.ButtonClick() {
                @Override
                public void gotoPayClick() {
                    Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                    intent.putExtra("title", "发票");
                    intent.putExtra("url", invoiceUrl);
                    context.startActivity(intent);
                }
            });
        }
        if (inVoiceDialog != null && !inVoiceDialog.isShowing()) {
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = inVoiceDialog.getWindow().getAttributes();
            // The width is three quarters of the display width; on a 1080 px wide display, 1080 ×
            // 0.75 gives 810 px.
            lp.width = (int) (display.getWidth() * 0.75); // 设置宽度为屏幕的0.75
            inVoiceDialog.getWindow().setAttributes(lp);
            Window window = inVoiceDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // Back presses and outside touches do not close the dialog, so it stays until its own
            // controls act.
            inVoiceDialog.setCancelable(false);
            inVoiceDialog.show();
        }

    }

    /**
     * Dismisses the dialog only when it is showing. Dropping the reference means a later show
     * builds a fresh dialog with its callback attached again.
     */
    private void hideArrearageDialog() {
        if (arrearageDialog != null && arrearageDialog.isShowing()) {
            arrearageDialog.dismiss();
            arrearageDialog = null;
        }
    }

    /**
     * The pay button posts event 10010, the same code the parking-record row posts. Whatever
     * subscribes to that code handles both.
     */
    private void showArrearageDialog() {
        if (arrearageDialog == null) {
            arrearageDialog = new ArrearageDialog(UserCenterActivity.this);
            arrearageDialog.setButtonClick(new ArrearageDialog.ButtonClick() {
                @Override
                public void gotoPayClick() {
                    BusFactory.getBus().post(new EventCenter<>(10010));
                }
            });
        }
        if (arrearageDialog != null && !arrearageDialog.isShowing()) {
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = arrearageDialog.getWindow().getAttributes();
            // 70% of the display width; a 1080 px display gives 756 px.
            lp.width = (int) (display.getWidth() * 0.7); // 设置宽度为屏幕的0.7
            arrearageDialog.getWindow().setAttributes(lp);
            Window window = arrearageDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            arrearageDialog.setCancelable(false);
            arrearageDialog.show();
        }

    }

    /**
     * Order matters: phoneNumber must be set before invoiceUrl is built, and initContentLayout
     * must run before bindData because bindData writes to views whose listeners and managers are
     * set up there.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        phoneNumber = getUserMobile();
        // The query string carries the phone number as the token, a fresh random value under rtrt,
        // and a fixed device id.
        invoiceUrl = Constants.INVOICE_URL + "?token=" + phoneNumber + "&rtrt=" + StringUtils.getRandom()+"&deviceId=Android#/";
        initContentLayout();
        userBean = getUserInfo();
        // When no user is cached yet, the header stays empty until an account reply or a
        // user-state callback fills it.
        if (userBean != null)
            bindData(userBean);
        initDialog();
    }

    /**
     * Updates only the in-memory list and the count label. For example, two vehicles give "2辆绑定";
     * a null or empty list gives "未绑定车辆" and leaves the adapter as it was.
     */
    private void refreshVehicleInfoList() {
        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
            //有数据
            bindVehicleData(vehicleInfoList);
            tvMycarCount.setText(vehicleInfoList.size() + "辆绑定");
        } else {
            //无数据
            tvMycarCount.setText("未绑定车辆");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the image loader that onPause paused.
        ILFactory.getLoader().resume(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // 开启刷新
            swipeRefreshLayout.setRefreshing(true);
            getAccountInfo();
        } else {
            // 显示本地车辆信息
            refreshVehicleInfoList();
        }
        // Runs online or offline, because the message count comes from the local database.
        refreshMsgInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void refreshMsgInfo() {
        // Counts stored messages for the current session id and phone number. Any count above zero
        // switches the toolbar mail icon to the "new" variant.
        int msgcount = XdParkDbHelper.Message.getMessageCount(this, Global.sessionid, phoneNumber);
        if (msgcount > 0)
            ivToolbarRightMessage.setImageResource(R.drawable.top_mail_icon_new);
        else
            ivToolbarRightMessage.setImageResource(R.drawable.top_mail_icon);
    }

    /**
     * Binds the two managers and registers this activity with both, then wires every row's click
     * handler and the pull-to-refresh behaviour. initData calls it once.
     */
    private void initContentLayout() {

        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);

        tvVersion.setText(Global.version);

        // 充值
        tvGocz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(RechargeActivity.class, new Intent());
            }
        });

        // 切换账户类型
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAccountType();
            }
        });

        rlBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(BillActivity.class, new Intent());
            }
        });

        settingLlParkrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not open a screen itself; it posts event 10010 for whichever subscriber
                // handles it.
                BusFactory.getBus().post(new EventCenter<>(10010));
            }
        });

        // 车辆管理
        rlCarmanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(CarManagerActivity.class, new Intent());
            }
        });

        // 优惠券
        llMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen gets "from" = "1" inside a bundle stored under "args", not as
                // a top-level extra.
                Intent intent = new Intent(getApplicationContext(), ParkingTicketActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "1");
                intent.putExtra("args", bundle);
                startActivity(intent);
            }
        });

        // 意见反馈
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动意见反馈页面
                startJxActivity(MyFeedBackListActivity.class, new Intent());
            }
        });

        //使用帮助
        settingRlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "使用帮助");
                // The help page URL gets a random rtrt parameter on each tap.
                intent.putExtra("url", "https://api.citypark.example/static/help/help.html?&rtrt=" + StringUtils.getRandom());
                startActivity(intent);
            }
        });

        // 邀请好友
        llYqhy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Builds a share sheet with a fixed title, text and download link, then shows it
                // from this activity.
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle("千岛停车—舟山智慧停车领航者");
                oks.setTitleUrl("http://api.downloadpark.example/service-api/html/download");
                oks.setText("一个系统全城通用，舟山大市范围，一键导航、无感支付，更多便捷等你体验！");
                oks.setUrl("http://api.downloadpark.example/service-api/html/download");
                // 以应用图标作为分享图片
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // Inside the customize callback the share type is set to 4 and the
                        // launcher icon is decoded into a bitmap as image data. The callback then
                        // calls platform.share itself with those parameters.
                        paramsToShare.setShareType(4);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_zs,null);
                        paramsToShare.setImageData(bitmap);
                        platform.share(paramsToShare);
                    }
                });
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Each result callback posts its toast through runOnUiThread, so the toast
                        // appears on the UI thread whichever thread the callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getUiDelegate().toastShort("分享成功");
                            }
                        });
                        Log.i("xyh", "onComplete");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.i("xyh", "onError");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // throwable is a parameter captured by the inner Runnable; its
                                // message is appended to the error toast.
                                final Throwable t = throwable;
                                getUiDelegate().toastShort("分享异常" + t.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.i("xyh", "onCancel");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getUiDelegate().toastShort("分享取消");
                            }
                        });
                    }
                });
                oks.show(UserCenterActivity.this);
            }
        });

        // 关于
        settingRlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(AboutActivity.class, new Intent());
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(UserProfileActivity.class, new Intent());
            }
        });

        settingRlInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "发票");
                intent.putExtra("url", invoiceUrl);
                context.startActivity(intent);
            }
        });

        // Read with a default of true, so a device that never stored the key counts as a first
        // visit.
        isFirstComeForUser = SharedPref.getInstance(this).getBoolean("isFirstComeForUser", true);

        // Fixes the spinner's resting point at 260 px from the top, without scaling it in.
        swipeRefreshLayout.setProgressViewEndTarget(false,260);
        if(scrollView!=null){
            // 只有滚动到顶部时才允许下拉刷新
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled((scrollView.getScrollY() == 0));
                    }
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture has already turned the spinner on, so this reload also goes on to
                // fetch the vehicle list.
                getAccountInfo();    //重新请求
            }
        });
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent
                , R.color.x_green
                , R.color.x_yellow
                , R.color.colorPrimary);
    }

    /**
     * Tests whether a point lies inside a fixed twelve-vertex polygon, using the map SDK's
     * SpatialRelationUtil.isPolygonContainsPoint.
     */
    private boolean incontain(LatLng point) {
        // 构建 points 集合
        List<LatLng> polygon = new ArrayList<LatLng>();
        polygon.add(new LatLng(121.64836, 29.771819));
        polygon.add(new LatLng(121.648504, 29.764170));
        polygon.add(new LatLng(121.651091, 29.761285));
        polygon.add(new LatLng(121.650229, 29.756269));
        polygon.add(new LatLng(121.646492, 29.753133));
        polygon.add(new LatLng(121.647067, 29.750374));
        polygon.add(new LatLng(121.672938, 29.745231));

        polygon.add(new LatLng(121.679549, 29.751377));

        polygon.add(new LatLng(121.675669, 29.766176));
        polygon.add(new LatLng(121.676962, 29.769061));
        polygon.add(new LatLng(121.663308, 29.775331));
        polygon.add(new LatLng(121.653678, 29.774954));


        return SpatialRelationUtil.isPolygonContainsPoint(polygon, point);
    }

    /**
     * Does nothing unless the spinner is running. Otherwise it posts the stop to the layout's
     * message queue, so it runs after the current UI work.
     */
    private void hideRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds a RequestViewModel from the Application, and the result is stored in
        // requestViewModel before being returned. The cast to T is unchecked.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    /**
     * Asks the server to switch the account type for this phone number. On "0" it shows a wait
     * dialog and reloads account info; on "-1" it passes the reply to pleaseCheckKey with retry
     * code 5; on "-99" it only stops the spinner.
     */
    private void changeAccountType() {
        Map<String, String> ckrequest;
        ckrequest = new HashMap<>();
        ckrequest.put("mobilenum", phoneNumber);
        requestViewModel.changeAccountType(ckrequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    // 开启刷新
                    showWaitDialog("正在刷新用户信息。。。");
                    // The spinner is usually off when this runs, so the reload updates the user
                    // but does not go on to the vehicle list.
                    getAccountInfo();
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Among the listener's callbacks, Errorcode0 shows the server's description,
                    // typeFZ stores the retry code and asks the key manager for a new key, and
                    // Errorcode2 shows the re-login dialog.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(),5, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                            uiDelegate.toastShort(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }

                        @Override
                        public void typeFZ(int type) {
                            UserCenterActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    /**
     * Requests the account for this phone number. On "0" it stores the returned user through the
     * manager and re-reads it. On "-1" it delegates to pleaseCheckKey with retry code 0. On "-99"
     * it stops the spinner.
     */
    private void getAccountInfo() {
        // 获取用户信息
        Map<String, String> cirequest;
        cirequest = new HashMap<>();
        cirequest.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(cirequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) objectBaseDto.getData());
                    userBean = getUserInfo();

                    // The vehicle list is chained only for spinner-driven refreshes: onResume
                    // online and the pull gesture. Event 296 and an account-type change reload the
                    // user alone. On that chained path the spinner is stopped by the vehicle-list
                    // reply, not here.
                    if (swipeRefreshLayout.isRefreshing()) {
                        getVehicleList();
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(),0, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int type) {
                            UserCenterActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });

    }

    /**
     * Requests the vehicle list with the phone number and client id, and resets the getVehicleList
     * flag first. On "0" it stops the spinner, publishes the reply, and hands the list to the
     * database sync. Status "-1" goes to pleaseCheckKey with retry code 1.
     */
    private void getVehicleList() {
        getVehicleList = false;
        Map<String, String> cirequest;
        cirequest = new HashMap<>();
        cirequest.put("mobilenum", phoneNumber);
        cirequest.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(cirequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    hideRefresh();
                    VehicleListResponse vehicleListResponse = (VehicleListResponse) objectBaseDto.getData();
                    if (null != vehicleListResponse) {
                        int c1 = vehicleListResponse.getCountParkpotBusiness();
                        int c2 = vehicleListResponse.getCountParkpointBusiness();
                        // For example, 2 and 1 give 3. Event 365 carries the whole reply, and
                        // event 366 then carries this total.
                        repytotalcount = c1 + c2;
                        BusFactory.getBus().post(new EventCenter<>(365, vehicleListResponse));
                            /*
                                getRepytotalcount()==0
                                代表当前车辆的所有账单都已经清空了
                            * */
                        BusFactory.getBus().post(new EventCenter<>(366, repytotalcount));
                        dealVehicleListForDB(vehicleListResponse);
                    }

                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(),1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int type) {
                            UserCenterActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });

    }

    /**
     * Replaces the stored vehicles with the server's list on a background command. doInBackground
     * reads the old rows, clears the table, writes the new list and reads it back. onPostExecute,
     * on the UI thread, swaps the field, refreshes the label and list, and decides on the arrears
     * dialog.
     */
    private void dealVehicleListForDB(final VehicleListResponse vehicleListResponse) {
        new NoRetDbCommand() {
            private ArrayList<VehicleInfo> newVehicleInfoList;

            @Override
            protected Void doInBackground() {
                //获取旧数据 首次添加没有数据
                oldVehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(UserCenterActivity.this);

                //原来的车牌号数量是否为空  大于0表示不为0 不为0清空数据
                if (XdParkDbHelper.Vechicle.getVehicleInfoCount(UserCenterActivity.this) > 0) {
                    XdParkDbHelper.clearVechicleData(UserCenterActivity.this);
                }

                //旧数据为空 给予一个空集合  不为null方便之后增删改查
                if (null == oldVehicleInfoList) {
                    // Replacing null with an empty list lets the later comparison treat "no
                    // previous vehicles" as an ordinary empty case.
                    oldVehicleInfoList = new ArrayList<>();
                }

                // With a total of zero nothing is written, so the table stays empty after the
                // clear.
                if (vehicleListResponse.getTotalcount() > 0) {//存储所有车牌号数据
                    XdParkDbHelper.Vechicle.addVehicleInfoList(UserCenterActivity.this, vehicleListResponse.getList());
                }

                // The new list is built here and handed to the field in onPostExecute, on the UI
                // thread. If the database gives back null, the server list is used instead; it is
                // cast to ArrayList, so it must be one.
                newVehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(UserCenterActivity.this);//这时候存储后的车牌列表List数据

                if (null == newVehicleInfoList) {
                    newVehicleInfoList = (ArrayList<VehicleInfo>) vehicleListResponse.getList();
                }
                getVehicleList = true;

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Clearing affects the old list object itself, so any other holder of that object
                // sees it empty before the reference is swapped.
                if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                    //清空
                    vehicleInfoList.clear();
                }
                vehicleInfoList = newVehicleInfoList;

                // Runs before the dialog decision, so the count label already matches the new list
                // when the arrears dialog appears.
                refreshVehicleInfoList();

                // The check uses the snapshot taken before the clear and the server's list, not
                // the re-read database list.
                if (ListUtils.isShowQfTx(oldVehicleInfoList, vehicleListResponse.getList())) {
                    //欠费提醒
                    showArrearageDialog();
                } else {
                    hideArrearageDialog();
                }

            }
        }.execute();
    }

    /**
     * Ignores null and empty input, so an empty result leaves the adapter's previous data in
     * place. The adapter and its click handlers are created only on the first non-empty call, and
     * setData feeds it each time after that.
     */
    private void bindVehicleData(List<VehicleInfo> result) {
        if (result == null) return;
        if (result.size() > 0) { //车辆数量
            if (vehicleListAdapter == null) {
                vehicleListAdapter = new VehicleListAdapter(this);
                vehicleListAdapter.setWidgetClick(new VehicleListAdapter.WidgetClick() {
                    @Override
                    public void onDeleteVechicleClick(final VehicleInfo info, int position) {
                        DialogHelp.getConfirmDialog(UserCenterActivity.this, "提示", "确定解除绑定?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The vehicle is recorded before the request, because
                                // unBindVehicle reads its plate type and plate number from this
                                // field.
                                selectedVechileInfo = info;
                                showWaitDialog("正在解除绑定..");

                                unBindVehicle();
                            }
                        }).show();
                    }


                    @Override
                    public void switchClick(final VehicleInfo info, int position, final ImageView ivSwitch) {
                        // Integer.parseInt throws if isautopay is null or not numeric. A parsed 1
                        // is sent straight away with an "opening" wait message; any other value,
                        // such as 0, asks for confirmation first through the type-1 prompt.
                        autopay = Integer.parseInt(info.getIsautopay());
                        selectedVechileInfo = info;
                        if (autopay == 1) {
                            showWaitDialog("正在打开...");
                            settingAutoPaySwitch(autopay);
                        } else {
                            showPromtDialog("确定关闭自动支付功能吗？", context.getString(R.string.zdzf_promt), "确定", "取消", 1, info, ivSwitch);
                        }
                    }


                    //点击整个item进入车辆管理
                    @Override
                    public void onItemClick(VehicleInfo info, int position) {
                        // Opens car management with an empty intent; the tapped vehicle and its
                        // position are not passed on.
                        Intent intent = new Intent();
                        startJxActivity(CarManagerActivity.class, intent);

                    }

                });
            }
            vehicleListAdapter.setData(result);
        }
    }

    /**
     * Sets a ListView's height to the total of all item heights plus the dividers between them.
     * For example, 3 items of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px. It returns
     * early when no adapter is attached.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height =
                totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Picks the action the prompt's buttons take: type 1 is turning off auto-pay, type 2 opens the
     * payment screen.
     */
    private final int DIALOG_TYPE1 = 1; //取消自动支付
    private final int DIALOG_TYPE2 = 2;

    /**
     * Shows a two-button prompt with the given texts. The confirm button sends the auto-pay value
     * stored by switchClick for type 1, or opens PaymentActivity for type 2. For type 1, cancel
     * puts the switch image back to "on" and marks the vehicle as auto-pay "1" locally, without
     * any request.
     */
    private void showPromtDialog(String title, String content, String sureText,
                                 String cancelText, final int dialogType,
                                 final VehicleInfo vehicleInfo, final ImageView ivSwitch) {
        String title1 = title;
        String title2 = content;
        String title3 = sureText;
        String title4 = cancelText;
        new PromptDialog(this
                , title1, title2
                , title3, title4, new PromptDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                if (dialogType == DIALOG_TYPE1) {
                    showWaitDialog("正在关闭...");
                    settingAutoPaySwitch(autopay);
                } else if (dialogType == DIALOG_TYPE2) {
                    startJxActivity(PaymentActivity.class, new Intent());
                }
            }

            @Override
            public void onCancelButtonClick() {
                if (dialogType == DIALOG_TYPE1) {
                    if (ivSwitch != null) {
                        ivSwitch.setBackgroundResource(R.drawable.swith_on);
                        vehicleInfo.setIsautopay("1");
                    }
                }
            }
        }).show();
    }


    /**
     * Sends the unbind request for selectedVechileInfo. On "0" it reloads the vehicle list and
     * posts event 266. On "-1" the key-manager form of pleaseCheckKey runs, and typeFZ stores the
     * retry code so a new key replays the unbind.
     */
    private void unBindVehicle() {
        Map<String, String> cirequest;
        cirequest = new HashMap<>();
        cirequest.put("mobilenum", phoneNumber);
        cirequest.put("hpzl", selectedVechileInfo.getHpzl());
        cirequest.put("hphm", selectedVechileInfo.getHphm());
        requestViewModel.unBindVehicle(cirequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("解绑成功!");
                    // The spinner is not necessarily on here; getVehicleList does not check it and
                    // always runs its own database sync on success.
                    getVehicleList();
                    BusFactory.getBus().post(new EventCenter<>(266));
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(),2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type1) {
                            type = type1;
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    // 自动支付开关
    private void settingAutoPaySwitch(int autoPaySwitch) {
        // Sends the current vehicle's plate with the requested auto-pay value as a decimal string,
        // such as "1". On "0" it reloads the list and posts event 266, the same as unbinding; on
        // "-1" it records retry code 3.
        Map<String, String> cirequest;
        cirequest = new HashMap<>();
        cirequest.put("mobilenum", phoneNumber);
        cirequest.put("hpzl", selectedVechileInfo.getHpzl());
        cirequest.put("hphm", selectedVechileInfo.getHphm());
        cirequest.put("autopay", autoPaySwitch + "");
        requestViewModel.settingAutoPaySwitch(cirequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("设置成功!");
                    getVehicleList();
                    BusFactory.getBus().post(new EventCenter<>(266));
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(),3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type1) {
                            type = type1;
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    private void initDialog() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both managers keep a reference to this activity from initContentLayout, so it is removed
        // here to stop callbacks to a destroyed screen.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
    }

    /**
     * Delivered on the main thread, so the handlers below can touch views directly. A null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * Code 306 refreshes the mail badge from the database. Code 296 shows a wait dialog and
     * reloads account info, which does not fetch vehicles unless the spinner happens to be
     * running. All other codes are ignored.
     */
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();

        switch (eventCode) {
            case 306:
                refreshMsgInfo();
                break;
            case 296:
                showWaitDialog("获取用户信息...");
                getAccountInfo();

                break;
            default:
                break;
        }

    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        // A null user leaves the header as it is.
        if (userBean == null) return;
        bindData(userBean);
    }

    private void bindData(UserBean user) {
        // A non-empty nickname is shown at 20 sp. Otherwise the phone number is masked at 28 sp,
        // keeping its first 3 and last 4 digits, so 12345678901 shows as 123****8901.
        if (user.getNickname() != null && user.getNickname().isEmpty() == false) {
            tvPhone.setTextSize(20);
            tvPhone.setText(user.getNickname());
        } else {
            tvPhone.setTextSize(28);
            tvPhone.setText(StringUtils.left(user.getMobilenum(), 3) + "****" + StringUtils.right(user.getMobilenum(), 4));
        }
        // The balance is stored in fen. Zero is written directly as "0.00", and any other value
        // goes through StringUtils.fen2yuan.
        if (user.getSysbalance() == 0) {
            tvBalanceValue.setText("0.00");
        } else {
            String sysbalanceToYuan = StringUtils.fen2yuan(user.getSysbalance());
            tvBalanceValue.setText(sysbalanceToYuan);
        }

        // 优惠券
        tvCouponCount.setText(user.getCouponnum() + "张未使用");

        int type = R.drawable.pic_touxiang;
        // Skips the image load once the activity is destroyed. The same placeholder drawable is
        // passed for both Options arguments.
        if (!isDestroyed()) {
            ILoader.Options roundOpt = new ILoader.Options(
                    type, type);
            ILFactory.getLoader().loadNet(ivAvatar, user.getHeadsimgpath(), roundOpt);
        }
        String accountType = user.getAccount_type();
        // Null and "0" both count as a regular user; any other value shows the enterprise label.
        if (accountType != null && !accountType.equals("0")) {
            tvType.setText("企业用户");
        } else {
            tvType.setText("普通用户");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume call in onResume so the loader pauses while the screen is hidden.
        ILFactory.getLoader().pause(this);
    }

    @OnClick(R.id.ll_toolbar_right_setup)
    public void onSettingClick() {
        startJxActivity(SettingActivity.class, new Intent());
    }

    @OnClick(R.id.set_icon_parkrecord)
    public void onRoadMonthlyClick() {
        // Group data is only requested when at least one vehicle is bound; otherwise a toast
        // explains why nothing opens.
        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
            showWaitDialog("数据获取中。。。");
            getGroupList();
        } else {
            //未绑定车辆
            getUiDelegate().toastShort("未绑定车辆，无法查看路内包月记录");
        }
    }

    @OnClick(R.id.set_icon_invoice)
    public void onParkpotmontlyClick() {
        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
            String cityname = Global.mLocDistrict;
            // The area code comes from the located district name through
            // Dictionary.getAreaNameIndex. Only the first bound vehicle's plate is sent, although
            // the whole list is also attached.
            String cityCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(cityname)];
            String hpzl = vehicleInfoList.get(0).getHpzl();
            String hphm = vehicleInfoList.get(0).getHphm();
            Intent intent = new Intent(this, MonthlyCarRecordActivity.class);
            intent.putExtra("vehicleinfo", vehicleInfoList);
            intent.putExtra("regioncode", cityCode);
            intent.putExtra("hphm", hphm);
            intent.putExtra("hpzl", hpzl);
            startJxActivity(MonthlyCarRecordActivity.class, intent);
        } else {
            getUiDelegate().toastShort("未绑定车辆，无法查看停车场包月记录");
        }

    }

    @OnClick(R.id.iv_toolbar_right_message)
    public void onToolbarRightClick() {
        startJxActivity(NoticeActivity.class, new Intent());
    }

    @OnClick(R.id.iv_know)
    public void btnKonw() {
    }

    @OnClick(R.id.iv_know2)
    public void btnKonw2() {
    }

    @Override
    public void onUpdateKeyFail(String descripter, int errcode) {
        // Code 0 shows the message, code 1 is ignored, code 2 asks the user to log in again, and
        // code 3 opens the update dialog with an empty first argument. Any other code leaves the
        // wait dialog as it is.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(descripter);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(descripter);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Replays the request recorded in type. For example, a group-list reply with error code 1
        // sets type to 6, so a new key runs getGroupList again.
        if (type == 0) { //用户信息失败
            getAccountInfo();
        } else if (type == 1) { //车辆列表
            getVehicleList();
        } else if (type == 2) { //解绑
            unBindVehicle();
        } else if (type == 3) { //自动支付开关
            settingAutoPaySwitch(autopay);
        } else if (type == 4) {
            signIn();
        } else if (type == 5) {
            changeAccountType();
        } else if (type == 6) {
            getGroupList();
        }
    }

    private void signIn() {
    }


    /**
     * Looks up road-side monthly groups for the located area. On success it picks a current group
     * and a group list, and opens the monthly record screen with both. Unlike the other requests,
     * status "-1" is handled here inline rather than through pleaseCheckKey.
     */
    public void getGroupList() {

        String cityname = Global.mLocDistrict;
        final String cityCode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(cityname)];
        Map<String, String> cirequest;
        cirequest = new HashMap<>();
        cirequest.put("mobilenum", getUserMobile());
        cirequest.put("regioncode", cityCode);

        requestViewModel.getGroupList(cirequest).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    GroupListResponse data = (GroupListResponse) objectBaseDto.getData();
                    if (data != null) {
                        // A group name in the reply takes priority and builds a new GroupBean from
                        // the reply's id and name. Without a name, the first entry of the reply's
                        // list becomes current.
                        if(!TextUtils.isEmpty(data.getGroupname())){
                            currentGroupBean = new GroupBean(data.getGroupid(),data.getGroupname());

                        }else if(data.getList()!=null && data.getList().size()>0){
                            currentGroupBean = data.getList().get(0);
                        }
                        // The stored list is replaced only when the reply has entries. An empty
                        // reply keeps the list from an earlier call, and that older list is then
                        // sent along.
                        if(data.getList()!=null && data.getList().size()>0){
                            groupBeanArrayList.clear();
                            groupBeanArrayList.addAll(data.getList());
                        }
                        // A missing current group or an empty list stops here with a toast, and no
                        // screen opens.
                        if(currentGroupBean==null || groupBeanArrayList==null || groupBeanArrayList.size()==0){
                            // 数据错误
                            getUiDelegate().toastShort("数据异常");
                            return;
                        }

                        Intent intent = new Intent(UserCenterActivity.this,RoadMonthlyRecordActivity.class);
                        intent.putExtra("currentGroupBean",currentGroupBean);
                        intent.putExtra("groupBeanArrayList",groupBeanArrayList);
                        startJxActivity(RoadMonthlyRecordActivity.class, intent);

                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Error code 1 records retry code 6 and asks the key manager for a new key.
                    // Codes 0 and 2 close the wait dialog and show the message or the re-login
                    // dialog. Any other code does nothing.
                    int errorcode = ((BaseResponse) objectBaseDto.getData()).getErrorcode();
                    switch (errorcode) {
                        case 0:
                            hideWaitDialog();
                            getUiDelegate().toastShort(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                        case 1:
                            type = 6;
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                    }
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                } else if (objectBaseDto.getStatusCode().equals("-99")) {

                }
            }
        });
    }

}
