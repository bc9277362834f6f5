/*
 * Hosts the all-features screen, which both launches features and edits which menu items the home
 * page shows. The header section holds the favorites and the list section holds the "home_hd"
 * group, both built from MenuHelper's preference lists. Each move updates MenuHelper first,
 * mirrors the change in both adapters, and then recomputes whether the home menu is complete.
 * Tapping finish joins the item ids and submits them through RequestViewModel, and the
 * bound-vehicle list is read from the local database and then refreshed from the server. A "-1"
 * status refreshes the key through KeyManager, after which onUpdateKeySuccess re-runs the request
 * recorded in `type`.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixleria.ixleria.IxleRiaSDK;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.monthlycar.MonthlyHomeActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.zspark.activity.tczs.ParkingAssistantCardActivity;
import com.zenvetia.zspark.activity.timeticket.TimeTicketActivity;
import com.zenvetia.zspark.adapter.menuadapter.MenuHeaderRecyclerGridAdapter;
import com.zenvetia.zspark.adapter.menuadapter.MenuRecyclerListAdapter;
import com.zenvetia.zspark.adapter.menuadapter.MenuRecyclerListHeaderWrapper;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuEditRecyclerListHolder;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.EditItem;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.advrecyclerview.MenuHelper;
import com.zenvetia.zspark.widget.advrecyclerview.OnRecyclerItemClickListener;
import com.zenvetia.zspark.widget.customDialog.MonthlyAgreementDialog;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//全部功能，代替首页菜单编辑

public class MenuEditActivity extends BaseActivity1 implements MenuHeaderRecyclerGridAdapter.OnDeleteClickListener, KeyManager.UpdateKeyListener {

    /**
     * Assigned in initViewModel; both server calls here go through it and are observed with this
     * activity as lifecycle owner.
     */
    public RequestViewModel requestViewModel;

    /**
     * Scratch list rebuilt on each successful finish: favorites first, then the "home_hd" list, in
     * that order, to build the submitted id string.
     */
    private List<MenuItem> mAllMenuList = new ArrayList<>();
    /**
     * Accumulates ids each followed by a comma; app_menuids holds the same text without the
     * trailing comma.
     */
    private String menuids = "";

    /**
     * Sections for the list adapter; only the single "home_hd" section is added.
     */
    private List<EditItem> mEditList;
    private MenuRecyclerListHeaderWrapper mListHeaderWrapper;

    /**
     * The favorites list from MenuHelper, shown as the header section.
     */
    private List<MenuItem> mFavList;
    private List<MenuItem> mHomeHdList;  //菜单全部服务
    private MenuRecyclerListAdapter mListAdapter;
    /**
     * True when the home menu counts as complete: exactly 7 favorites at load, or at least 3
     * "home_hd" items in the header after an edit. Back navigation is refused while it is false.
     */
    private boolean hasHomeMenu;
    /**
     * Set by every add or remove between sections and never reset, so once true it stays true for
     * the life of the screen.
     */
    private boolean hasChangedListData;

    private String invoiceUrl;
    private UserBean userBean;
    /**
     * Which request to repeat after a key refresh: 1 resubmits the menu order, 3 reloads vehicles;
     * it starts at 0, which repeats nothing.
     */
    private int type;

    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    @BindView(R.id.rv_edit)
    RecyclerView rvEdit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    /**
     * Becomes true as soon as finish is tapped, even if onFinishView then rejects the menu; the
     * back checks pair it with hasHomeMenu.
     */
    private boolean isClickFinish;

    /**
     * While true, taps on items edit the menu instead of opening features.
     */
    private boolean isEditMenu;
    private MonthlyAgreementDialog monthlyAgreementDialog;

    /**
     * Starts empty, so initData always fills it from the local vehicle cache before the server
     * refresh replaces its contents.
     */
    private ArrayList<VehicleInfo> vehicleInfoList = new ArrayList<>();
    private List<VehicleInfo> oldVehicleInfoList = new ArrayList<>();
    private boolean signStatus = false;
    private boolean promiseStatus = false;
    private int score = 0;


    /**
     * Handles taps in the list section. When that group is showing add badges, a tap adds the item
     * to the home menu; otherwise it opens the feature, but only outside edit mode.
     */
    private class ListChildItemClickListener implements OnRecyclerItemClickListener<MenuItem> {

        @Override
        public void onItemClick(View view, MenuItem data, int pos, int childPosition) {

            if (mListAdapter != null) {
                if (mListAdapter.getShowEdit(data.getGroup())) {//添加角标
                    dealAddMenu(data);
                } else {
                    if (!isEditMenu) {
                        onMenuItemClick(data);

                    }
                }
            }
        }
    }

    /**
     * Handles taps in the header section. Outside edit mode a tap opens the feature; in edit mode
     * a "home_hd" item goes back to its list, and items of other groups are ignored.
     */
    private class HeaderChildItemClickListener implements OnRecyclerItemClickListener<MenuItem> {

        @Override
        public void onItemClick(View view, MenuItem data, int pos, int childPosition) {

            if (!isEditMenu) {
                onMenuItemClick(data);
            } else {
                if (data.getGroup().equals("home_hd")) {
                    // MenuHelper is changed before the adapters so that the stored lists and the
                    // views stay in step.
                    MenuHelper.deletePreferFavoriteItem(data);
                    MenuHelper.addItem(data.getGroup(), data);
                    notifyFavDataRemoved(data);
                    dealEditView(mListHeaderWrapper.getAdapter());
                }
            }
        }
    }


    /**
     * 全部功能item 点击
     */
    private void onMenuItemClick(MenuItem data) {
        // An isshow of "0" disables the item in the current area and stops here before any item id
        // is checked.
        if (data.getIsshow().equals("0")) { //是否需要禁用 1 能用，0不能用
            getUiDelegate().toastShort("此功能不支持在该区域内使用！");
            return;
        }
        // Dispatches on the item id. For most ids a menutype other than "1" does nothing, and any
        // id not listed below shows a toast asking the user to update the app.
        if (data.getItemId() == 1) { //费用账单

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//原生
                startJxActivity(BillActivity.class, new Intent());
            }

        } else if (data.getItemId() == 2) { //在线用车充值

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//原生
                startJxActivity(RechargeActivity.class, new Intent());
            }

        } else if (data.getItemId() == 3) { //在线包月办理

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//原生
                startJxActivity(TimeTicketActivity.class, new Intent());
            }

        } else if (data.getItemId() == 4) {//我要缴费

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//新原生
                // The flag is stored per phone number. The first tap shows the warning dialog and
                // sets the flag, and later taps open the payment screen directly.
                if (SharedPref.getInstance(this).getBoolean(phoneNumber + "_isOneClick",false)) {
                    startJxActivity(PayTaxActivity.class, new Intent());
                }else {
                    showPayTaxDialog();
                    SharedPref.getInstance(this).putBoolean(phoneNumber + "_isOneClick", true);
                }
            }

        } else if (data.getItemId() == 5) {//绑定车牌

            startJxActivity(CarManagerActivity.class, new Intent());

        } else if (data.getItemId() == 6) {//电子发票

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {
                // The user's phone number is passed as the token, and a random value from
                // StringUtils is appended to each URL.
                invoiceUrl = Constants.INVOICE_URL + "?token=" + phoneNumber + "&rtrt=" + StringUtils.getRandom() + "&deviceId=Android#/";
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "发票");
                intent.putExtra("url", invoiceUrl);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("url", data.getUrl());
                context.startActivity(intent);
            }
        } else if (data.getItemId() == 7) {//停车券兑换

            // Passes "1" under "from" inside a bundle stored as the "args" extra, rather than as a
            // plain extra.
            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//原生
                Intent intent = new Intent(getApplicationContext(), ParkingTicketActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "1");
                intent.putExtra("args", bundle);
                startActivity(intent);
            }
        } else if (data.getItemId() == 8) {//停车手册


        } else if (data.getItemId() == 9) {//停车场充电

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//原生
                Intent intent = new Intent();
                // The district saved under "locDistrict" is passed as "area", falling back to the
                // default when none is stored.
                intent.putExtra("area", "" + SharedPref.getInstance(this).getString("locDistrict", "宁波"));
                startJxActivity(ChargeHomeActivity.class, intent);
            }
        } else if (data.getItemId() == 10) {//拨打电话
            MobileUtils.callDialPhone(this, "114");
        } else if (data.getItemId() == 14) {
            startJxActivity(YZYTHActivity.class, new Intent());
        } else if (data.getItemId() == 13) {//路边月票
            startJxActivity(RoadMonthlyHomeActivity.class, new Intent());
        } else if (data.getItemId() == 16) {

            if (data.getMenutype() != null && data.getMenutype().equals("1")) {//新原生

                // An int of 1 under "Month" records earlier consent; until then the agreement
                // dialog is shown first, and its agree button stores the flag.
                if (SharedPref.getInstance(this).getInt("Month", 0) == 1) {
                    agreeMonthCar();
                } else {
                    showPivacypolicy("Month");
                }
            }

        } else if (data.getItemId() == 11) {

            // The SDK instance is keyed by the account id of the user read in initData, so
            // userBean must already be set.
            IxleRiaSDK ixleRiaSDK = IxleRiaSDK.getInstance(this, "" + userBean.getAccountid());
            ixleRiaSDK.setOnOpenWebViewListener(new IxleRiaSDK.OnOpenWebViewListener() {
                @Override
                public void onError(String errorMsg) {
                    MenuEditActivity.this.getUiDelegate().toastShort(errorMsg);
                }
            });
            ixleRiaSDK.openWebViewActivity();
        }else if(data.getItemId()==17){
            // Checked before menutype, so a user with no vehicles sees this toast whatever the
            // item's type.
            if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
                Toast.makeText(MenuEditActivity.this, "您未绑定任何车辆，请前往【我的-车辆管理】处先进行车牌绑定。", Toast.LENGTH_SHORT).show();
                return;
            }
            if (data.getMenutype()!=null&&data.getMenutype().equals("1")){
                // Opens only when the global flag is "1"; any other value shows a
                // not-yet-available toast.
                if ("1".equals(Global.ZFB_LANUNCH_ZFBTCZS_PLUGIN)){
                    startActivity(new Intent(this, ParkingAssistantCardActivity.class));
                }else {
                    Toast.makeText(MenuEditActivity.this,"该功能暂未开通！",Toast.LENGTH_SHORT).show();
                }
            }

        }else {
            Toast.makeText(MenuEditActivity.this,"请更新到最新App体验此功能！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the web activity with the given title and URL as extras.
     */
    private void Jump2Web(String title, String url) {//跳转H5 传参： 标题， url

        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startJxActivity(InVoiceWebViewActivity.class, intent);
    }

    public void onMonthpOLICY() {
        Jump2Web("包月服务协议", "https://api.parking.example/web-static/provisos/potMonthly.html");
    }

    /**
     * The dialog and its listeners are built only on the first call, so the key written on agree
     * is the `type` passed then. Later calls just show the same dialog unless it is already
     * showing or the activity is finishing or destroyed.
     */
    public void showPivacypolicy(String type) {
        if (monthlyAgreementDialog == null) {
            monthlyAgreementDialog = new MonthlyAgreementDialog(this);
            monthlyAgreementDialog.initLayoutSize(MenuEditActivity.this, 0.8f);
            monthlyAgreementDialog.setCommonTextClickListener(new CommonDialog.CommonTextClickListener() {
                @Override
                public void TextClick1() {
                    onMonthpOLICY();
                }

                @Override
                public void TextClick2() {

                }
            });
            monthlyAgreementDialog.setCommonListener(new CommonDialog.CommonListener() {
                @Override
                public void Agree() {
                    // Saving 1 under the key skips the dialog on later taps of the same item.
                    SharedPref.getInstance(MenuEditActivity.this).putInt(type, 1);
                    agreeMonthCar();
                }

                @Override
                public void DisAgree() {

                }
            });
        }
        if (monthlyAgreementDialog != null && !monthlyAgreementDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            monthlyAgreementDialog.show();
        }
    }

    /**
     * With no vehicles, prompts the user to bind one; otherwise it opens the monthly screen with
     * the whole vehicle list and the region code.
     */
    public void agreeMonthCar() {

        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            needBindCarDialog();
        } else {

            // The region code is found by the district name's index into Dictionary.AREA_CODES,
            // with "宁波" as the default district in this method.
            Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "宁波");
            String areaName = Global.mLocDistrict;
            int index = Dictionary.getAreaNameIndex(areaName);
            String regionCode = Dictionary.AREA_CODES[index];
            Intent lll = new Intent();
            lll.putExtra("vehicleinfo", vehicleInfoList);
            lll.putExtra("regioncode", regionCode);
            startJxActivity(MonthlyHomeActivity.class, lll);
        }

    }


    /**
     * True only when WeChat is installed and its reported API level is at least the given
     * threshold.
     */
    private boolean isWXAppInstalledAndSupported() {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(MenuEditActivity.this, null);
        boolean isInstall = msgApi.isWXAppInstalled();
        boolean isSupport = msgApi.getWXAppSupportAPI() >= 570425345;
        return isInstall && isSupport;
    }

    /**
     * Shared by needBindCarDialog and showPayTaxDialog. Each resets the listener, texts and icon
     * before showing, so the content always belongs to the latest caller.
     */
    private WarningTypeDialog warningTypeDialog;

    private void needBindCarDialog() {
        if (warningTypeDialog == null) {
            // Created once and reused, so its listener must be replaced on every call.
            warningTypeDialog = new WarningTypeDialog(MenuEditActivity.this, this);
        }
        warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
            @Override
            public void CheckListener() {
                Intent intent = new Intent();
                intent.putExtra("addfrom", 1);
                startJxActivity(AddCarActivity.class, intent);
            }

            @Override
            public void CancelListener() {

            }
        });
        warningTypeDialog.setCheckText("立即前往");
        warningTypeDialog.setWarningText("包月前需先绑定车牌，您未绑定任何\n车辆，请前往【我的-车辆管理】处先\n进行车牌绑定。");
        warningTypeDialog.setWarningIcon(R.drawable.pushpage_qianfei_symbol);
        // Skips show when the dialog is already visible, which also leaves its earlier-shown
        // content on screen even though the texts were just reset.
        if (warningTypeDialog != null && !warningTypeDialog.isShowing()) {
            warningTypeDialog.show();
        }
    }


    private void showPayTaxDialog() {

        if (warningTypeDialog == null) {
            warningTypeDialog = new WarningTypeDialog(this, this);
        }
        warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
            @Override
            public void CheckListener() {
                startJxActivity(PayTaxActivity.class, new Intent());
            }

            @Override
            public void CancelListener() {

            }
        });

        warningTypeDialog.setCheckText("继续缴费");
        warningTypeDialog.setWarningText("非绑定车辆缴费,\n请点击继续!");
        warningTypeDialog.setWarningIcon(R.drawable.pushpage_qianfei_symbol);
        if (null != warningTypeDialog && !warningTypeDialog.isShowing()) {
            warningTypeDialog.show();
        }
    }

    private KeyManager keyManager;
    private String phoneNumber;

    /**
     * Order matters: phoneNumber must be set before getVehicleList uses it, and the key listener
     * must be registered before any request can need a key refresh. The wait dialog is hidden by
     * the vehicle-list response.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        phoneNumber = getUserMobile();
        keyManager = ZSParkApp.getInstance().getKeyManager();
        keyManager.setonKeyListener(this);
        // Stores the current key globally, presumably for use by requests.
        Global.key = keyManager.getKey(this);
        userBean = getUserInfo();
        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(this);
        }
        initContentLayout();
        showWaitDialog("获取已绑定车辆中。。。");
        getVehicleList();
        initDialog();
    }


    private void initToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("全部功能菜单");
    }

    /**
     * Read from the launching intent, defaulting to -1 when the extra is absent.
     */
    private int repytotalcount = -1;

    private void initContentLayout() {
        if (getIntent() != null) {
            repytotalcount = getIntent().getIntExtra("repytotalcount", -1);
        }
        //获取 MenuHelper中偏好列表
        mFavList = MenuHelper.getPreferFavoriteList();
        mHomeHdList = MenuHelper.getPreferColdWeaponList();
        // Exactly 7 favorites counts as a complete home menu; any other count, or a null list,
        // blocks leaving until an edit passes the check in dealEditView.
        if (mFavList != null && mFavList.size() == 7) {
            hasHomeMenu = true;
        } else {
            hasHomeMenu = false;
        }

        /**
         * 拖拽菜单排序数组
         */
        mEditList = new ArrayList<>();
        /**
         * 全部服务
         */
        mEditList.add(new EditItem("home_hd", "全部服务", mHomeHdList));

        mListAdapter = new MenuRecyclerListAdapter(mEditList);
        mListAdapter.setChildItemClickListener(new ListChildItemClickListener());
        // The add badge repeats the isshow check so that a disabled item shows a toast instead of
        // being added, and it acts only while that group shows badges.
        mListAdapter.setmOnRvAddClickListener(new MenuRecyclerListAdapter.OnRvAddClickListener() {
            @Override
            public void onRvAddClick(View v, MenuItem menuAllItem, int position) {
                if (mListAdapter != null) {
                    if (mListAdapter.getShowEdit(menuAllItem.getGroup())) {//添加角标
                        if (menuAllItem.getIsshow().equals("0")) {
                            getUiDelegate().toastShort("此功能不支持在该区域内使用！");
                        } else {
                            dealAddMenu(menuAllItem);
                        }
                    }
                }
            }
        });
        // Wraps the list adapter so that the favorites appear as a header section above the
        // "home_hd" list.
        mListHeaderWrapper = new MenuRecyclerListHeaderWrapper(mListAdapter);
        mListHeaderWrapper.setOnChildItemClickListener(new HeaderChildItemClickListener());
        mListHeaderWrapper.setOnDeleteClickListener(this);
        mListHeaderWrapper.addHeader(new EditItem("favorite", "首页显示", mFavList));
        mListHeaderWrapper.setmOnEditClickListener(new MenuRecyclerListHeaderWrapper.OnEditClickListener() {
            @Override
            public void onEditClick(MenuEditRecyclerListHolder view, MenuHeaderRecyclerGridAdapter adapter, int status) {

                // Status 1 enters edit mode; any other status means finish, which validates and
                // possibly submits the menu.
                if (status == 1) {
                    title.setText("编辑首页菜单");
                    dealEditView(adapter);
                    isEditMenu = true;
                } else {
                    isClickFinish = true;
                    isEditMenu = false;
                    title.setText("全部功能菜单");
                    onFinishView(view, adapter);
                }

            }
        });

        rvEdit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvEdit.setAdapter(mListHeaderWrapper);

    }

    public void initDialog() {

    }

    private String app_menuids = "";

    /**
     * Sends the joined id string and the region code to the server. Status "0" hides the wait
     * dialog and confirms; "-1" hands over to the key check with code 1 so that onUpdateKeySuccess
     * can send it again.
     */
    private void setAppMenuSortByCz() {

        // The default district here is "舟山", unlike the "宁波" default used in agreeMonthCar and for
        // charging.
        Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "舟山");
        String areaName = Global.mLocDistrict;
        int index = Dictionary.getAreaNameIndex(areaName);
        String regionCode = Dictionary.AREA_CODES[index];

        HashMap<String, String> params = new HashMap<>();
        params.put("app_menuids", app_menuids);
        params.put("regioncode", regionCode);

        requestViewModel.setAppMenuSortByCz(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {

                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    getUiDelegate().toastShort("设置成功!");

                } else if (baseDto.getStatusCode().equals("-1")) {

                    // The callback stores the request code in `type`, which onUpdateKeySuccess
                    // reads to choose what to repeat.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MenuEditActivity.this.type = type;
                        }
                    });

                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });


    }
    /**
     * 获取车辆列表
     */


    private void getVehicleList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("clientid", Global.clientId);
        // Any response hides the wait dialog first, whatever its status.
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {

                hideWaitDialog();

                if (baseDto.getStatusCode().equals("0")) {
                    VehicleListResponse bean = (VehicleListResponse) baseDto.getData();
                    if (bean != null) {

                        // On success the local cache is cleared and refilled, so it always mirrors
                        // the latest server list; a total count of 0 leaves both the cache and the
                        // in-memory list empty.
                        if (XdParkDbHelper.Vechicle.getVehicleInfoCount(MenuEditActivity.this) > 0) {//清空已有车辆缓存数据
                            XdParkDbHelper.clearVechicleData(MenuEditActivity.this);
                        }
                        if (vehicleInfoList == null) {
                            vehicleInfoList = new ArrayList<>();
                        }
                        vehicleInfoList.clear();
                        if (bean.getTotalcount() > 0) {
                            vehicleInfoList.addAll(bean.getList());
                            XdParkDbHelper.Vechicle.addVehicleInfoList(MenuEditActivity.this, bean.getList());
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Code 3 marks the vehicle fetch as the request to repeat after the key is
                    // refreshed.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            MenuEditActivity.this.type = type;
                        }
                    });

                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });


    }


    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // Codes 0, 2 and 3 each hide the wait dialog. Any other code leaves it showing.
        switch (errcode) {
            case 0: {

                hideWaitDialog();
                getUiDelegate().toastShort(msg);

            }
            break;
            case 2: {

                hideWaitDialog();
                showReLoginDialog(msg);

            }
            break;
            case 3: {

                hideWaitDialog();
                showUpdateDialog("", phoneNumber);

            }
            break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Reissues only the request recorded by the last "-1" response; with type 0 or any other
        // value nothing is repeated.
        switch (type) {
            case 1: {

                setAppMenuSortByCz();

            }
            break;
            case 3: {

                getVehicleList();

            }
            break;
        }
    }


    /**
     * Moves an item from its group into the home menu: MenuHelper first, then both adapters, and
     * then the completeness check runs again.
     */
    private void dealAddMenu(MenuItem menuItem) { //添加角标

        if (menuItem.getIsshow().equals("0")) { //是否需要禁用 1 能用，0不能用
            getUiDelegate().toastShort("此功能不支持在该区域内使用！");
            return;
        }
        MenuHelper.addPreferFavoriteItem(menuItem);
        MenuHelper.deleteItem(menuItem.getGroup(), menuItem);
        notifyFavDataAdded(menuItem);

        dealEditView(mListHeaderWrapper.getAdapter());
    }

    /**
     * Counts the header's "home_hd" items. Fewer than 3 shows the add badges and marks the menu
     * incomplete; otherwise the badges are hidden. For example, with 2 such items badges show, and
     * adding a third hides them. An empty header also shows them, and a null adapter changes
     * nothing.
     */
    private void dealEditView(MenuHeaderRecyclerGridAdapter adapter) {

        List<MenuItem> homeHds = new ArrayList<>();
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {

                for (MenuItem menuItem : adapter.getRecyclerItems()) {
                    if (menuItem.getGroup().equals("home_hd")) {
                        homeHds.add(menuItem);
                    }
                }

                if (homeHds.size() < 3) {
                    mListAdapter.notifyShowEditChanged("home_hd", true);
                    hasHomeMenu = false;
                } else {
                    hasHomeMenu = true;
                    mListAdapter.notifyShowEditChanged("home_hd", false);

                }
            } else {
                mListAdapter.notifyShowEditChanged("home_hd", true);
                hasHomeMenu = false;
            }
        }
    }

    /**
     * Runs the same count as dealEditView, but a count under 3 also shows a toast and keeps the
     * header in edit state. Only a complete menu calls setFinishView and goes on to build and
     * submit the ids.
     */
    private void onFinishView(MenuEditRecyclerListHolder view, MenuHeaderRecyclerGridAdapter adapter) {

        List<MenuItem> homeHds = new ArrayList<>();
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {

                for (MenuItem menuItem : adapter.getRecyclerItems()) {
                    if (menuItem.getGroup().equals("home_hd")) {
                        homeHds.add(menuItem);
                    }
                }
                if (homeHds.size() < 3) {
                    mListAdapter.notifyShowEditChanged("home_hd", true);
                    getUiDelegate().toastShort("首页需显示7个菜单!");
                    hasHomeMenu = false;
                } else {
                    mListAdapter.notifyShowEditChanged("home_hd", false);
                    mListHeaderWrapper.setFinishView(view);
                    hasHomeMenu = true;
                }
            } else {
                mListAdapter.notifyShowEditChanged("home_hd", true);
                getUiDelegate().toastShort("首页需显示7个菜单!");
                hasHomeMenu = false;
            }
        }

        if (!hasHomeMenu) return;

        menuids = "";
        app_menuids = "";
        mAllMenuList.clear();
        mAllMenuList.addAll(MenuHelper.getPreferFavoriteList());
        mAllMenuList.addAll(MenuHelper.getPreferColdWeaponList());

        // The substring runs on every pass, so app_menuids ends up as the whole list without its
        // trailing comma: ids 1, 5 and 9 give menuids "1,5,9," and app_menuids "1,5,9". An empty
        // list leaves both as "".
        for (MenuItem menuItem : mAllMenuList) {
            menuids += menuItem.getItemId() + ",";
            app_menuids = menuids.substring(0, menuids.length() - 1);
        }

        // The menu is submitted only when the header was dragged or items moved between sections;
        // otherwise finishing just leaves edit mode.
        if (mListHeaderWrapper != null && mListHeaderWrapper.isHasDragChanged()) {
            showWaitDialog("正在提交，请稍候...");
            setAppMenuSortByCz();
        } else if (hasChangedListData) {

            showWaitDialog("正在提交，请稍候...");
            setAppMenuSortByCz();
        }
    }

    /**
     * The header gains the item and the list loses it, so each item stays in exactly one section.
     */
    private void notifyFavDataAdded(MenuItem data) {
        mListHeaderWrapper.notifyChildDataAdded(data);
        mListAdapter.notifyChildDataRemoved(data.getGroup(), data);
        hasChangedListData = true;
    }

    private void notifyFavDataRemoved(MenuItem data) {
        mListHeaderWrapper.notifyChildDataRemoved(data);
        mListAdapter.notifyChildDataAdded(data.getGroup(), data);
        hasChangedListData = true;
    }

    @Override
    protected void onDestroy() {
        // The drag manager is released before super.onDestroy. The event is posted whenever the
        // header was dragged, items moved, or the home menu is complete.
        if (mListHeaderWrapper != null) {
            mListHeaderWrapper.releaseDragManager();
            if (mListHeaderWrapper.isHasDragChanged() || hasChangedListData || hasHomeMenu) {//判断是否有过拖拽
                BusFactory.getBus().post(new EventCenter<>(364));
            }
        }
        super.onDestroy();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the application context, so it does not hold
        // this activity.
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
        return R.layout.activity_edit_menu;
    }

    @Override
    public void setListener() {
        super.setListener();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Uses the same order of checks as onBackPressed: first a complete menu, then confirmed edits,
     * then confirmed drags. Only when all pass does the screen close.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!hasHomeMenu) {
                getUiDelegate().toastShort("首页的菜单少于7个，请您继续编辑!");
            } else {
                if (hasChangedListData && !isClickFinish) {
                    getUiDelegate().toastShort("您的菜单已经编辑，请点击完成后再返回!");
                } else {
                    if (mListHeaderWrapper != null && mListHeaderWrapper.isHasDragChanged() && !isClickFinish) {
                        getUiDelegate().toastShort("您的菜单已经拖曳过，请点击完成后再返回!");
                    } else {
                        finish();
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDeleteClick(View view, MenuItem data, int position) {
        MenuHelper.deletePreferFavoriteItem(data);
        MenuHelper.addItem(data.getGroup(), data);
        notifyFavDataRemoved(data);
        dealEditView(mListHeaderWrapper.getAdapter());
    }

    @Override
    public void onBackPressed() {
        // Back is refused until the home menu is complete and any edit or drag has been confirmed
        // with finish.
        if (!hasHomeMenu) {
            getUiDelegate().toastShort("首页的菜单少于7个，请您继续编辑!");
        } else {
            if (hasChangedListData && !isClickFinish) {
                getUiDelegate().toastShort("您的菜单已经编辑，请点击完成后再返回!");
            } else {
                if (mListHeaderWrapper != null && mListHeaderWrapper.isHasDragChanged() && !isClickFinish) {
                    getUiDelegate().toastShort("您的菜单已经拖曳过，请点击完成后再返回!");
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Swipe-back is turned off so that leaving the screen always goes through the checks in
     * onBackPressed.
     */
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

}
