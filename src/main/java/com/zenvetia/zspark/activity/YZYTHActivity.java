/*
 * Shows whether the signed-in user has granted the integration authorization and lets them grant
 * it. On start it registers itself as the key listener and requests account info; a
 * yzyth_open_state of "1" shows the authorized layout, and anything else shows the agree button.
 * Agreeing sends state "1", and success shows a dialog that closes the screen. When either request
 * returns "-1", pleaseCheckKey may call typeFZ. That records which request to replay (1 = agree, 2
 * = account info) in type and starts a key refresh, whose result comes back through
 * onUpdateKeySuccess or onUpdateKeyFail.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;

import java.util.HashMap;
import java.util.Map;

public class YZYTHActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener
{


    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar  toolbar;

    @BindView(R.id.tv_CommonAgree)
    TextView  tvCommonAgree;

    private boolean        isScrollBottom;
    private KeyManager     keyManager;
    private RequestViewModel           requestViewModel;
    private PayAlterDialog payAlterDialog;
    /**
     * Tag of the request to replay after a key refresh: 1 replays settingYzythOpenState, 2 replays
     * getAccountInfo, and 0 replays nothing.
     */
    private int                        type = 0;
    @BindView(R.id.tv_Status)
    TextView  tvStatus;
    @BindView(R.id.tv_Date)
    TextView  tvDate;
    @BindView(R.id.iv_ImageStatus)
    ImageView ivImageStatus;
    /**
     * Filled from a successful getAccountInfo response.
     */
    private UserBean           userBean;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_yzyth_agreement;
    }


    @Override
    public boolean setSwipeBackEnable()
    {
        return false;
    }

    @Override
    protected ViewModel initViewModel()
    {
        // The factory passes the Application into RequestViewModel's constructor, which a
        // no-argument factory could not do.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class , new ViewModelProvider.Factory()
        {
            @Override
            public <T extends ViewModel> T create( Class<T> modelClass )
            {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void initData( Bundle savedInstanceState )
    {
        initToolbar();
        // The listener must be registered before the first request, because a "-1" response
        // triggers keyManager.locAndKey() and its outcome is delivered to this activity.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        showWaitDialog("获取签约信息。。。");
        getAccountInfo();
    }

    private void initToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp); //设置返回键图标
        tbtitle.setText("甬舟一体化协议");
    }

    /**
     * Builds the success dialog only once and reuses it; confirming it finishes the activity. The
     * guard skips show() when the dialog is already visible or the activity is finishing or
     * destroyed, since a window cannot be attached then.
     */
    public void initSucc()
    {
        if(null==payAlterDialog)
        {
            payAlterDialog=new PayAlterDialog(this,1,"","授权成功",new PayAlterDialog.ButtonClick()
            {
                @Override
                public void onSureButtonClick()
                {
                    finish();
                }
            });
        }
        if(!payAlterDialog.isShowing()&&!isFinishing()&&!isDestroyed())payAlterDialog.show();
    }
    @OnClick({R.id.tv_CommonAgree, R.id.tv_bottom_msg})
    public void click( View v)
    {
        switch(v.getId())
        {
            case R.id.tv_bottom_msg:
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", "https://api.parking.example/zstc-web-static/provisos/userAgreement.html");
                context.startActivity(intent);
                break;
            case R.id.tv_CommonAgree:
                // The button text doubles as state: getAccountInfo sets this exact label only when
                // the account is already authorized, so a tap just closes the screen. Any other
                // label sends the agreement.
                if(tvCommonAgree.getText().equals("知道了"))
                {
                    finish();
                }else
                {
                    showWaitDialog("同意协议请求中。。。");
                    settingYzythOpenState();
                }
                break;
        }
    }

    /**
     * Sends the user's mobile number with yzyth_open_state "1". A "0" status shows the success
     * dialog, "-1" runs the key check tagged 1, and "-99" only hides the wait dialog.
     */
    private void settingYzythOpenState()
    {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("mobilenum", getUserMobile());
        requestData.put("yzyth_open_state", "1");
        requestViewModel.settingYzythOpenState(requestData).observe(this, new Observer<BaseDto<Object>>()
        {
            @Override
            public void onChanged( BaseDto<Object> baseDto )
            {
                if(baseDto.getStatusCode().equals("0"))
                {
                    initSucc();
                }else if(baseDto.getStatusCode().equals("-1"))
                {
                    // The Errorcode0 and Errorcode2 callbacks end the flow by hiding the wait
                    // dialog. typeFZ stores the tag it receives and starts a key refresh, and
                    // onUpdateKeySuccess later re-sends this request when that tag is 1.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new KeyListener1()
                    {
                        @Override
                        public void Errorcode0()
                        {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ( int type )
                        {
                            // Stored on the activity because the refresh result arrives in a
                            // separate callback that has no other way to know which request
                            // failed.
                            YZYTHActivity.this.type=type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2()
                        {
                            hideWaitDialog();
                        }
                    });
                }else if(baseDto.getStatusCode().equals("-99"))
                {
                    hideWaitDialog();
                }
            }
        });
    }

    /**
     * Loads the account for the user's mobile number and sets up the status icon, texts and button
     * label. A "-1" status takes the same key-refresh path as the agreement request, tagged 2.
     */
    private void getAccountInfo()
    {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("mobilenum", getUserMobile());
        requestViewModel.getAccountInfo(requestData).observe(this, new Observer<BaseDto<Object>>()
        {
            @Override
            public void onChanged( BaseDto<Object> baseDto )
            {
                if(baseDto.getStatusCode().equals("0"))
                {
                    userBean=(UserBean) baseDto.getData();
                    // yzyth_open_state 1：已签约；null不显示签约时间
                    if(null!=userBean.getYzyth_open_state()&&userBean.getYzyth_open_state().equals("1"))
                    {// 已授权
                        // An empty or null sign time leaves the label with nothing after its
                        // prefix, rather than showing "null".
                        tvDate.setText("授权时间："+(TextUtils.isEmpty(userBean.getYzyth_signtime())?"":userBean.getYzyth_signtime()));
                        tvStatus.setText("已授权");
                        tvDate.setVisibility(View.VISIBLE);
                        ivImageStatus.setImageResource(R.drawable.icon_xy_agree);
                        // This is the exact label that click() compares to decide between closing
                        // and sending the agreement.
                        tvCommonAgree.setText("知道了");
                    }else
                    {// 未授权
                        tvStatus.setText("甬舟停车一体化授权");
                        tvDate.setVisibility(View.GONE);
                        ivImageStatus.setImageResource(R.drawable.icon_xy_unagree);
                        tvCommonAgree.setText("确定已阅读并同意授权");
                    }
                }else if(baseDto.getStatusCode().equals("-1"))
                {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, new KeyListener1()
                    {
                        @Override
                        public void Errorcode0()
                        {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ( int type )
                        {
                            YZYTHActivity.this.type=type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2()
                        {
                            hideWaitDialog();
                        }
                    });
                }else if(baseDto.getStatusCode().equals("-99"))
                {
                    hideWaitDialog();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // The toolbar's back arrow closes the screen; the item is still passed to super.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Codes 0 and 1 show msg as a toast, 2 opens the re-login dialog and 3 opens the update
     * dialog; each hides the wait dialog first. Any other code is ignored.
     */
    @Override
    public void onUpdateKeyFail( String msg , int code)
    {
        switch(code)
        {
            case 0:
            case 1:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",getUserMobile());
                break;
        }
    }

    /**
     * Replays the request that hit the key error, using the tag stored by typeFZ.
     */
    @Override
    public void onUpdateKeySuccess()
    {
        if(type==1)
        {
            settingYzythOpenState();
        }else if(type==2)
        {
            getAccountInfo();
        }
    }
}
