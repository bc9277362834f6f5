/*
 * Hosts the message screen: a toolbar with a fixed title and two tabs, notices and activities,
 * each backed by a fragment in a ViewPager. initData sets up the toolbar, reads the mobile number
 * and builds the pager and tabs. It then starts two async tasks, one given the mobile number and
 * one given the string "2"; their handlers take no action on results 0 and 1. The tab listener
 * only switches the page and shows or hides the line under each tab's custom view.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.async.CompactAsyncTask;
import com.zenvetia.zspark.async.UpdateMsgAsyncTask;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.ActivitiesFragment;
import com.zenvetia.zspark.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity1 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    String phoneNumber;

    /**
     * titles, fragmentList and the loop bound in initContentLayout must all stay at two entries,
     * matched index for index.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = new String[2];
    BaseFragmentAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mymessage;
    }

    @Override
    protected ViewModel initViewModel() {
        // No view model is used here; null is returned to the base class.
        return null;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // Must be read before updateMsgInfo, which passes it to the task as its argument.
        phoneNumber = getUserMobile();
        initContentLayout();

        //Run updateMsgInfo function on background thread.
        updateMsgInfo();
        clearData();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("消息");
    }

    private void updateMsgInfo() {
        new UpdateMsgAsyncTask(MyMessageActivity.this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:

                        break;
                    case 1:

                        break;
                    default:
                        // Results other than 0 and 1 fall through to Handler's default handling.
                        super.handleMessage(msg);
                        break;
                }

            }
        }).execute(phoneNumber);
    }

    private void clearData() {
        //清理数据
        new CompactAsyncTask(MyMessageActivity.this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                switch (what) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        }).execute("2");
    }

    private void initContentLayout() {
        titles[0] = "通知";
        titles[1] = "活动";

        // Clearing first keeps the list at two fragments if this method runs again; the adapter is
        // created only once and reused.
        fragmentList.clear();
        fragmentList.add(NoticeFragment.newInstance());
        fragmentList.add(ActivitiesFragment.newInstance());
        if (adapter == null) {
            adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this);
        }
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);

        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist for the loop below; each tab's custom view comes from adapter.getTabView.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            // Only the first tab starts with its line visible, matching page 0, which the pager
            // shows first.
            if (i == 0) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setSelected(false);
                ((ImageView) tab.getCustomView().findViewById(R.id.line)).setVisibility(View.VISIBLE);
            }
        }
        // The title's selected state stays false in both callbacks; only the line's visibility
        // marks the current tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setSelected(false);
                ((ImageView) tab.getCustomView().findViewById(R.id.line)).setVisibility(View.VISIBLE);
                // Keeps the pager in step when a tab is tapped.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setSelected(false);
                ((ImageView) tab.getCustomView().findViewById(R.id.line)).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
