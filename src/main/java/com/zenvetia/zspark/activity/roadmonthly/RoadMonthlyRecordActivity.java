/*
 * Shows a monthly-pass record screen with two tabbed pages, in progress and completed, under a
 * header that shows the selected toll zone and plate number. initData reads the current zone and
 * the zone list from the Intent. It then builds the toolbar, resolves the bound vehicles from the
 * local database or the server, creates the pages and prepares a bottom popup. The selected zone,
 * vehicle and tab index live in this activity. Choosing a zone or plate through showSelect passes
 * the choice only to the current tab's fragment and refreshes it. A vehicle request with status -1
 * goes through key checking, and onUpdateKeySuccess repeats the request.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PreViewPictureActivity;
import com.zenvetia.zspark.adapter.BaseFragmentAdapter;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.fragment.roadmonthly.MonthlyRecordedFragment;
import com.zenvetia.zspark.fragment.roadmonthly.MonthlyRecordingFragment;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.MethodUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.popupwindow.PopupBottomWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 包月记录
 */
public class RoadMonthlyRecordActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_Monthly)
    TabLayout tabMonthly;
    @BindView(R.id.vp_Monthly)
    ViewPager vpMonthly;
    /**
     * Shows the selected toll zone name; clicking it, or the ll_GroupId row, opens the zone
     * picker.
     */
    @BindView(R.id.tv_MonthlyRecordGroupId)
    TextView tvMonthlyRecordGroupId;
    /**
     * Root layout used as the anchor view when the product popup is shown.
     */
    @BindView(R.id.activity_road_monthly_record_parent)
    LinearLayout activityRoadMonthlyRecordParent;
    //车牌号
    @BindView(R.id.tv_MonthlyHphm)
    TextView tvMonthlyHphm;
    //当前选中的车辆信息
    private VehicleInfo currentInfo;
    //当前选择的收费区
    private GroupBean currentGroupBean;
    //收费区集合
    private ArrayList<GroupBean> groupBeanArrayList;
    //当前页码 0-进行中 1-已完成
    private int current_index = 0;

    /**
     * Tab labels filled in initContentLayout; each index matches the page at the same index in
     * fragmentList.
     */
    private String[] titles = new String[2];
    /**
     * Page 0 is a MonthlyRecordingFragment and page 1 a MonthlyRecordedFragment; every cast in
     * this activity relies on that order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter adapter;
    //车辆库
    private ArrayList<VehicleInfo> vehicleInfoList = new ArrayList<>();
    /**
     * Created and hidden in initPop, shown by showProductBottomPop.
     */
    private PopupBottomWindow popupBottomWindow;

    /**
     * Set by initViewModel; getVehicleList sends its network request through it.
     */
    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application as its constructor argument.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RequestViewModel(getApplication());
                    }
                });
        return requestViewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_road_monthly_record;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    /**
     * Key manager held by the application; initData registers this activity as its listener, so
     * key results arrive in onUpdateKeyFail and onUpdateKeySuccess.
     */
    private KeyManager keyManager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Intent extras are read first so initIntentData can show the zone name; an absent extra
        // leaves its field null, and callers check before use.
        if (getIntent() != null) {
            currentGroupBean = (GroupBean) getIntent().getSerializableExtra("currentGroupBean");
            groupBeanArrayList = (ArrayList<GroupBean>) getIntent().getSerializableExtra("groupBeanArrayList");
        }
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        initToolbar();
        initIntentData();
        initContentLayout();
        initPop();
    }

    /**
     * Uses the vehicles stored in the local database when there are any, selecting the first one
     * and showing its plate. When there are none, it shows a wait dialog and fetches them from the
     * server.
     */
    private void initIntentData() {
        vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(this);
        if (currentGroupBean != null) {
            tvMonthlyRecordGroupId.setText(currentGroupBean.getGroupname());
        }

        //车牌号
        tvMonthlyHphm.setVisibility(View.VISIBLE);
        // A null list and an empty list both lead to the network fetch.
        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            showWaitDialog("获取绑定车辆。。。");
            getVehicleList();
        } else {
            currentInfo = vehicleInfoList.get(0);
            tvMonthlyHphm.setText(currentInfo.getHphm());
        }
    }

    /**
     * Currently selected vehicle; null while nothing has loaded or when the account has no bound
     * vehicle.
     */
    public VehicleInfo getCurrentInfo(){
        return currentInfo;
    }

    /**
     * Requests the vehicles bound to the user's mobile number and this client id, observing the
     * reply with this activity as lifecycle owner.
     */
    private void getVehicleList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                hideWaitDialog();
                // Status "0" means data is a VehicleListResponse. Status "-1" means data is a
                // BaseResponse handed to pleaseCheckKey. Any other status only hides the wait
                // dialog.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    // With a positive total count, the list is stored in the database, becomes
                    // vehicleInfoList, and its first entry is selected. Otherwise no vehicle is
                    // selected and the plate view is hidden. Either way, both pages then refresh
                    // with false.
                    if (((VehicleListResponse) objectBaseDto.getData()).getTotalcount() > 0) {
                        XdParkDbHelper.Vechicle.addVehicleInfoList(RoadMonthlyRecordActivity.this, ((VehicleListResponse) objectBaseDto.getData()).getList());
                        vehicleInfoList = (ArrayList<VehicleInfo>) ((VehicleListResponse) objectBaseDto.getData()).getList();
                        currentInfo = vehicleInfoList.get(0);
                        tvMonthlyHphm.setText(currentInfo.getHphm());
                        tvMonthlyHphm.setVisibility(View.VISIBLE);
                    } else {
                        //当账号未绑定车辆
                        currentInfo = null;
                        tvMonthlyHphm.setVisibility(View.GONE);
                    }
                    ((MonthlyRecordingFragment) fragmentList.get(0)).Refresh(false);
                    ((MonthlyRecordedFragment) fragmentList.get(1)).Refresh(false);
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // typeFZ calls keyManager.locAndKey(), whose outcome returns through
                    // onUpdateKeySuccess or onUpdateKeyFail. Errorcode2 shows a re-login dialog
                    // with the server's description.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1,
                            new KeyListener1() {
                                @Override
                                public void Errorcode0() {
                                    hideWaitDialog();
                                }

                                @Override
                                public void typeFZ(int type) {
                                    keyManager.locAndKey();
                                }

                                @Override
                                public void Errorcode2() {
                                    hideWaitDialog();
                                    showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                                }
                            });
                }
            }
        });


    }
    /**
     * These accessors return the activity's live fields, so a caller that changes the lists
     * changes this activity's state.
     */
    public ArrayList<VehicleInfo> getVehicleInfoList(){
        return vehicleInfoList;
    }
    public GroupBean getCurrentGroupBean(){
        return currentGroupBean;
    }
    public ArrayList<GroupBean> getGroupBeanArrayList() {
        return groupBeanArrayList;
    }
    //货物选择
    private void initPop() {
        // Clicking an image in the popup opens a preview of that single picture, starting at index
        // 0.
        popupBottomWindow = new PopupBottomWindow(this, this);
        popupBottomWindow.setCheckClickListener(new PopupBottomWindow.CheckClickListener() {
            @Override
            public void onclickImageview(String url) {
                ArrayList<String> list = new ArrayList<>();
                list.add(url);
                PreViewPictureActivity.showPictures(RoadMonthlyRecordActivity.this, list, 0);
            }

            @Override
            public void onclick(ProductListItem productListItem) {

            }
        });
        popupBottomWindow.hideBottom();
    }

    /**
     * Display height in pixels, read through the window of ZSParkApp's mActivity, minus the status
     * bar height. If the status_bar_height resource is absent, nothing is subtracted. Example:
     * 2340 pixels with an 80-pixel status bar gives 2260.
     */
    public int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ZSParkApp.getInstance().mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dpi;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            dpi = getResources().getDimensionPixelSize(resourceId);
        } else {
            dpi = 0;
        }
        return displayMetrics.heightPixels - dpi;
    }


    /**
     * -加载内容布局
     */

    private void initContentLayout() {
        titles[0] = "进行中";
        titles[1] = "已完成";
        // The list is cleared before adding, so it always holds exactly these two pages in this
        // order.
        fragmentList.clear();
        fragmentList.add(MonthlyRecordingFragment.newInstance());
        fragmentList.add(MonthlyRecordedFragment.newInstance());
        // An existing adapter is reused; it holds this same fragmentList instance, which was just
        // refilled.
        if (adapter == null) {
            adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles, this);
        }
        vpMonthly.setAdapter(adapter);
        // A limit of 2 keeps both pages attached, so neither is destroyed while the other is
        // shown.
        vpMonthly.setOffscreenPageLimit(2);
        tabMonthly.setupWithViewPager(vpMonthly);
        tabMonthly.setTabMode(TabLayout.MODE_FIXED);
        // Each tab gets the adapter's custom view. Tab 0 is highlighted by hand because the
        // selection listener is added only afterwards, so no callback runs for the initial tab.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabMonthly.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            if (i == 0) {
                TextView tv_Title0 = tab.getCustomView().findViewById(R.id.tv_title);
                tv_Title0.setSelected(true);
                ImageView line0 = tab.getCustomView().findViewById(R.id.line);
                line0.setVisibility(View.VISIBLE);
            }
        }

        // Selecting a tab highlights its title and underline, stores its position in current_index
        // and moves the ViewPager to it. It then copies that page's zone name and plate into the
        // header.
        tabMonthly.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv_Title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_Title.setSelected(true);
                    ImageView line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                }
                current_index = tab.getPosition();
                vpMonthly.setCurrentItem(tab.getPosition());

                // Each page keeps its own zone and vehicle, so the header switches to the values
                // of the page now shown.
                if (current_index == 0) {
                    tvMonthlyRecordGroupId.setText(((MonthlyRecordingFragment) fragmentList.get(0)).getCurrentGroupBean().getGroupname());
                    tvMonthlyHphm.setText(((MonthlyRecordingFragment) fragmentList.get(0)).getCurrentInfo().getHphm());
                } else {
                    tvMonthlyRecordGroupId.setText(((MonthlyRecordedFragment) fragmentList.get(1)).getCurrentGroupBean().getGroupname());
                    tvMonthlyHphm.setText(((MonthlyRecordedFragment) fragmentList.get(1)).getCurrentInfo().getHphm());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // INVISIBLE rather than GONE keeps the underline's space, so the tab layout does
                // not shift.
                TextView tv_Title = tab.getCustomView().findViewById(R.id.tv_title);
                tv_Title.setSelected(false);
                ImageView line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * -初始化toolbar
     */
    private void initToolbar() {
        // The action bar title is blanked, and the screen title goes into the custom title view
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("包月记录");
    }

    /**
     * The zone row and text open the zone picker, and the plate row and text open the vehicle
     * picker. Each shows a toast instead when its source list is null or empty.
     */
    @OnClick({R.id.ll_GroupId, R.id.tv_MonthlyRecordGroupId, R.id.tv_MonthlyHphm, R.id.ll_Hphm})
    public void click(View v) {
        ArrayList<String> list;
        switch (v.getId()) {
            case R.id.ll_GroupId:
            case R.id.tv_MonthlyRecordGroupId:
                list = new ArrayList<>();
                if (groupBeanArrayList != null && groupBeanArrayList.size() > 0) {
                    for (GroupBean bean : groupBeanArrayList) {
                        list.add("" + bean.getGroupname());
                    }
                    showSelect(list, 0);
                } else {
                    getUiDelegate().toastShort("获取收费区信息异常");
                }
                break;
            case R.id.ll_Hphm:
            case R.id.tv_MonthlyHphm:
                list = new ArrayList<>();
                if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
                    getUiDelegate().toastShort("暂未获取到绑定车辆，请重新刷新");
                } else {
                    //车牌号弹框
                    for (VehicleInfo info : vehicleInfoList) {
                        list.add(info.getHphm());
                    }
                    showSelect(list, 1);
                }
                break;
        }
    }

    /**
     * @param list 可选项
     * @param type 0-收费区选择  1-车牌号选择
     */
    public void showSelect(ArrayList<String> list, int type) {
        // The picker returns the chosen text and its position. That position indexes
        // groupBeanArrayList or vehicleInfoList directly, so list must be built from that list in
        // the same order, as click does. Example: picking the second plate while tab 1 is open
        // sets currentInfo to vehicleInfoList.get(1), passes it to MonthlyRecordedFragment, and
        // that fragment refreshes with true.
        MethodUtils.showDialogBy(list, RoadMonthlyRecordActivity.this, new MethodUtils.PickerOneListener() {
            @Override
            public void CenterListener(String content, int position) {
                if (type == 0) {
                    tvMonthlyRecordGroupId.setText(content);
                    currentGroupBean = groupBeanArrayList.get(position);
                    if (current_index == 0)
                        ((MonthlyRecordingFragment) fragmentList.get(0)).setCurrentGroupBean(currentGroupBean);
                    else
                        ((MonthlyRecordedFragment) fragmentList.get(1)).setCurrentGroupBean(currentGroupBean);

                } else {
                    tvMonthlyHphm.setText(content);
                    currentInfo = vehicleInfoList.get(position);
                    if (current_index == 0)
                        ((MonthlyRecordingFragment) fragmentList.get(0)).setCurrentInfo(currentInfo);
                    else
                        ((MonthlyRecordedFragment) fragmentList.get(1)).setCurrentInfo(currentInfo);
                }
                // Only the page of the current tab refreshes; the other keeps its earlier
                // selection.
                if (current_index == 0)
                    ((MonthlyRecordingFragment) fragmentList.get(0)).Refresh(true);
                else
                    ((MonthlyRecordedFragment) fragmentList.get(1)).Refresh(true);
            }

            @Override
            public void ChooseCar(VehicleInfo bean) {

            }

        });
    }

    /**
     * 显示货物选择弹框
     *
     * @param productListItem 货物
     */
    public void showProductBottomPop(ProductListItem productListItem) {
        // Shows only when the popup exists and is not already open, passing the current zone along
        // with the item.
        if (popupBottomWindow != null && !popupBottomWindow.isShowing()) {
            popupBottomWindow.onShow(activityRoadMonthlyRecordParent, productListItem, currentGroupBean);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // Code 0 shows the message as a toast, 2 asks the user to log in again, and 3 shows an
        // update dialog for the user's mobile. Other codes do nothing here.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
        }

    }

    @Override
    public void onUpdateKeySuccess() {
        // After the key is renewed, the vehicle request runs again and its reply refreshes both
        // pages.
        getVehicleList();
    }
}
