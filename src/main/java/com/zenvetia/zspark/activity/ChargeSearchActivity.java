/*
 * Searches for charging stations by keyword around the device's current position and lists them
 * with their computed distance. Location callbacks keep latitude and longitude current, and the
 * search button sends them with the keyword through RequestViewModel. A status of "0" fills the
 * adapter. A status of "-1" hands off to pleaseCheckKey, and when the key update later succeeds
 * with type set to 1, onUpdateKeySuccess repeats the search. Tapping a row's navigation button
 * opens an action sheet that launches one of two map apps, or offers to install it when it is
 * missing. Listeners are registered in initData; only the location listener is removed, in
 * onDestroy.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.StationListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.map.MarkerManager;
import com.zenvetia.zspark.map.MyLocationManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetStationListByGpsResponse;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.IOSActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeSearchActivity extends BaseActivity1 implements MyLocationManager.LocationListener, KeyManager.UpdateKeyListener{
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_left_image)
    ImageView btnLeftImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.iv_mirco_phone)
    ImageView ivMircoPhone;
    @BindView(R.id.iv_edit_delete)
    FrameLayout ivEditDelete;
    @BindView(R.id.search_edit_layout)
    LinearLayout searchEditLayout;
    @BindView(R.id.view_overlap)
    View viewOverlap;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.seach_edittext)
    EditText seachEdittext;
    @BindView(R.id.charge_seach_list)
    ListView chargeSeachList;

    private StationListAdapter adapter;
    private String keyword;
    private MarkerManager mMarkerManager;
    /**
     * Latitude and longitude are kept as strings because they go straight into the request map;
     * they stay null until Global.mLocation or a location callback supplies them.
     */
    private String latitude;
    private String longitude;
    /**
     * Nothing in this class assigns this field, so the request always carries "0" for distance.
     */
    private int distance;
    private String phoneNumber;
    private LocationBean currentLocationBean;
    private boolean isLocationFail;
    public RequestViewModel requestViewModel;
    /**
     * Set only through the key-check callback; onUpdateKeySuccess repeats the search only when it
     * equals 1.
     */
    private int type;
    /**
     * A single list reused for every search: it is cleared before each result set, so the adapter
     * always receives the same instance.
     */
    private List<StationInfo> stationInfos=new ArrayList<>();
    private KeyManager keyManager;
    private boolean isShowGPRS;

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();

        phoneNumber = getUserMobile();
        // The key manager reports back through onUpdateKeySuccess and onUpdateKeyFail, so this
        // registration must happen before any search can reach the "-1" branch.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        mMarkerManager = MarkerManager.getInstance(this);
        isLocationFail = false;
        // Creates the app-wide location manager on demand, so the listener below always has a
        // manager to register with.
        if (getParkApp().getLocationManager() == null) {
            getParkApp().initLocationManager();
        }
        getParkApp().getLocationManager().addLocationListener(this);
        getParkApp().getLocationManager().startLoction(false);
        initContentLayout();
    }



    /**
     * Sets the search bar's initial state: only the back button and the search text are visible,
     * and the clear button appears once text is typed.
     */
    private void initContentLayout() {
        ivMircoPhone.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        ivEditDelete.setVisibility(View.GONE);
        rlLeft.setVisibility(View.VISIBLE);
        btnLeftImage.setVisibility(View.VISIBLE);
        seachEdittext.setHint("请输入充电站名称");
        rightText.setText("搜索");
        // Seeds the coordinates from the last known global fix, so a search can run before this
        // screen gets its own location callback.
        if (Global.mLocation != null) {
            longitude = Global.mLocation.longitude + "";
            latitude = Global.mLocation.latitude + "";
        }
        // Creates the adapter only once, so a repeated call reuses it and keeps its data.
        if (adapter == null) {
            adapter = new StationListAdapter(this);
        }
        chargeSeachList.setAdapter(adapter);
        adapter.setWidgetClick(new StationListAdapter.WidgetClick() {
            @Override
            public void onItemClick(StationInfo station, int position) {
            }

            @Override
            public void onNaviClick(StationInfo station, int position) {

                // The point is built latitude first, longitude second, from the station's
                // coordinates, and this order is passed unchanged to both navigation calls.
                double[] parkPoint = new double[2];
                parkPoint[0] = station.getBaidula();
                parkPoint[1] = station.getBaidulo();

                showChoiceNaviWay(parkPoint,station);
            }
        });
        seachEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only trimmed text counts as a keyword, so a query of spaces alone counts as
                // empty and the search button rejects it.
                keyword = s.toString().trim();
                // Emptying the field hides the clear button and the list and shows the empty view;
                // typing text only shows the clear button and leaves the list as it was until the
                // next search.
                if (keyword == null || TextUtils.isEmpty(keyword)) {
                    line.setVisibility(View.GONE);
                    ivEditDelete.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    chargeSeachList.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.GONE);
                    ivEditDelete.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    private void showChoiceNaviWay(double[] parkPoint, StationInfo station) {
        String endName = station.getStation_name();
        station.getStationid();

        new IOSActionSheet.Builder(this).styleId(R.style.IOSActionSheetStyleDefualt).otherButtonTitlesSimple("高德导航", "百度导航")
                .itemClickListener(new IOSActionSheet.IActionSheetListener() {
                    @Override
                    public void onActionSheetItemClick(IOSActionSheet actionSheet, int item,
                                                       IOSActionSheet.ItemModel model) {
                        switch (item) {
                            case 0: {
                                // Item 0 is the first button of the action sheet; its app is
                                // looked up by package name, and when it is missing a dialog with
                                // only an OK button is shown.
                                if (MobileUtils.hasApp(ChargeSearchActivity.this, "com.autonavi.minimap"))
                                    mMarkerManager.startGaodeNavi(parkPoint, endName);
                                else {
                                    showTipOkDialog("提示", "您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!");
                                }
                            }

                            break;
                            case 1: {
                                // When this map app is missing, a confirm dialog is shown instead,
                                // and its positive button calls
                                // OpenClientUtil.getLatestBaiduMapApp.
                                if (MobileUtils.hasApp(ChargeSearchActivity.this, "com.baidu.BaiduMap")) {
                                    mMarkerManager.startRoutePlanDriving(parkPoint, endName);
                                } else {
                                    showTipDialog("提示",
                                            "您尚未安装百度地图app或app版本过低，点击确认安装？");
                                }
                            }

                            break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void showTipOkDialog(String title, String content) {
        DialogHelp.getMessageOkDialog(this, title, content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void showTipDialog(String title, String content) {
        DialogHelp.getConfirmDialog(this, title, content,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OpenClientUtil.getLatestBaiduMapApp(ChargeSearchActivity.this);
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    @Override
    public void onUpdateKeyFail(String errorMessage, int errcode) {
        // Code 1 does nothing here and leaves the wait dialog open. Codes 0, 2 and 3 close it
        // first, then show a toast, a re-login prompt or an update prompt. Any other code is
        // ignored.
        switch (errcode) {
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errorMessage);
                break;

            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;

            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errorMessage);
                break;
        }
    }




    @Override
    public void onUpdateKeySuccess() {
        // Repeats the search only after a key check that set type to 1; any other key update does
        // nothing here.
        if (type==1) {
            getStationListByGps();
        }
    }




    private void showGPRSTip() {
        if (MyLocationManager.isOPenGPS(this)) {

        } else {
            if (!isShowGPRS){
                DialogHelp.getConfirmDialog(this, "提示", "请开启定位服务,获取更精确的位置!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLocationManager.openGPS(ChargeSearchActivity.this);
                        isShowGPRS = false;
                        return;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowGPRS=false;
                        return;
                    }
                }).show();
                isShowGPRS=true;
            }

        }
    }

    private void getStationListByGps() {
        // The wait dialog is closed here because onRightTextClick opened it before calling this
        // method; without coordinates, no request is sent.
        if (latitude == null || longitude == null) {
            hideWaitDialog();
            uiDelegate.toastShort("正在定位，请稍候...");
            return;
        }
        // Request parameters are all strings; keyword is the trimmed text that onRightTextClick
        // has already checked is not empty.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("distance", distance + "");
        map.put("keyword", keyword);
        // The search origin is parsed back from the stored strings, which were built from doubles,
        // so the parse succeeds; every result's distance is measured from this point.
        final LatLng position = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        requestViewModel.getStationListByGps(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Status "0" means data is present; the other branches depend on the response
                // object matching the status, and a cast fails if it does not.
                if (baseDto.getStatusCode().equals("0")) {
                    GetStationListByGpsResponse getStationListByGpsResponse = (GetStationListByGpsResponse) baseDto.getData();
                    // With a total count of 0, the previous results are cleared and the empty
                    // view is shown.
                    if (getStationListByGpsResponse.getTotalcount()>0) {
                        emptyView.setVisibility(View.GONE);
                        chargeSeachList.setVisibility(View.VISIBLE);
                        // Clears the previous results before adding the new ones, so results from
                        // two searches never mix in the list.
                        stationInfos.clear();
                        for (int i=0;i<getStationListByGpsResponse.getList().size();i++){
                            StationInfo stationInfo=(StationInfo) getStationListByGpsResponse.getList().get(i);
                            LatLng lng = new LatLng(stationInfo.getBaidula(), stationInfo.getBaidulo());
                            // The distance is rounded to a whole number before it is stored, for
                            // example 1234.6 becomes 1235 and 1234.4 becomes 1234.
                            stationInfo.setDistance(Integer.parseInt(Math.round(DistanceUtil.getDistance(position, lng)) + ""));
                            stationInfos.add(stationInfo);
                        }
                        adapter.setData(stationInfos);
                    } else {
                        stationInfos.clear();
                        adapter.setData(stationInfos);
                        emptyView.setVisibility(View.VISIBLE);
                        chargeSeachList.setVisibility(View.GONE);
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // For status "-1", the payload is a BaseResponse, and pleaseCheckKey receives
                    // it with type code 1; the callback stores the key it reports into type for
                    // onUpdateKeySuccess.
                    BaseResponse baseResponse= (BaseResponse) baseDto.getData();
                    pleaseCheckKey(baseResponse, 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int key) {
                            type=key;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }


    @Override
    public void onLocationFail() {
        LogUtils.e(TAG, "定位失败");
        if (!isLocationFail) {
            isLocationFail = true;
            // Restores the last location saved under "LocationBean"; if the restored bean is null,
            // LocationDescirbe leaves the coordinates unchanged.
            currentLocationBean = JsonUtil.json2Obj(SharedPref.getInstance(this).getString("LocationBean", ""), LocationBean.class);
            LocationDescirbe(currentLocationBean);
        }
    }

    @Override
    public void onLocationSuccess(LocationBean location) {
        LocationDescirbe(location);
    }

    /**
     * Applies a location: when the bean is non-null, it updates the request coordinates and the
     * global last location and saves the city under "city"; a null bean only resets the failure
     * flag.
     */
    public void LocationDescirbe(LocationBean location) {
        isLocationFail = false;
        currentLocationBean = location;
        if (currentLocationBean != null) {
            longitude = currentLocationBean.getLongitude() + "";
            latitude = currentLocationBean.getLatitude() + "";
            // Both fields are rebuilt from the bean, so Global.mLocation always matches the values
            // the next search sends.
            Global.mLocation = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            SharedPref.getInstance(this).putString("city", currentLocationBean.getCity());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only this screen's location listener, so the shared location manager stops
        // calling a destroyed activity.
        if (getParkApp().getLocationManager() != null) {
            getParkApp().getLocationManager().removeLocationListener(this);
        }
    }

    @OnClick(R.id.right_text)
    public void onRightTextClick() {
        // An empty keyword shows a toast and sends nothing; otherwise the wait dialog opens first,
        // and it stays open until a later step closes it.
        if (keyword == null || TextUtils.isEmpty(keyword)) {
            uiDelegate.toastShort("请输入关键字!");
        } else {
            showWaitDialog("正在搜索，请稍候...");

            getStationListByGps();
        }
    }

    @OnClick(R.id.btn_left_image)
    public void onLeftClick() {
        finish();
    }

    @OnClick(R.id.iv_mirco_phone)
    public void onMircoPhone() {
    }

    @OnClick(R.id.iv_edit_delete)
    public void onDeleteClick() {
        // Clearing the text runs afterTextChanged, which shows the empty view and hides the list;
        // the lines below then reverse that, so the list stays visible after clearing.
        seachEdittext.setText("");
        ivEditDelete.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        chargeSeachList.setVisibility(View.VISIBLE);
    }


    public class Voice {

        public ArrayList<WSBean> ws;

        public class WSBean {

            public ArrayList<CWBean> cw;
        }

        public class CWBean {

            public String w;
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the application context, and the field is
        // stored here because getStationListByGps needs it for every request.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    private void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_search;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

}
