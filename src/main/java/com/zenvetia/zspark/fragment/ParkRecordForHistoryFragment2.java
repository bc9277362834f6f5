/*
 * Shows parking history as two tabs over a ViewPager: the on-street record list and the
 * parking-lot list, both given the same ParkingRecordActivity. initContentLayout builds the pages,
 * links the TabLayout to the pager, adds dividers between tabs and installs custom tab views. A
 * listener then recolors the tab titles as the selection moves and moves the pager to the chosen
 * page. Bus events arrive on the main thread and pass through onEventComming.
 */
package com.zenvetia.zspark.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.ParkingRecordActivity;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter2;
import com.zenvetia.zspark.base.BaseLazyFragment;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkRecordForHistoryFragment2 extends BaseLazyFragment {

    @BindView(R.id.tab_histroy)
    TabLayout tabHistroy;
    @BindView(R.id.vp_histroy)
    ViewPager vpHistroy;

    BaseFragmentAdapter2 adapter;
    private ParkingRecordActivity mActivity;

    /**
     * Page order is tab order: index 0 is the on-street list and index 1 the parking-lot list,
     * matching titles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = new String[2];


    @Override
    public int getLayoutId() {
        return R.layout.fragment_parking_historyrecord;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
    }

    private void initContentLayout() {

        // The titles are "on-street parking spots" and "enclosed parking lots". titles.length also
        // drives the tab setup loop below, so it must equal the number of pages.
        titles[0] = "路内停车点";
        titles[1] = "封闭停车场";

        // Cleared first so that running this again does not append a second pair of pages.
        fragmentList.clear();
        fragmentList.add(ParkRecordForHistoryFragment.newInstance(mActivity));
        fragmentList.add(ParkRecordForParkLotFragment.newInstance(mActivity));
        if (adapter == null) {
            adapter = new BaseFragmentAdapter2(getChildFragmentManager(), fragmentList, titles, getContext());
        }
        vpHistroy.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the user switches tabs.
        vpHistroy.setOffscreenPageLimit(2);
        vpHistroy.setCurrentItem(0);
        tabHistroy.setupWithViewPager(vpHistroy);
        tabHistroy.setTabMode(TabLayout.MODE_FIXED);

        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views. Dividers go between the tabs, with 5 dp of padding converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabHistroy.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tablayout_divider_vertical));
        linearLayout.setDividerPadding(ViewUtil.dip2px(getContext(), 5));

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabHistroy.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            // Tab 0 is already selected before the listener below is set, so onTabSelected never
            // runs for it, and its blue title is applied here instead.
            if (i == 0) {
                TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                title.setSelected(false);

                title.setTextColor(Color.parseColor("#1D9BD1"));

                ImageView line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.GONE);
            }
        }

        // Selected titles turn blue (#1D9BD1) and unselected ones grey (#666666). In both states
        // the line view stays hidden.
        tabHistroy.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getCustomView() != null) {
                    TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                    title.setSelected(false);

                    title.setTextColor(Color.parseColor("#1D9BD1"));

                    ImageView line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                }

                vpHistroy.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.tv_title);
                title.setSelected(false);

                title.setTextColor(Color.parseColor("#666666"));

                ImageView line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        // Every code reaches the default branch, so no event changes this fragment. The method is
        // protected, so a subclass can override it.
        switch (eventCenter.getEventCode()) {

            default:
                break;
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * mActivity must be set here before initData runs, since initContentLayout passes it to both
     * child fragments.
     */
    public static ParkRecordForHistoryFragment2 newInstance(ParkingRecordActivity mActivity) {
        ParkRecordForHistoryFragment2 fragment = new ParkRecordForHistoryFragment2();
        fragment.mActivity=mActivity;
        return fragment;
    }
}
