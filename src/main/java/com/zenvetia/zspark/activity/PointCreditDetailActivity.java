/*
 * Shows one points-redeemable coupon passed in the intent extra "pointcredit" and lets the user
 * redeem it when their point balance covers its score. initData reads the phone number and the key
 * manager and registers for key updates, then initContentLayout registers for user-state changes,
 * reads the balance and styles the card by discount type. Account and exchange requests go through
 * RequestViewModel; a "-1" status hands the response to pleaseCheckKey, whose callback records in
 * type which request to repeat, and onUpdateKeySuccess replays it. onDestroy removes both
 * listeners.
 */
package com.zenvetia.zspark.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.IntegralDiscountItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class PointCreditDetailActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener,MyUserBeanManager.UserStateChangeListener {

    public RequestViewModel requestViewModel;


    private String phoneNumber;
    private KeyManager keyManager;
    /**
     * Which request to repeat after a key refresh: 1 for getAccountInfo, 2 for
     * exchangeIntegralDiscount; written by the pleaseCheckKey callbacks and read in
     * onUpdateKeySuccess.
     */
    private int type;

    @BindView(R.id.ll_coupon_left)
    AutoLinearLayout llCouponLeft;
    @BindView(R.id.ll_coupon_right)
    AutoLinearLayout llCouponRight;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_coupon_dw)
    TextView tvCouponDw;
    @BindView(R.id.tv_coupon_yxq)
    TextView tvCouponYxq;
    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;
    @BindView(R.id.iv_coupon_type)
    ImageView ivCouponType;
    @BindView(R.id.fl_coupon)
    AutoFrameLayout flCoupon;
    @BindView(R.id.tv_coupon_jf)
    TextView tvCouponJf;
    @BindView(R.id.tv_coupon_content)
    TextView tvCouponContent;
    @BindView(R.id.btn_coupon_dh)
    TextView btnCouponDh;
    @BindView(R.id.tv_coupon_sm)
    TextView tvCouponSm;
    @BindView(R.id.iv_coupon_bg_left)
    ImageView ivCouponBgLeft;
    @BindView(R.id.iv_coupon_bg_right)
    ImageView ivCouponBgRight;
    @BindView(R.id.coupon_info)
    AutoLinearLayout couponInfo;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    /**
     * The user's point balance, compared with the coupon's score to decide whether redemption is
     * enabled; updated by onUserStateChanged.
     */
    private int mypoint;
    /**
     * The coupon from the "pointcredit" extra; when it is null, initContentLayout leaves the card
     * as laid out.
     */
    private IntegralDiscountItem integralDiscountItem;

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_credit_detail;
    }


    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers this screen for key-update results; the listener is removed in onDestroy.
        keyManager.setonKeyListener(this);
        if(getIntent()!=null){
            integralDiscountItem = (IntegralDiscountItem) getIntent().getSerializableExtra("pointcredit");
        }
        initToolbar();
        initContentLayout();
    }



    @Override
    protected ViewModel initViewModel() {
        // The factory builds the RequestViewModel from the application object; the result is also
        // kept in requestViewModel for the request methods.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        //显示左边的返回箭头图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        //隐藏toolbar默认title
        getSupportActionBar().setTitle("");
        //自定义标题
        tbtitle.setText("积分兑换");
    }

    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // This listener is removed in onDestroy, together with the key listener.
        myUserBeanManager.addOnUserStateChangeListener(this);
        mypoint = userBean.getPoints();
        if(integralDiscountItem!=null) {
            // An activitydate of "0" marks a coupon shown as long-term valid, so the date line is
            // hidden; any other value shows the reformatted end date instead.
            if (integralDiscountItem.getActivitydate().equals("0")) {
                tvCouponYxq.setText("长期有效");
                tvCouponDate.setVisibility(View.GONE);
            } else {
                tvCouponYxq.setText("有效期至");
                tvCouponDate.setVisibility(View.VISIBLE);
                String activitydate = DateUtils.convertFormat(integralDiscountItem.getEnddatestr(), "yyyy-mm-dd", "yyyy年mm月dd日");
                tvCouponDate.setText(activitydate);

            }
            // Both casts assume the two coupon halves sit in a RelativeLayout; the cases below set
            // their margins per type.
            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) llCouponLeft.getLayoutParams();
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) llCouponRight.getLayoutParams();

            //优惠劵类型 （0= 金额 1= 时间 2= 免费）
            String discounttype = integralDiscountItem.getDiscounttype();
            // A type matching no case keeps the layout's default styling but still gets the score,
            // text and button state set below.
            switch (discounttype) {
                case "0":
                    // Type "0": shows the amount formatted through StringUtils.fen2yuanSecond with
                    // no unit label, green backgrounds, and margins of 37dp left and 18dp right on
                    // the left half.
                    String price = StringUtils.fen2yuanSecond(integralDiscountItem.getDiscountamount());
                    tvCouponValue.setText(price);
                    tvCouponDw.setVisibility(View.GONE);
                    llCouponLeft.setVisibility(View.VISIBLE);
                    ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left);
                    ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right);
                    ivCouponType.setImageResource(R.drawable.coupon_integral_type_money);
                    leftParams.leftMargin = ViewUtil.dp2px(this, 37);
                    leftParams.rightMargin = ViewUtil.dp2px(this, 18);
                    llCouponLeft.setLayoutParams(leftParams);
                    rightParams.leftMargin = 0;
                    llCouponRight.setLayoutParams(rightParams);
                    flCoupon.setBackgroundResource(R.color.coupon_green);
                    // setTextAppearance(int) exists only from API 23, so older devices use the
                    // overload that also takes a context.
                    if (Build.VERSION.SDK_INT < 23) {
                        btnCouponDh.setTextAppearance(context, R.style.btn_ljdh_green_middle);
                    } else {
                        btnCouponDh.setTextAppearance(R.style.btn_ljdh_green_middle);
                    }
                    btnCouponDh.setBackgroundResource(R.drawable.selector_btn_green_ljdh);
                    break;
                case "1":
                    // Type "1": shows the raw amount with the hours unit label; the rest matches
                    // type "0".
                    tvCouponValue.setText(integralDiscountItem.getDiscountamount() + "");
                    tvCouponDw.setVisibility(View.VISIBLE);
                    llCouponLeft.setVisibility(View.VISIBLE);
                    ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left);
                    ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right);
                    tvCouponDw.setText("小时");

                    ivCouponType.setImageResource(R.drawable.coupon_integral_type_time);
                    leftParams.leftMargin = ViewUtil.dp2px(this, 37);
                    leftParams.rightMargin = ViewUtil.dp2px(this, 18);
                    llCouponLeft.setLayoutParams(leftParams);
                    rightParams.leftMargin = 0;
                    llCouponRight.setLayoutParams(rightParams);
                    flCoupon.setBackgroundResource(R.color.coupon_green);
                    if (Build.VERSION.SDK_INT < 23) {
                        btnCouponDh.setTextAppearance(context, R.style.btn_ljdh_green_middle);
                    } else {
                        btnCouponDh.setTextAppearance(R.style.btn_ljdh_green_middle);
                    }
                    btnCouponDh.setBackgroundResource(R.drawable.selector_btn_green_ljdh);
                    break;
                // Type "2": hides the value half and moves the right half in by 37dp, with blue
                // backgrounds and a blue button.
                case "2":
                    ivCouponType.setImageResource(R.drawable.coupon_integral_type_free);
                    llCouponLeft.setVisibility(View.GONE);
                    ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left_blue);
                    ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right_blue);
                    rightParams.leftMargin = ViewUtil.dp2px(this, 37);
                    llCouponRight.setLayoutParams(rightParams);
                    flCoupon.setBackgroundResource(R.color.blue);
                    if (Build.VERSION.SDK_INT < 23) {
                        btnCouponDh.setTextAppearance(context, R.style.btn_ljdh_middle);
                    } else {
                        btnCouponDh.setTextAppearance(R.style.btn_ljdh_middle);
                    }
                    btnCouponDh.setBackgroundResource(R.drawable.selector_btn_blue_ljdh);
                    break;
            }
            tvCouponJf.setText(integralDiscountItem.getScore() + "积分");
            tvCouponContent.setText(integralDiscountItem.getDiscountinfo());
            // A score above the balance disables the button and removes its listener; e.g. score
            // 500 with 300 points disables it, while an equal score of 300 with 300 points enables
            // it.
            if (integralDiscountItem.getScore() > mypoint) {
                btnCouponDh.setEnabled(false);
                btnCouponDh.setText("立即兑换");
                btnCouponDh.setOnClickListener(null);
            } else {
                //设置可点击
                btnCouponDh.setEnabled(true);
                btnCouponDh.setText("立即兑换");
                btnCouponDh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //做点击
                        showWaitDialog("正在兑换停车券...");
                        exchangeIntegralDiscount();
                    }
                });
            }
            tvCouponSm.setText(getResources().getString(R.string.coupon_sm));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Null checks cover a destroy that happens before the managers were assigned.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    private void getAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        // The observer is bound to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        requestViewModel.getAccountInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                // Status "0" passes the returned user to storeUserInfoAndNotity; "-1" starts a key
                // check with 1 so a later key success repeats this call; "1" does nothing.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) objectBaseDto.getData());
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int flag) {
                            type = flag;
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    private void exchangeIntegralDiscount() {
        // The request carries the phone number and the coupon id as a string.
        Map map=new HashMap();
        map.put("mobilenum",phoneNumber);
        map.put("discountid",integralDiscountItem.getDiscountid()+"");
        requestViewModel.exchangeIntegralDiscount(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                // On success, toasts, posts an EventCenter with code 296 on the shared bus, and
                // closes the screen.
                if(objectBaseDto.getStatusCode().equals("0")){
                    getUiDelegate().toastShort("兑换成功!");
                    BusFactory.getBus().post(new EventCenter<>(296));
                    finish();
                }else if(objectBaseDto.getStatusCode().equals("-1")){
                    // Status "-1" calls pleaseCheckKey with 2, so a successful key refresh reruns
                    // this exchange.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int flag) {
                            type = flag;
                        }
                    });
                }else if(objectBaseDto.getStatusCode().equals("1")){
                }
            }
        });
    }



    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        // Code 0 hides the dialog and toasts the message; 1 does nothing, leaving the wait dialog
        // up; 2 asks the user to log in again; 3 shows the update dialog with an empty title and
        // the phone number; other codes are ignored.
        switch (errcode){
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                String strTitle ="";
                showUpdateDialog(strTitle,phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Reruns the request recorded in type; any other value, including the initial 0, reruns
        // nothing.
        if(type==1){
            getAccountInfo();
        }else if(type==2){
            exchangeIntegralDiscount();
        }
    }

    @Override
    public void onUserStateChanged(UserBean mUserBean) {
        // A null user is ignored; otherwise the stored balance is replaced.
        if(mUserBean==null)
            return;
        mypoint = mUserBean.getPoints();
    }
}
