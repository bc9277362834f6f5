/*
 * Shows the time-ticket screen: a toolbar with a back arrow, a separate title view and a two-tab
 * strip over a two-page pager. The bought-tickets page comes first and the store page second. The
 * tab texts come from titles in the same order as the fragment list. Only the home arrow is
 * handled, and it closes the screen.
 */
package com.zenvetia.zspark.activity.timeticket;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.fragment.FragmentAlreadyBuy;
import com.zenvetia.zspark.fragment.FragmentTimeTicketStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 时长券：已购买的券(第一页，购买成功后事件367切回这里)和可购买的券。
 */
public class TimeTicketActivity extends BaseActivity1 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_Ticket)
    public ViewPager vpTicket;

    /**
     * Tab texts, matched by index with the fragments built in initData. The tab loop walks this
     * array, so an entry here without a page would make getTabAt return null.
     */
    private final String[] titles = {"我的时长券", "购买时长券"};

    @Override
    protected ViewModel initViewModel() {
        // No view model: BaseActivity1 observes actions only when the returned model implements
        // IViewModelAction, and null never does.
        return null;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_ticket;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // Blanks the action bar's own title, because the visible title is the separate TextView
        // set next.
        getSupportActionBar().setTitle("");
        title.setText("在线包月办理");
        tvMycoupon.setVisibility(View.GONE);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentAlreadyBuy());
        fragmentList.add(new FragmentTimeTicketStore());
        vpTicket.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this));
        // With two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either page.
        vpTicket.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vpTicket);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds one tab per page; this loop then writes the texts from titles
        // explicitly.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // super still runs for the home item after finish is called.
        return super.onOptionsItemSelected(item);
    }
}
