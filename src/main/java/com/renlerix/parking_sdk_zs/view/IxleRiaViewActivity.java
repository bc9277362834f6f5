/*
 * Shows the SDK map for one park and keeps its berth states current from socket pushes. initViews
 * reads the launch extras, registers IxleRiaViewReceiver, connects a JWebSocketClient whose
 * listener rebroadcasts socket frames, and opens the car-finding view when parkingNumber is set,
 * otherwise the one-map view. After the "-1" auth signal, the receiver loads all berth numbers
 * into listAll. Each later push for this parkCode marks listAll minus the pushed free berths as
 * occupied, and getUserSeatList then marks reservable and reserved seats and sends status updates.
 * callBackReserve posts reservations requested from the map.
 */
package com.renlerix.parking_sdk_zs.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleria.sdk.IxleRiaParking;
import com.ixleria.sdk.IxleRiaType;
import com.ixleria.sdk.IxleRiaView;
import com.ixleria.sdk.impltools.IxleRiaCallBackObj;
import com.ixleria.sdk.impltools.IxleRiaInterface;
import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.api.RetrofitUtil;
import com.renlerix.parking_sdk_zs.base.BaseActivity;
import com.renlerix.parking_sdk_zs.base.Result;
import com.renlerix.parking_sdk_zs.bean.AppointmentBean;
import com.renlerix.parking_sdk_zs.bean.ParkingBerthlBean;
import com.renlerix.parking_sdk_zs.bean.PostCarData;
import com.renlerix.parking_sdk_zs.bean.SeatListBean;
import com.renlerix.parking_sdk_zs.utils.JWebSocketClient;
import com.renlerix.parking_sdk_zs.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description : 安卓SDK  对接  UI
 */
public class IxleRiaViewActivity extends BaseActivity implements IxleRiaInterface {

    FrameLayout mFlFrameLayout;
    ImageView mIvBack;
    TextView mTvTitle;
    /**
     * These are filled from launch extras in initViews. getStringExtra returns null for a missing
     * key, so these empty-string defaults become null whenever the intent lacks that extra.
     */
    String strTitle = "";
    String userId = "";
    String userPhone = "";
    String parkCode = "";
    String lotID = "";
    int mapId = 0;
    Intent mIntent;
    String parkingNumber = null;
    private String seat_license = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_cent_map_view;
    }

    @Override
    protected void initViews() {
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mFlFrameLayout = findViewById(R.id.fl_FrameLayout);

        mIntent = getIntent();
        if (mIntent != null) {
            strTitle = mIntent.getStringExtra("title");
            userId = mIntent.getStringExtra("userId");
            userPhone = mIntent.getStringExtra("userPhone");
            // mapId falls back to 0 when the intent carries no mapId extra.
            mapId = mIntent.getIntExtra("mapId",0);
            parkCode = mIntent.getStringExtra("parkCode");
            lotID = mIntent.getStringExtra("lotID");
            seat_license = mIntent.getStringExtra("seat_license");
            parkingNumber = mIntent.getStringExtra("parkingNumber");
        }
        Log.w("parkingNumber","parkingNumber:"+parkingNumber);

        // The receiver is registered before the socket connects, so it is in place for the first
        // broadcast the socket listener sends, including the auth signal that loads listAll.
        mIxleRiaViewReceiver = new IxleRiaViewReceiver();
        IntentFilter intentFilter = new IntentFilter(WEB_SOCKET_BROADCAST);
        // RECEIVER_NOT_EXPORTED exists from API 33. It limits this receiver to broadcasts from
        // this app, which fits IxleRiaViewImplements, since that class scopes its intent to the
        // app package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mIxleRiaViewReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mIxleRiaViewReceiver, intentFilter);
        }
        //建立websocket推送通道
        JWebSocketClient.isReconnect = true;
        // The listener gets this activity as its Context and sends its broadcasts through it.
        // isReconnect is a static flag on the client class; it is set here and cleared in
        // onDestroy.
        jWebSocketClient = new JWebSocketClient(userId);
        jWebSocketClient.setWebSocketConnectListener(new IxleRiaViewImplements(this));
        jWebSocketClient.doConnect();
        mTvTitle.setText(strTitle);
        mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_h));
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registers this activity for SDK callbacks such as callBackReserve before either view
        // starts.
        IxleRiaCallBackObj.setIxleRiaInterface(this);
        // A non-blank parkingNumber, such as the second startActivityIntent overload passes,
        // selects car-finding mode; otherwise the one-map view is shown.
        if (StringUtil.isNotBlank(parkingNumber)){
            showIxleRiaViewParking();
        }else {
            showIxleRiaView();

        }

    }

    @Override
    public void callBackNavEnd(String value) {
    }

    /**
     *  SDK泊位共享点击预约回调
     * @param outSeatID 泊位号
     */
    @Override
    public void callBackReserve(String outSeatID) {
        Log.w("callBackReserve","outSeatID:"+outSeatID);
        // The guards run in order, and each one ends the call with a toast. For example, a
        // car-finding launch with a non-blank parkingNumber stops at the first check, while a
        // launch without seat_license stops at the third.
        if (StringUtil.isNotBlank(parkingNumber)){
            Toast.makeText(this, "寻车状态,不支持预约功能", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtil.isBlank(parkCode)) {
            Toast.makeText(this, "此停车场不可预约", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isBlank(seat_license)) {
            Toast.makeText(this, "导航状态,不支持预约功能", Toast.LENGTH_LONG).show();
            return;
        }
        // Tapping the seat already held in reserveNumberStr sends no new request and shows
        // nothing.
        if (StringUtil.isNotBlank(reserveNumberStr) && reserveNumberStr.equals(outSeatID)) {
            return;
        }

        // parkCode goes into seatName, the tapped seat itself travels as outSeatID, and the plate
        // is seat_license rather than a value from the map.
        PostCarData.AppointmentInfo mAppointmentInfo = new PostCarData.AppointmentInfo();
        mAppointmentInfo.setMobile(userPhone);
        mAppointmentInfo.setLicense(seat_license);
        mAppointmentInfo.setSeatName(parkCode);
        mAppointmentInfo.setOutSeatID(outSeatID);
        mAppointmentInfo.setOrderType("1");
        mAppointmentInfo.setLotId(lotID);
        mAppointmentInfo.setUserId(userId);
        // The request runs on an io thread and its callbacks run on the main thread, so the toasts
        // below can be shown directly.
        RetrofitUtil.getInstance().apiService().postAppointment(mAppointmentInfo).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Result<AppointmentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<AppointmentBean> result) {
                        // reserveNumberStr changes only on a successful result. isDataInfoSucceed
                        // toasts a failed result; a transport error toasts "预约失败".
                        if (isDataInfoSucceed(result)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    reserveNumberStr = outSeatID;
                                    Toast.makeText(IxleRiaViewActivity.this, "预约成功", 0).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(IxleRiaViewActivity.this, "预约失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Out-seat ID the user holds. It is set by a successful reservation or by a matching entry in
     * getUserSeatList, and is null until then.
     */
    private String reserveNumberStr = null;
    String reserveNumberLs;

    /**
     * SDK 预约状态回调
     */
    @Override
    public void callReserveState(boolean b) {
    }

    @Override
    public void callBackMapId(int mapId) {
    }

    /**
     *  获取停车场车位列表
     */
    private void getParkingBerth() {
        // Loads every berth number of parkCode into listAll; the receiver calls this on each auth
        // signal.
        RetrofitUtil.getInstance().apiService().getParkingBerth(parkCode, userId, "android",serviceProviderType).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Result<List<ParkingBerthlBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.w("onSubscribe", "e:" + d.toString());
                    }

                    @Override
                    public void onNext(Result<List<ParkingBerthlBean>> result) {
                        if (isDataInfoSucceed(result) && result.getData() != null) {
                            // Both lists are replaced rather than appended, so a repeated auth
                            // signal does not duplicate berth numbers; list_yy stays empty until
                            // getUserSeatList refills it. On a failed result listAll keeps its
                            // previous value, which is null before the first load.
                            listAll = new ArrayList<>();
                            list_yy = new ArrayList<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                listAll.add(result.getData().get(i).getBerthNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. listAll is not touched, so pushes keep using
                        // whatever list was loaded last.
                        Log.w("onError", "e:" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Car-finding mode: the SDK view gets the berth to find and the map ID, and is hosted in
     * mFlFrameLayout.
     */
    private void showIxleRiaViewParking(){
        IxleRiaView IxleRiaView = new IxleRiaView(IxleRiaType.CARFINDING);
        IxleRiaView.setParkingNumber(parkingNumber);
        IxleRiaView.setMapId(mapId);
        IxleRiaView.setFrameLayout(mFlFrameLayout);
        IxleRiaView.startActivity(this);
    }

    /**
     * One-map mode: no parking number is set, so only the map ID and the host layout reach the SDK
     * view.
     */
    private void showIxleRiaView() {
        IxleRiaCallBackObj.setIxleRiaInterface((IxleRiaInterface) this);
        IxleRiaView IxleRiaView = new IxleRiaView(IxleRiaType.ONEMAP);
        IxleRiaView.setMapId(mapId);
        IxleRiaView.setFrameLayout(mFlFrameLayout);
        IxleRiaView.startActivity(this);
    }

    //webSocketClient
    public static String WEB_SOCKET_BROADCAST = "web_socket_broadcast";
    private JWebSocketClient jWebSocketClient;
    /**
     * All berth numbers of the park from getParkingBerth; null until the first successful load.
     */
    private List<String> listAll;
    /**
     * Out-seat IDs from the latest reservation list, rebuilt on each getUserSeatList result.
     */
    private List<String> list_yy;

    /**
     * 获取预约车位列表
     *
     * @param mReceiverLists 发生变化的被占用车位
     * @param listStrs 发生变化的被释放车位
     */
    private void getUserSeatList(ArrayList<String> mReceiverLists, List<String> listStrs) {
        // Fetches the reservation list for lotID, then reconciles it with the two lists from the
        // receiver. mReceiverLists holds the occupied berths and listStrs the free ones, and
        // listStrs is edited in place.
        RetrofitUtil.getInstance().apiService().getUserSeatList("2", lotID).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Result<SeatListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Result<SeatListBean> result) {
                        if (isDataInfoSucceed(result) && result.getData() != null) {
                            list_yy = new ArrayList<>();
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                SeatListBean.ListBean mListBean = result.getData().getList().get(i);
                                list_yy.add(mListBean.getOutSeatID());
                                // Only an entry matching both userId and seat_license counts as
                                // this user's reservation; if several match, the last one in the
                                // list ends up in reserveNumberStr.
                                if (mListBean.getUserID().equals(userId) && mListBean.getLicense().equals(seat_license)) { //有预约并且车牌号一致时
                                    reserveNumberStr = mListBean.getOutSeatID();
                                    IxleRiaParking.setReserveParkingNumber(reserveNumberStr);//添加预约车位
                                }
                            }

                            // With an empty reservation list the SDK is not called, so its
                            // reservable set is left as it was.
                            if (list_yy.size() > 0) {
                                String[] reserveAbleNumbers = list_yy.toArray(new String[list_yy.size()]);
                                Log.w("---->>>", "reserveAbleNumbers:" + Arrays.toString(reserveAbleNumbers));
                                IxleRiaParking.setReservableParkingNumbers(reserveAbleNumbers);//添加可预约车位
                            }

                            // Occupied berths are sent with status 1, and free ones later with
                            // status 0.
                            if (mReceiverLists.size() > 0) {
                                updateBatchByOutSeatId(mReceiverLists, 1);
                            }

                            //如果该车位在 预约列表中 则不处理
                            for (int i = listStrs.size() - 1; i >= 0; i--) {
                                // Walking backwards keeps remove(i) from shifting entries not yet
                                // visited. Example: listStrs [B1, B2, B3] with list_yy [B2] leaves
                                // [B1, B3], so a reserved seat that became free gets no status-0
                                // update.
                                if (list_yy.contains(listStrs.get(i))) {
                                    listStrs.remove(i);
                                }
                            }

                            if (listStrs.size() > 0) {
                                updateBatchByOutSeatId(listStrs, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     *  修改车位状态
     * @param list 车位
     * @param status 状态
     */
    private void updateBatchByOutSeatId(List<String> list, int status) {
        // status is sent as a string, so 1 becomes "1". Apart from the result check, failures are
        // ignored.
        Log.w("updateBatchByOutSeatId", "status:" + status + "mReceiverLists:" + list);
        RetrofitUtil.getInstance().apiService().updateBatchByOutSeatId(list, "" + status).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        isDataInfoSucceed(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Created in initViews and unregistered in onDestroy.
     */
    private IxleRiaViewReceiver mIxleRiaViewReceiver;


    /**
     * Handles broadcasts from IxleRiaViewImplements. A parkCode_ of "-1" marks authentication
     * success; any other value carries the free berths of that park.
     */
    public class IxleRiaViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The auth signal carries no list; the listAll loaded here is what later pushes are
            // compared against.
            if (intent.getStringExtra("parkCode_").equals("-1")) { //推送认证成功
                getParkingBerth();//获取车位列表
            } else {
                String parkCode_ = intent.getStringExtra("parkCode_");
                List<String> listStrs = intent.getStringArrayListExtra("listStrs");//实时推送的空闲车位

                // Pushes are dropped while parkCode is blank or when they name another park.
                if (StringUtil.isBlank(parkCode)) {
                    return;
                }
                if (!parkCode.equals(parkCode_)) { //若推送的不是当前停车场，则不处理
                    return;
                }
                // listAll is copied so the removals below do not change it. If it is still null,
                // no berth counts as occupied and an empty array is sent.
                ArrayList<String> tempList = new ArrayList<>();
                if (listAll != null) {
                    tempList.addAll(listAll);
                }
                // Backward removal keeps indexes valid. Example: listAll [A1, A2, A3] with pushed
                // free berths [A2] leaves [A1, A3] as the occupied set.
                for (int i = tempList.size() - 1; i >= 0; i--) {
                    if (listStrs.contains(tempList.get(i))) {
                        tempList.remove(i);
                    }
                }

                String[] s_listAll = tempList.toArray(new String[tempList.size()]);
                Log.w("---->>>", "occupyParkingNumbers:" + Arrays.toString(s_listAll));
                IxleRiaParking.setOccupyParkingNumbers(s_listAll);
                // The reservation fetch is asynchronous, so the map's reservable and reserved
                // marks arrive after the occupied set.
                getUserSeatList(tempList, listStrs);

                //  监听 reserveNumberStr 变化,若发生变化,回显至地图
                if (StringUtil.isNotBlank(reserveNumberLs) && !reserveNumberStr.equals(reserveNumberLs)) {
                    reserveNumberLs = reserveNumberStr;
                    IxleRiaParking.setReserveParkingNumber(reserveNumberStr);//添加预约车位
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIxleRiaViewReceiver != null) {
            unregisterReceiver(mIxleRiaViewReceiver);
        }
        // The static reconnect flag is cleared before the socket is closed.
        JWebSocketClient.isReconnect = false;
        // The berth subscription is cancelled only when the socket is still open at destroy time.
        if (jWebSocketClient.isOpen()) {
            jWebSocketClient.close();
            cancelParkingBerth();//取消订阅
        }
    }

    /**
     * Instance field initialisers run at construction, so this value is set before getParkingBerth
     * and cancelParkingBerth read it, even though it is declared below them.
     */
    String serviceProviderType = "qiandao";
    /**
     *  取消订阅
     */
    private void cancelParkingBerth() {
        // Ends the berth subscription for userId. It is sent after the socket closes, and its
        // result is only checked.
        RetrofitUtil.getInstance().apiService().cancelParkingBerth(userId, serviceProviderType).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        isDataInfoSucceed(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Launches the reservation-capable one-map mode. No parkingNumber is put, so initViews picks
     * showIxleRiaView.
     */
    public static void startActivityIntent(Context context, int mapId,String title, String userId, String userPhone, String lotID, String parkCode, String seat_license) {
        Intent mIntent = new Intent(context, IxleRiaViewActivity.class);
        mIntent.putExtra("mapId", mapId);
        mIntent.putExtra("title", title);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("userPhone", userPhone);
        mIntent.putExtra("lotID", lotID);
        mIntent.putExtra("parkCode", parkCode);
        mIntent.putExtra("seat_license", seat_license);
        context.startActivity(mIntent);
    }

    /**
     * Launches car-finding mode. userPhone, lotID and seat_license are not put and read back as
     * null, and with a non-blank parkingNumber callBackReserve refuses at its first check.
     */
    public static void startActivityIntent(Context context, int mapId,String title,String parkingNumber, String parkCode,String userId) {
        Intent mIntent = new Intent(context, IxleRiaViewActivity.class);
        mIntent.putExtra("mapId", mapId);
        mIntent.putExtra("title", title);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("parkCode", parkCode);
        mIntent.putExtra("parkingNumber", parkingNumber);
        context.startActivity(mIntent);
    }

}
