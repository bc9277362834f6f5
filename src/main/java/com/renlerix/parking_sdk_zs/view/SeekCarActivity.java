/*
 * Looks up where a car is parked from its plate number and vehicle type, then offers a button that
 * opens IxleRiaViewActivity on the berth. A lookup starts at once from intent extras, or later
 * when the user confirms the form. getParkbud fills parkCode and parkingNumber and, when parkCode
 * is present, chains getDetailParkCode, which fills mapCode and the park name. The go button acts
 * only after all three of those fields are set. Both requests run on the io scheduler, deliver on
 * the main thread and are tracked in mDisposables, which onDestroy clears.
 */
package com.renlerix.parking_sdk_zs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.api.MapDetailBean;
import com.renlerix.parking_sdk_zs.api.RetrofitUtil;
import com.renlerix.parking_sdk_zs.base.BaseActivity;
import com.renlerix.parking_sdk_zs.base.Result;
import com.renlerix.parking_sdk_zs.bean.ParklotnumByBean;
import com.renlerix.parking_sdk_zs.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeekCarActivity extends BaseActivity {
    ImageView mIvBack;
    ImageView iv_righttext;
    TextView mTvTitle;

    TextView mTvLicense;
    TextView mTvParkName;
    TextView mTvOutSeatID;
    TextView mTvStartTime;

    /**
     * iv_select_1 and iv_select_2 form an either/or size choice (small or large in the built
     * type), while iv_select_3 is an independent new-energy toggle; the screen starts with 1
     * selected and 3 off.
     */
    ImageView iv_select_1;
    ImageView iv_select_2;
    ImageView iv_select_3;
    TextView bnt_go;
    EditText et_license;


    @Override
    protected int getContentView() {
        return R.layout.activity_seek_car;
    }

    String plateNo;//车牌号
    /**
     * parkCode and parkingNumber come from getParkbud's result and mapCode from getDetailParkCode;
     * they stay null until those succeed, which keeps the go button from launching.
     */
    String mapCode;//地图id
    String parkCode;
    String parkingNumber;//泊位号
    String vehicleType;
    String userId;
    /**
     * Holds every request subscription so onDestroy can cancel pending ones.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initViews() {
        mIvBack = findViewById(R.id.iv_back);
        iv_righttext = findViewById(R.id.iv_righttext);
        mTvTitle = findViewById(R.id.tv_title);

        mTvLicense = findViewById(R.id.tv_license);
        mTvParkName = findViewById(R.id.tv_parkName);
        mTvOutSeatID = findViewById(R.id.tv_outSeatID);
        mTvStartTime = findViewById(R.id.tv_startTime);

        et_license = findViewById(R.id.et_license);

        iv_select_1 = findViewById(R.id.iv_select_1);
        iv_select_2 = findViewById(R.id.iv_select_2);
        iv_select_3 = findViewById(R.id.iv_select_3);
        iv_select_1.setSelected(true);
        iv_select_2.setSelected(false);
        iv_select_3.setSelected(false);

        bnt_go = findViewById(R.id.bnt_go);
        bnt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values must be non-blank; mapCode is then parsed with
                // Integer.parseInt, which throws NumberFormatException if it is not a decimal
                // integer.
                if (StringUtil.isNotBlank(mapCode) && StringUtil.isNotBlank(parkCode) && StringUtil.isNotBlank(parkingNumber)) {
                    // Disabled so repeated taps cannot start a second launch; onResume re-enables
                    // it when the user comes back to this screen.
                    bnt_go.setEnabled(false);
                    IxleRiaViewActivity.startActivityIntent(SeekCarActivity.this, Integer.parseInt(mapCode), "反向寻车", parkingNumber, parkCode, userId);
                } else {
                    Toast.makeText(SeekCarActivity.this, "无停车", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.bnt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed plate replaces any plate that came from the intent.
                plateNo = et_license.getText().toString();
                // Builds the type from the selectors: with iv_select_3 on and iv_select_1 selected
                // it becomes "small_new_energy_vehicle"; with iv_select_3 off and iv_select_2
                // selected it becomes "large_vehicle".
                if (iv_select_3.isSelected()) {
                    if (iv_select_1.isSelected()) {
                        vehicleType = "small_new_energy_vehicle";
                    } else {
                        vehicleType = "large_new_energy_vehicle";
                    }
                } else {
                    if (iv_select_1.isSelected()) {
                        vehicleType = "small_vehicle";
                    } else {
                        vehicleType = "large_vehicle";
                    }
                }
                // A blank plate stops here with a toast, so no request is sent, although
                // vehicleType has already been overwritten above.
                if (StringUtil.isBlank(plateNo)) {
                    Toast.makeText(SeekCarActivity.this, "车牌号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                getParkbud();
            }
        });


        iv_select_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting one size clears the other, so exactly one of the two stays selected.
                iv_select_1.setSelected(true);
                iv_select_2.setSelected(false);
            }
        });

        iv_select_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_select_2.setSelected(true);
                iv_select_1.setSelected(false);
            }
        });

        iv_select_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips on each tap without touching the size choice.
                iv_select_3.setSelected(!iv_select_3.isSelected());
            }
        });


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //帮助
        iv_righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogHint();
            }
        });


        mIvBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_h));
        mTvTitle.setText("一键寻车");

        // getStringExtra gives null for any extra the launcher did not send.
        plateNo = getIntent().getStringExtra("plateNo");
        vehicleType = getIntent().getStringExtra("vehicleType");
        userId = getIntent().getStringExtra("userId");

        // The lookup runs automatically only when the launcher supplied both plate and type;
        // otherwise the screen waits for the confirm button. The selectors are not updated from
        // the intent's type.
        if (StringUtil.isNotBlank(plateNo) && StringUtil.isNotBlank(vehicleType)) {
            getParkbud();
        }

    }

    //帮助
    private void showDialogHint() {
        final Dialog dialog = new Dialog(this, R.style.selectorDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hine_1, null); // 得到加载view
        // This button is the only way to close the dialog, since the back key is disabled for it
        // below.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false); // 不可以用“返回键”取消
        dialog.setContentView(view);// 设置布局
        dialog.show();
    }

    /**
     * Queries by plateNo and vehicleType as they are at call time; parkCode and parkingNumber
     * change only when a result carries data.
     */
    private void getParkbud() {
        RetrofitUtil.getInstance().apiService().getParklotnumBy(plateNo, vehicleType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new
                Observer<Result<ParklotnumByBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Result<ParklotnumByBean> result) {
                        // Results that isDataInfoSucceed rejects are dropped without changing any
                        // field or showing anything.
                        if (isDataInfoSucceed(result)) {
                            if (result.getData() != null) {
                                parkCode = result.getData().getParkCode();
                                parkingNumber = result.getData().getBerthNumber();
                                mTvLicense.setText(plateNo);
                                mTvOutSeatID.setText(parkingNumber);
                                // The detail lookup needs parkCode; when it is blank, mapCode
                                // keeps its earlier value, which is null on a first lookup, so the
                                // go button refuses.
                                if (StringUtil.isNotBlank(parkCode)) {
                                    getDetailParkCode();
                                }
                            } else {
                                // A successful result without data shows the server's sub message
                                // instead.
                                Toast.makeText(SeekCarActivity.this, result.getSub_mesg(), Toast.LENGTH_LONG).show();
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
     * Resolves parkCode to the map id and park name; the map id later goes to IxleRiaViewActivity
     * as an int.
     */
    private void getDetailParkCode() {
        RetrofitUtil.getInstance().apiService().getDetailParkCode(parkCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Result<MapDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(Result<MapDetailBean> result) {
                if (isDataInfoSucceed(result)) {
                    mapCode = result.getData().getMapCode();//地图id
                    mTvParkName.setText(result.getData().getParkingName());
                    // The start time field gets the fixed text 时间, not a value from the result.
                    mTvStartTime.setText("时间");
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

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the disable in the go button's handler.
        bnt_go.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests here keeps their callbacks from writing to views of a
        // destroyed activity.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Starts the screen, translating numeric vehicle type codes into the names the lookup uses:
     * "52" becomes "small_new_energy_vehicle", and any unmatched code passes through unchanged.
     */
    public static void startCarActivity(Context context, String plateNo, String vehicleType, String userId) {
        // The blank check also keeps a null type out of the switch, where switching on a null
        // String would throw NullPointerException.
        if (StringUtil.isNotBlank(vehicleType)) {
            switch (vehicleType) {
                case "01":
                    vehicleType = "large_vehicle";
                    break;
                case "02":
                    vehicleType = "small_vehicle";
                    break;
                case "52":
                    vehicleType = "small_new_energy_vehicle";
                    break;
                case "51":
                    vehicleType = "large_new_energy_vehicle";
                    break;
            }
        }
        Intent intent = new Intent(context, SeekCarActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("plateNo", plateNo);
        intent.putExtra("vehicleType", vehicleType);
        context.startActivity(intent);
    }
}
