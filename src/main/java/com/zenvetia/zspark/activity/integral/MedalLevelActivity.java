/*
 * Displays a medal-level page for a score passed in the launching Intent under "score". initData
 * sorts the score into one of five bands, each with its own background drawable and text color,
 * and works out how many points remain before the next band starts. It shows that gap with an
 * encouragement line and passes the raw score to levelView for drawing. The back control closes
 * the page, and the rule text opens a web page. initData reads the @BindView fields, so those
 * views must already be bound, which MedalLevelActivity_ViewBinding does, before it runs.
 */
package com.zenvetia.zspark.activity.integral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.InVoiceWebViewActivity;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LevelWidgetView;

public class MedalLevelActivity extends BaseActivity1 {

    @BindView(R.id.rl_Bg)
    RelativeLayout rlBg;
    @BindView(R.id.level_view)
    LevelWidgetView levelView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Rule)
    TextView tvRule;
    @BindView(R.id.tv_Sign)
    TextView tvSign;
    @BindView(R.id.tv_SignDiscribe)
    TextView tvSignDiscribe;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Holds the score read in initData. The starting value 1 matches the default used when the
     * Intent has no "score" extra.
     */
    private int integral = 1;
    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {

        // The factory ignores the requested class and always builds a RequestViewModel with the
        // Application. The cast below is sound only because RequestViewModel.class is the class
        // passed in here. The instance is kept in the public field and also returned to the base
        // class.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public  <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 状态栏沉浸式
        immerseStatusBar();
        // An Intent without "score" gives 1, which falls through every band below.
        integral = getIntent().getIntExtra("score", 1);
        // Stays 0 unless a band with a next level matches; 0 later means "show no gap text".
        int diff =0;
        String content = "请继续努力，再接再厉哟";
        // Each band's upper bound plus one is the next threshold, and the gap is that threshold
        // minus the score. For example, a score of 250 fails the first test, matches 200–299, and
        // gets diff = 300 − 250 = 50. A score of 1 or lower matches no branch, so the layout's own
        // background and colors stay and diff remains 0.
        if (integral > 1 && integral <= 199) {
            diff = 200 - integral;
            rlBg.setBackground(getResources().getDrawable(R.drawable.icon_bg_level1));
            tvSign.setTextColor(Color.parseColor("#425780"));
            tvSignDiscribe.setTextColor(Color.parseColor("#425780"));
        } else if (integral > 199 && integral <= 299) {
            diff = 300-integral;
            rlBg.setBackground(getResources().getDrawable(R.drawable.icon_bg_level2));
            tvSign.setTextColor(Color.parseColor("#74528D"));
            tvSignDiscribe.setTextColor(Color.parseColor("#74528D"));
        } else if (integral > 299 && integral <= 399) {
            diff = 400-integral;
            rlBg.setBackground(getResources().getDrawable(R.drawable.icon_bg_level3));
            tvSign.setTextColor(Color.parseColor("#7F6145"));
            tvSignDiscribe.setTextColor(Color.parseColor("#7F6145"));
        } else if (integral > 399 && integral <= 499) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.icon_bg_level4));
            diff = 500-integral;
            tvSign.setTextColor(Color.parseColor("#D56E40"));
            tvSignDiscribe.setTextColor(Color.parseColor("#D56E40"));
        } else if (integral > 499) {
            rlBg.setBackground(getResources().getDrawable(R.drawable.icon_bg_level5));
            tvSign.setTextColor(Color.parseColor("#A38C80"));
            tvSignDiscribe.setTextColor(Color.parseColor("#A38C80"));
            content = "恭喜您获得最高荣誉，继续保持哟";
        }

        String medalStr = "距下一级还需要"+diff+"积分";
        // With diff at 0 (top band, or a score of 1 or lower), the text is cleared rather than
        // showing a zero-point message.
        if(diff==0){
            tvSign.setText("");
        }else {
            tvSign.setText(medalStr);
        }
        tvSignDiscribe.setText(content);



        // levelView receives the raw score, not the band index, so any banding it does is its own.
        levelView.refreshData(integral);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this page and returns to whatever launched it.
                finish();
            }
        });

        // Opens the rule page in InVoiceWebViewActivity with an empty title.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  =  new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title","");
                intent.putExtra("url","https://www.baidu.com");
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_medallevel;
    }
    /**
     * Passes statusBarView to ImmersionBar as the view that fills the status-bar area, so
     * statusBarView must be bound before initData calls this.
     */
    private void immerseStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .init();
    }


}
