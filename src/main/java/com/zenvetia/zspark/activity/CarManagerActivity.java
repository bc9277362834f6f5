/*
 * Shows the signed-in user's bound vehicles and handles the actions on each row: unbind, auto-pay
 * on/off, bank signing, sign management and owner certification. The list is first filled from the
 * local vehicle table and then refreshed from the server through RequestViewModel, and each server
 * reply rewrites that table. Row callbacks store the chosen vehicle in selectedVechileInfo or
 * cVehicleInfo before a request method reads it. When a reply has status "-1", pleaseCheckKey
 * stores the value it passes to typeFZ in type, and onUpdateKeySuccess uses that value to re-run
 * the matching request. A successful unbind posts event 266, which this activity receives and
 * answers by reloading the list.
 */
package com.zenvetia.zspark.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.CarManagerAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.Agree;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CcbUrlResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.AuthCarDialog;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆管理
 */

public class CarManagerActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.car_recycler_view)
    RecyclerView carRecyclerView;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    private int autopay;//是否自动支付 默认0  0:关闭 1:开启
    /**
     * Read from the launching intent in initContentLayout; connectortype is -1 when the extra is
     * absent.
     */
    private String uuid;
    private int connectortype;
    private String connectorid;


    @BindView(R.id.ll_add_vehicle)
    LinearLayout llAddVehicle;
    @BindView(R.id.ll_add_car)
    LinearLayout llAddCar;
    @BindView(R.id.tv_authenticate)
    TextView tvAuthenticate;
    @BindView(R.id.ll_nodata)
    AutoLinearLayout llNodata;
    @BindView(R.id.iv_addcar)
    ImageView ivAddcar;

    private CarManagerAdapter adapter;
    /**
     * Starts empty, is replaced by the cached database list and then by each server list, so later
     * code checks it for null before use.
     */
    private List<VehicleInfo> vehicleInfoList = new ArrayList<>();
    private Dialog signDialog;
    private Dialog signDialog1;
    /**
     * Vehicle picked for bank signing; getCcbSignUrl reads it, also when it is re-run after a key
     * refresh.
     */
    private VehicleInfo cVehicleInfo;
    private KeyManager keyManager;
    private int type;//0.获取车辆列表1.解绑车辆2.设置自动支付3.建行签约地址
    private String phoneNumber;
    /**
     * Set by the unbind, auto-pay and certification callbacks and read by unBindVehicle and
     * settingAutoPaySwitch, so a retry after a key refresh acts on the same vehicle.
     */
    private VehicleInfo selectedVechileInfo;
    /**
     * Passed to the adapter and checked by getVehicleList to choose which empty-list and
     * add-button rules apply.
     */
    private boolean isFinish = false;


    /**
     * Assigned only in initViewModel; every request method calls through it.
     */
    private RequestViewModel requestViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The phone number is read before any request is built, because every request sends it as
        // mobilenum.
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的车辆");
    }

    /**
     * The adapter is attached before data arrives. The cached vehicle table is shown first so the
     * screen has content without a network round trip, and the server refresh runs only when a
     * network is available.
     */
    private void initContentLayout() {
        if (getIntent() != null) {
            uuid = getIntent().getStringExtra("uuid");
            connectortype = getIntent().getIntExtra("connectortype", -1);
            connectorid = getIntent().getStringExtra("connectorid");
        }
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carRecyclerView.setLayoutManager(layoutManager);
        adapter = new CarManagerAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<VehicleInfo, CarManagerAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, VehicleInfo model, int tag, CarManagerAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
        adapter.setWidgetClick(new CarManagerAdapter.WidgetClick() {
            @Override
            public void onDeleteVechicleClick(VehicleInfo model, int position) {
                // The model is stored before the confirm dialog opens because unBindVehicle reads
                // the field, not a parameter.
                String hphm = model.getHphm();
                selectedVechileInfo = model;
                DialogHelp.getConfirmDialog(CarManagerActivity.this, "提示", hphm + " 确定解除绑定?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog("正在解除绑定..");
                        unBindVehicle();
                    }
                }).show();
            }

            @Override
            public void switchClick(VehicleInfo model, int position, int autopay) {
                CarManagerActivity.this.autopay = autopay;
                selectedVechileInfo = model;
                if (CarManagerActivity.this.autopay == 1) {
                    showWaitDialog("正在打开...");
                    settingAutoPaySwitch(CarManagerActivity.this.autopay);
                } else {
                    showPromtDialog("确定关闭自动支付功能吗？", context.getString(R.string.zdzf_promt), "确定", "取消", 1, model);
                }
            }

            @Override
            public void onItemClick(VehicleInfo model, int position) {

            }

            @Override
            public void onSignManager(VehicleInfo model, int position) {
                Intent intent = new Intent();
                intent.putExtra("vehicleInfo", model);
                startJxActivity(SignManagerActivity.class, intent);
            }

            @Override
            public void onOperation(VehicleInfo model, Agree agree, int position) {
                cVehicleInfo = model;
                if (agree.getHpzl().equals("01")) {
                    getUiDelegate().toastShort("大型车辆无法进行免密签约");
                } else {
                    getCcbSignUrl();
                }


            }

            @Override
            public void certificationClick(VehicleInfo vehicleInfo, int position) {
                selectedVechileInfo = vehicleInfo;
                Intent intent = new Intent();
                intent.putExtra("vehicleInfo", vehicleInfo);
                startJxActivity(OwnerCertificationActivity.class, intent);
            }
        });
        carRecyclerView.setAdapter(adapter);
        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
            vehicleInfoList.clear();
        }
        // The list built above is dropped here and replaced by whatever the database helper
        // returns, which may be empty.
        vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(this);
        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {
            carRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(vehicleInfoList);
            adapter.setFinish(isFinish);

        } else {
            carRecyclerView.setVisibility(View.GONE);
        }

        // Five or more vehicles hide the add-car row. For example, 5 cached vehicles hide it and 4
        // keep it visible.
        if (vehicleInfoList != null && vehicleInfoList.size() >= 5) {
            setView(false);
        } else {
            setView(true);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            getVehicleList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the stored vehicle's plate type and number. Joining each value with an empty string
     * turns it into text, so a null value would be sent as the text null.
     */
    public void getCcbSignUrl() {
        showWaitDialog("数据请求中。。。");
        Map params = new HashMap<>();
        params.put("hpzl", cVehicleInfo.getHpzl() + "");
        params.put("hphm", cVehicleInfo.getHphm() + "");
        requestViewModel.getCcbSignUrl(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                // On status "0" the data is cast to CcbUrlResponse; any exception in this block is
                // shown as a toast. The web view opens only when the response body, used as the
                // URL, is present.
                if (result.getStatusCode().equals("0")) {
                    try {
                        CcbUrlResponse response = (CcbUrlResponse) result.getData();
                        if (response != null && response.getBody() != null) {
                            Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                            intent.putExtra("title", "建行无感签约");
                            intent.putExtra("url", response.getBody());
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        getUiDelegate().toastShort(e.getMessage());
                    }


                } else if (result.getStatusCode().equals("-1")) {
                    // The key check receives request code 3 here. typeFZ both stores the type and
                    // starts keyManager.locAndKey, whose success callback re-runs the request that
                    // matches the stored type.
                    pleaseCheckKey((BaseResponse) result.getData(), 3, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            CarManagerActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(result.getStatusDesc());
                        }
                    });
                } else if (result.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * typeDialog selects the confirm action: 1 turns auto-pay off using the autopay field, 2 opens
     * the payment screen, and any other value does nothing. Cancel takes no action.
     */
    private void showPromtDialog(String title, String content, String sure, String cancel, final int typeDialog, final VehicleInfo model) {
        PromptDialog promptDialog = new PromptDialog(CarManagerActivity.this,

                title, content, sure, cancel, new PromptDialog.ButtonClick() {
                    @Override
                    public void onSureButtonClick() {

                        if (typeDialog == 1) {
                            showWaitDialog("正在关闭...");
                            settingAutoPaySwitch(autopay);
                        } else if (typeDialog == 2) {
                            startJxActivity(PaymentActivity.class, new Intent());
                        }
                    }

                    @Override
                    public void onCancelButtonClick() {
                    }
                });
        promptDialog.show();
    }

    /**
     * Styles a button by state: true gives the blue background, white text and the turn-on label;
     * false gives the grey-edged white background, dark text and the turn-off label.
     */
    private void setZdzf(TextView tv, boolean flag) {
        if (flag) {
            tv.setBackgroundResource(R.drawable.shape_btn_blue_bg_normal);
            tv.setText("开启自动支付");
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_btn_white_gray_bg_round_13);
            tv.setText("关闭自动支付");
            tv.setTextColor(Color.parseColor("#333333"));
        }

    }


    /**
     * The mode is sent as text, so 1 becomes "1". On status "0" the list is reloaded so the rows
     * show the state the server now holds.
     */
    private void settingAutoPaySwitch(final int autopay) {
        Map map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", selectedVechileInfo.getHpzl());
        map.put("hphm", selectedVechileInfo.getHphm());
        map.put("autopay", autopay + "");
        requestViewModel.settingAutoPaySwitch(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("设置成功!");
                    getVehicleList();

                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Request code 2 goes to the key check. Only the type handed back is stored
                    // here; the retry comes through onUpdateKeySuccess.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            CarManagerActivity.this.type = type;

                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * The local list is not changed here. On success the event 266 is posted, and onEventComming,
     * which handles that code, reloads the list from the server.
     */
    private void unBindVehicle() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("hpzl", selectedVechileInfo.getHpzl());
        params.put("hphm", selectedVechileInfo.getHphm());
        requestViewModel.unBindVehicle(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("解绑成功!");
                    BusFactory.getBus().post(new EventCenter<>(266));


                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Request code 1 goes to the key check. The stored type lets
                    // onUpdateKeySuccess repeat the unbind for the same selectedVechileInfo.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            CarManagerActivity.this.type = type;

                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * needAgree is always sent as "1". A status "0" reply updates the events, the cached table,
     * the list and the visibility of the empty view and add row, in that order.
     */
    private void getVehicleList() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("clientid", Global.clientId);
        params.put("needAgree", "1");
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    VehicleListResponse response = (VehicleListResponse) result.getData();
                    if (response != null) {
                        // The two business counts are added before posting. For example, 2 and 3
                        // post 366 with a total of 5, while 365 carries the whole response.
                        int parkPotCount = response.getCountParkpotBusiness();
                        int parkPointCount = response.getCountParkpointBusiness();
                        int total = parkPotCount + parkPointCount;
                        BusFactory.getBus().post(new EventCenter(365, response));
                        BusFactory.getBus().post(new EventCenter(366, total));

                        // Existing rows are cleared before new ones are added, so the table
                        // matches the server list and holds no copies from an earlier load.
                        if (XdParkDbHelper.Vechicle.getVehicleInfoCount(CarManagerActivity.this) > 0) {
                            XdParkDbHelper.clearVechicleData(CarManagerActivity.this);
                        }
                        // A zero or lower total count empties both the in-memory list and the
                        // table, so vehicles removed on the server also disappear locally.
                        if (response.getTotalcount() > 0) {
                            XdParkDbHelper.Vechicle.addVehicleInfoList(CarManagerActivity.this, ((VehicleListResponse) result.getData()).getList());

                            vehicleInfoList = ((VehicleListResponse) result.getData()).getList();
                        } else {
                            if (vehicleInfoList != null) {
                                vehicleInfoList.clear();
                            }
                            XdParkDbHelper.clearVechicleData(CarManagerActivity.this);
                            carRecyclerView.setVisibility(View.GONE);
                        }
                        if (vehicleInfoList != null && vehicleInfoList.size() != 0) {

                            carRecyclerView.setVisibility(View.VISIBLE);
                            adapter.setData(vehicleInfoList);
                            adapter.setFinish(isFinish);
                        } else {
                            carRecyclerView.setVisibility(View.GONE);
                        }
                        // When isFinish is true, only an empty list changes the add row, hiding
                        // it. Otherwise the no-data view follows whether the list is empty, and
                        // the add row is hidden at five or more vehicles.
                        if (isFinish) {
                            if (vehicleInfoList.size() == 0) {
                                setView(false);
                            }
                        } else {
                            if (vehicleInfoList.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                            if (vehicleInfoList != null && vehicleInfoList.size() >= 5) {
                                setView(false);
                            } else {
                                setView(true);
                            }
                        }
                    }

                } else if (result.getStatusCode().equals("-1")) {
                    // Request code 0 goes to the key check, and the stored type lets
                    // onUpdateKeySuccess reload the list.
                    pleaseCheckKey((BaseResponse) result.getData(), 0, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            CarManagerActivity.this.type = type;
                        }
                    });
                } else if (result.getStatusCode().equals("1")) {
                }
            }
        });
    }

    @OnClick({R.id.ll_add_car})
    public void onAddCarClick() {
        Intent intent = new Intent();
        startJxActivity(AddCarActivity.class, intent);
    }

    /**
     * Opens the help dialog that explains vehicle authentication.
     */
    @OnClick(R.id.tv_authenticate)
    public void onShowHelpClick() {
        AuthCarDialog dialog = new AuthCarDialog(this);
        dialog.show();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * True shows the add-car row and false hides it; isFinish gives the same result in both
     * branches.
     */
    private void setView(boolean b) {
        if (b) {
            if (isFinish) {
                llAddCar.setVisibility(View.VISIBLE);
            } else {
                llAddCar.setVisibility(View.VISIBLE);
            }
        } else {
            if (isFinish) {
                llAddCar.setVisibility(View.GONE);
            } else {
                llAddCar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The error code selects the reaction: 0 hides the wait dialog and shows the message, 3 opens
     * the update dialog with the phone number, 2 asks the user to log in again, and 1 or any other
     * code does nothing, so the wait dialog stays open.
     */
    @Override
    public void onUpdateKeyFail(String msg, int errorcode) {
        switch (errorcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 1:

                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            default:
                break;

        }
    }


    /**
     * Re-runs the request recorded in type. Retries read the stored vehicle fields and autopay, so
     * they repeat the same action with the same values.
     */
    @Override
    public void onUpdateKeySuccess() {
        if (type == 0) {
            getVehicleList();
        } else if (type == 1) {
            unBindVehicle();
        } else if (type == 2) {
            settingAutoPaySwitch(autopay);
        } else if (type == 3) {
            getCcbSignUrl();
        }
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Events are delivered on the main thread, so the handler can update views directly; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Only code 266 is handled, by reloading the vehicle list; every other code is ignored.
     */
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 266:
                getVehicleList();
                break;
        }
    }

    /**
     * A custom factory is needed because RequestViewModel's constructor takes the Application. The
     * instance is stored in requestViewModel before it is returned.
     */
    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication()); //这里可以让ViewModel拥有带参数的构造函数
            }
        });
        return requestViewModel;
    }
}
