package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.BaseParkTicketFragment;
import com.zenvetia.zspark.fragment.ParkingTicketExpiredFragment;
import com.zenvetia.zspark.fragment.ParkingTicketUnUserFragment;
import com.zenvetia.zspark.fragment.ParkingTicketUseredFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的停车券：可使用、已使用、已过期。extra "args": from ("1" 查看, "2" 选券后返回)、type (初始标签)，
 * 选券时另带 payment、maxparktime、maxbusinesstype、maxparkpotid。
 */
public class ParkingTicketActivity extends BaseActivity1 implements BaseParkTicketFragment.OnContentChangeListener {
    private TabLayout tabLayout;
    private final String[] titles = {"可使用", "已使用", "已过期"};

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_ticket;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("我的停车券");
        tabLayout = findViewById(R.id.tabLayout);
        ViewPager vpTicket = findViewById(R.id.vp_Ticket);

        Bundle args = getIntent().getBundleExtra("args");
        if (args == null) {
            args = new Bundle();
        }
        String from = args.getString("from", "1");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ParkingTicketUnUserFragment.newInstance(from, args.getInt("payment", 0),
                args.getString("maxparktime"), args.getString("maxbusinesstype"), args.getString("maxparkpotid")));
        fragmentList.add(ParkingTicketUseredFragment.newInstance());
        fragmentList.add(ParkingTicketExpiredFragment.newInstance());
        vpTicket.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this));
        vpTicket.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(vpTicket);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        int type = args.getInt("type", 0);
        vpTicket.setCurrentItem(type >= 0 && type < titles.length ? type : 0);
    }

    @Override
    public void onContentChange(int couponCt) {
        tabLayout.getTabAt(0).setText(couponCt > 0 ? titles[0] + "(" + couponCt + ")" : titles[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
