/*
 * Shows one news item passed in the intent, building a title, a time and an HTML body inside
 * llContent, with like and share actions in a bottom bar. On load it asks the server whether this
 * user has already liked the item. Tapping like then sends updateNews with type "1" or "0" to
 * toggle it, and a completed share sends type "2". The counts on screen are local copies of the
 * item's numbers that change only when a request returns "0". Without an item the screen shows
 * just a message and sends no request.
 */
package com.zenvetia.zspark.activity.information;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.StateView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯详情：extra "NewInfo"。可点赞(updateNews type 1，再点一次 type 0 取消)和分享(成功后 updateNews type 2)。
 */
public class InformationDetailActivity extends BaseActivity1 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_BottomLine)
    LinearLayout rlBottomLine;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.ll_ShareInformation)
    LinearLayout llShareInformation;
    @BindView(R.id.ll_ZanInformation)
    LinearLayout llZanInformation;
    @BindView(R.id.tv_ShareNum)
    TextView tvShareNum;
    @BindView(R.id.iv_ShareDetail)
    ImageView ivShareDetail;
    @BindView(R.id.tv_ZanNum)
    TextView tvZanNum;
    @BindView(R.id.ll_content)
    AutoLinearLayout llContent;

    public RequestViewModel requestViewModel;
    private NewInfo newInfo;
    /**
     * The user's current like state, which decides the type the next like tap sends.
     */
    private boolean isGood;
    /**
     * Both counters start from the passed item and move by one for each successful update, without
     * being read again from the server.
     */
    private int goodnum;
    private int sharenum;

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("资讯详情");
        newInfo = (NewInfo) getIntent().getSerializableExtra("NewInfo");
        // When the item is missing, the content and bottom bar are hidden and the method returns
        // before any request is sent.
        if (newInfo == null) {
            stateView.setMsg("资讯不存在");
            stateView.hideChildMsg();
            stateView.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            rlBottomLine.setVisibility(View.GONE);
            return;
        }
        stateView.setVisibility(View.GONE);
        goodnum = newInfo.getGoodnum();
        sharenum = newInfo.getSharenum();
        tvZanNum.setText(goodnum + "");
        tvShareNum.setText(sharenum + "");

        // The content views are created in code: the title at 18 sp, then the creation time, then
        // a WebView for the body.
        TextView tvTitle = new TextView(this);
        tvTitle.setText(newInfo.getTitle());
        tvTitle.setTextSize(18);
        tvTitle.setPadding(24, 24, 24, 8);
        llContent.addView(tvTitle);
        TextView tvTime = new TextView(this);
        tvTime.setText(newInfo.getCreatetime());
        tvTime.setPadding(24, 0, 24, 8);
        llContent.addView(tvTime);
        WebView webView = new WebView(this);
        // The body is loaded as HTML with no base URL, and a null description becomes an empty
        // page.
        webView.loadDataWithBaseURL(null, newInfo.getDesprition() == null ? "" : newInfo.getDesprition(),
                "text/html", "utf-8", null);
        llContent.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The share icon and the share area both lead to share().
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        queryIsgoodForUser();
    }

    /**
     * Both requests send the user's mobile number and the item id as a string.
     */
    private Map<String, String> newsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("newsid", newInfo.getNewsid() + "");
        return map;
    }

    /**
     * The reply is the decoded JSON itself, e.g. {"is_good":"1"}.
     */
    private void queryIsgoodForUser() {
        requestViewModel.queryIsgoodForUser(newsParams()).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0") && baseDto.getData() instanceof String) {
                    try {
                        // Only the exact string "1" counts as liked; if parsing fails, isGood
                        // keeps its previous value and the icon shows that.
                        isGood = "1".equals(new JSONObject((String) baseDto.getData()).optString("is_good"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ivZan.setImageResource(isGood ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
                }
            }
        });
    }

    private void updateNews(final String type) {
        Map<String, String> map = newsParams();
        map.put("type", type);
        requestViewModel.updateNews(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    // Event 10008 is posted after every successful update, whether like or share.
                    BusFactory.getBus().post(new EventCenter<>(10008));
                    if ("1".equals(type) || "0".equals(type)) {
                        // The like state is taken from the type that was sent, not from a reply
                        // field. For example, with goodnum 5, type "1" shows a filled star and 6,
                        // and a later "0" shows an empty star and 5.
                        isGood = "1".equals(type);
                        ivZan.setImageResource(isGood ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
                        goodnum += isGood ? 1 : -1;
                        tvZanNum.setText(goodnum + "");
                    } else {
                        // Any other type updates the share count, which is incremented before it
                        // is shown.
                        tvShareNum.setText(++sharenum + "");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_ShareInformation, R.id.ll_ZanInformation})
    public void onViewClicked(View view) {
        if (newInfo == null) {
            return;
        }
        if (view.getId() == R.id.ll_ZanInformation) {
            // The type sent is the opposite of the current state, and isGood changes only when the
            // reply arrives.
            updateNews(isGood ? "0" : "1");
        } else if (view.getId() == R.id.ll_ShareInformation) {
            share();
        }
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(newInfo.getTitle());
        oks.setTitleUrl("http://api.downloadpark.example/service-api/html/download");
        oks.setText(newInfo.getMinititle());
        oks.setUrl("http://api.downloadpark.example/service-api/html/download");
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The toast and the updateNews observation are posted to the main thread, because
                // LiveData observe must run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getUiDelegate().toastShort("分享成功");
                        updateNews("2");
                    }
                });
            }

            // Errors and cancellations change no count.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
