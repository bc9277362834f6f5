/*
 * Shows a swipeable series of start-up images fetched from the server, and on the last page a
 * button that opens LoginActivity. initData requests the carousel for module "start". A successful
 * non-empty reply fills carouselInfos; initbannerView then builds one ImageView page per item, and
 * initDots adds one clickable indicator per page. Swipes and dot taps both go through setCurDot,
 * which keeps currentIndex, the highlighted dot and the button's visibility in step. A failed or
 * empty reply builds no pages and no dots.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SplashViewPagerAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CarouselInfo;
import com.zenvetia.zspark.model.CarouselListResponse;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every dot and as the page-change listener for the pager.
 */
public class SplashActivity extends BaseActivity1 implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.btnOpen)
    Button btnOpen;
    private boolean isShowDialog;
    public RequestViewModel requestViewModel;

    /***************轮播图*********************/
    private List<CarouselInfo> carouselInfos = new ArrayList<>();
    private List<String> pics = new ArrayList<>();
    private List<View> views;
    private SplashViewPagerAdapter vpAdapter;

    private ImageView[] dots;
    /**
     * Index of the highlighted dot; initDots sets it to 0 and setCurDot moves it.
     */
    private int currentIndex;

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getCarouselList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    private void getCarouselList() {
        Map<String, String> param = new HashMap<>();
        param.put("mmodule", "start");
        requestViewModel.getCarouselList(param).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                // Only status "0" with a positive total count replaces carouselInfos and builds
                // the pages, so a zero count leaves the screen without pages. Status "-1" shows
                // the reply's description as a toast.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    CarouselListResponse listResponse = (CarouselListResponse) objectBaseDto.getData();
                    if (listResponse != null && listResponse.getTotalcount() > 0) {
                        carouselInfos.clear();
                        carouselInfos.addAll(listResponse.getList());
                        initbannerView();
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    uiDelegate.toastShort(((BaseResponse) objectBaseDto.getData()).getDescription());
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    private void initbannerView() {
        pics.clear();
        for (CarouselInfo carouselInfo : carouselInfos) {
            // Items without an image add null instead of being skipped, so pics has exactly one
            // entry per carousel item and page indices match item indices.
            String pic = carouselInfo.getImg() == null ? null : new String(carouselInfo.getImg());
            pics.add(pic);
        }

        views = new ArrayList<>();

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        views.clear();
        for (int i = 0; i < pics.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            String pic = pics.get(i);
            // A page with a null or empty image is still added as a blank ImageView, which keeps
            // the page count equal to pics.size().
            if (pic != null && !pic.isEmpty()) {
                ILFactory.getLoader().loadNet(iv, pic, ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
            }
            views.add(iv);
        }

        vpAdapter = new SplashViewPagerAdapter(views);
        viewPager.setAdapter(vpAdapter);
        viewPager.setOnPageChangeListener(this);
        initDots();
    }

    private void initDots() {
        if (pics == null || pics.size() == 0) {
            return;
        }
        // One dot per page. Each dot is appended to ll and read back below by child index.
        dots = new ImageView[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(ViewUtil.dp2px(5), 0, ViewUtil.dp2px(5), 0);
            iv.setLayoutParams(mParams);
            iv.setClickable(true);
            this.ll.addView(iv);
        }
        try {
            for (int i = 0; i < pics.size(); i++) {
                // Child i of ll is taken as dot i, so dots match pages only while ll has no other
                // children ahead of them. The tag holds the index that onClick reads.
                dots[i] = (ImageView) ll.getChildAt(i);
                dots[i].setBackgroundResource(R.drawable.banner_indicator_blue_dot_normal);
                dots[i].setOnClickListener(this);
                dots[i].setTag(Integer.valueOf(i));
            }
        } catch (Exception e) {
            uiDelegate.toastShort(e.getMessage());
        }
        currentIndex = 0;
        // Highlights the first dot to match the pager's opening page 0.
        dots[currentIndex].setBackgroundResource(R.drawable.banner_indicator_blue_dot_enable);
    }

    /**
     * 设置当前view
     *
     * @param position
     */
    private void setCurView(int position) {
        if (position < 0 || position >= pics.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置当前指示点
     *
     * @param position
     */
    private void setCurDot(int position) {
        // Ignores positions out of range and the one already current. Example with 3 pages and
        // currentIndex 0: position 2 shows btnOpen, highlights dot 2, resets dot 0 and sets
        // currentIndex to 2; a later position 1 hides the button again.
        if (position < 0 || position > pics.size() - 1 || currentIndex == position) {
            return;
        }
        if (position == pics.size() - 1) {
            btnOpen.setVisibility(View.VISIBLE);
        } else {
            btnOpen.setVisibility(View.INVISIBLE);
        }
        dots[position].setBackgroundResource(R.drawable.banner_indicator_blue_dot_enable);
        dots[currentIndex].setBackgroundResource(R.drawable.banner_indicator_blue_dot_normal);
        currentIndex = position;
    }

    @OnClick(R.id.btnOpen)
    public void onBtnOpenClick() {
        // The launch intent is empty, and finish keeps Back from returning to the splash screen.
        startJxActivity(LoginActivity.class, new Intent());
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // setCurView moves the pager, which also leads to setCurDot through onPageSelected; the
        // currentIndex check makes the second call do nothing.
        int position = (Integer) v.getTag();
        setCurView(position);
        setCurDot(position);
    }

    @Override
    protected ViewModel initViewModel() {
        // Same pattern as other screens: the factory always builds a RequestViewModel from the
        // application, and the instance is kept for getCarouselList.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

}
