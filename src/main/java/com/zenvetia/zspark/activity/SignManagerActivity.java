/*
 * Shows the agreements of one vehicle, taken from the launching intent, and lets the user start
 * signing by asking the server for a signing URL for that vehicle. initData sets up the toolbar
 * and the list; a tap in the adapter calls getCcbSignUrl, whose observer either shows a closing
 * dialog, opens the returned body in a web page, or passes a -1 reply to the base class key check.
 * When that check starts a key refresh, KeyManager reports back through onUpdateKeySuccess, which
 * repeats the request, or onUpdateKeyFail, which ends the wait. The listener is registered in
 * initContentLayout, before the adapter that can trigger a request is attached.
 */
package com.zenvetia.zspark.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.CarSignManagerAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.Agree;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CcbUrlResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.EmptyRecyclerView;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements UpdateKeyListener so the shared KeyManager can hand the result of a key refresh back
 * to this screen.
 */
public class SignManagerActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_SignManager)
    EmptyRecyclerView rcSignManager;
    @BindView(R.id.activity_main)
    AutoLinearLayout activityMain;
    private CarSignManagerAdapter carSignManagerAdapter;
    private KeyManager keyManager;
    /**
     * Read from the "vehicleInfo" intent extra; if it is absent this stays null, no adapter is
     * attached and the list stays empty.
     */
    private VehicleInfo vehicleInfo;
    private Dialog signDialog;
    /**
     * Built on the first agrstate "1" reply and reused for later ones.
     */
    private Dialog signDialog1;
    private RequestViewModel requestViewModel;

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Swipe-back is enabled by setSwipeBackEnable, and this limits the gesture to the left
        // edge.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp); // 设置返回键图标
        getSupportActionBar().setTitle("");
        tbtitle.setText("签约管理");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Needed so that keyManager.locAndKey, started from the typeFZ callback in getCcbSignUrl,
        // can report back to onUpdateKeySuccess or onUpdateKeyFail here.
        keyManager.setonKeyListener(this);

        if (getIntent() != null) {
            vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("vehicleInfo");
        }
        carSignManagerAdapter = new CarSignManagerAdapter(this);
        carSignManagerAdapter.setWidgetClick(new CarSignManagerAdapter.WidgetClick() {
            @Override
            public void onOperation(Agree agree, int position) {
                // Agreements with hpzl "01" get a toast and no request; every other row sends the
                // same request, built from the activity's vehicleInfo rather than from the tapped
                // agree or position.
                if (agree.getHpzl().equals("01")) {
                    getUiDelegate().toastShort("大型车辆无法进行免密签约");
                } else {
                    getCcbSignUrl();
                }
            }
        });
        if (vehicleInfo != null) {

            // A vehicle with no agreements gets one placeholder Agree, built from its own hpzl and
            // hphm with the fixed values "20" and "0", so the list always has one row to act on.
            if (vehicleInfo.getAgreements()==null||vehicleInfo.getAgreements().size()==0){
                ArrayList<Agree> list = new ArrayList<>();
                list.add(new Agree(vehicleInfo.getHpzl(),vehicleInfo.getHphm(),"20","0"));
                vehicleInfo.setArgeements(list);
            }

            carSignManagerAdapter.setData(vehicleInfo.getAgreements());
            rcSignManager.setLayoutManager(new LinearLayoutManager(this));
            rcSignManager.setAdapter(carSignManagerAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_manager;
    }

    /**
     * Shows the wait dialog, then sends hpzl and hphm. The "" + concatenation turns a null field
     * into the text "null" instead of failing. The observer is tied to this activity's lifecycle.
     */
    public void getCcbSignUrl() {
        showWaitDialog("数据请求中。。。");
        Map<String, String> params = new HashMap<>();
        params.put("hpzl", "" + vehicleInfo.getHpzl());
        params.put("hphm", "" + vehicleInfo.getHphm());
        requestViewModel.getCcbSignUrl(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable final BaseDto<Object> objectBaseDto) {
                // For status "0" the data is cast to CcbUrlResponse, and a non-null body is needed
                // before agrstate is read. Any exception from the cast or the reads is caught, and
                // its message is shown as a toast.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    try {
                        CcbUrlResponse ccbUrlResponse = (CcbUrlResponse) objectBaseDto.getData();
                        if (ccbUrlResponse != null && ccbUrlResponse.getBody() != null) {
                            if (ccbUrlResponse.getAgrstate().equals("1")){

                                // Event 266 is posted on the bus before the dialog, so other
                                // listeners learn the result even if this screen is already
                                // finishing.
                                BusFactory.getBus().post(new EventCenter<>(266));

                                if (signDialog1 == null) {
                                    AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(SignManagerActivity.this, "提示", "签约成功!", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                    builder.setCancelable(false);
                                    signDialog1 = builder.create();
                                }
                                // isFinishing stops show on a closing window, and isShowing stops
                                // a repeated reply from calling show on the dialog that is already
                                // up.
                                if (!isFinishing() && (!signDialog1.isShowing()))
                                    signDialog1.show();
                            }else {
                                // Any other agrstate opens body as the URL in InVoiceWebViewActivity and
                                // closes this screen, so going back from the page does not return
                                // here.
                                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                                intent.putExtra("title","签约");
                                intent.putExtra("url",ccbUrlResponse.getBody());
                                context.startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        getUiDelegate().toastShort(ex.getMessage());
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // For status "-1" the data is a BaseResponse passed to the base class key
                    // check with 1. Its callbacks end the wait (Errorcode0), start a key refresh
                    // (typeFZ), or end the wait and ask for a new login using this reply's status
                    // text (Errorcode2).
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, new BaseActivity1.KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int typeFZ) {
                            // The wait dialog stays up here. A successful refresh arrives in
                            // onUpdateKeySuccess, which sends the signing request again without
                            // another tap.
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(objectBaseDto.getStatusDesc());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory ignores modelClass and always builds a RequestViewModel from the
        // application. The same instance is kept in requestViewModel, which getCcbSignUrl uses.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // Code 1 does nothing, so the wait dialog from getCcbSignUrl stays up; codes 0, 2 and 3
        // dismiss it.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                hideWaitDialog();
                String username = getUserMobile();
                showUpdateDialog("", username);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Retries the request after a refreshed key; getCcbSignUrl calls showWaitDialog again
        // before sending.
        getCcbSignUrl();
    }
}
