/*
 * Receives the result of a WeChat payment and routes the user on from it. onCreate and onNewIntent
 * pass the incoming intent to the WeChat API, which calls back onResp with the payment outcome. On
 * success, the global Constants.WXPAY_TYPE, which must be set before payment starts, picks either
 * a screen to open or an event to post on the bus. Every response ends by finishing this activity.
 */
package com.zenvetia.zspark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvetia.zspark.activity.ChargeRechargeActivity;
import com.zenvetia.zspark.activity.PayChargeActivity;
import com.zenvetia.zspark.activity.PayDiscountTimeActivity;
import com.zenvetia.zspark.activity.PayParkingActivity;
import com.zenvetia.zspark.activity.RechargeActivity;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements
		IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private PayAlterDialog payAlterDialog;
    private PayAlterDialog payFaildAlterDialog;

	/**
	 * WeChat API handle made in onCreate and reused by onNewIntent, which relies on onCreate
	 * having run first.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent and calls back onReq or onResp on this activity as the
        // handler.
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent() calls in step with the newest
		// delivery, not the one that started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode decides the branch: success routes onward, user cancel and every other code only
		// show a toast, the last including the number.
		switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
                Intent intent=new Intent();
                // Values 1 and 2 both open PayParkingActivity with a success message in the "resp"
                // extra; 3 to 6 open the recharge or payment screens below the same way.
                if (Constants.WXPAY_TYPE == 1) {
                    intent.setClass(this,PayParkingActivity.class);
                    intent.putExtra("resp","支付成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE == 2) {
                    intent.setClass(this,PayParkingActivity.class);
                    intent.putExtra("resp","支付成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE == 3) {
                    intent.setClass(this,RechargeActivity.class);
                    intent.putExtra("resp","充值成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE==4){
                    intent.setClass(this,ChargeRechargeActivity.class);
                    intent.putExtra("resp","充值成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE==5){
                    intent.setClass(this,PayChargeActivity.class);
                    intent.putExtra("resp","支付成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE==6){
                    intent.setClass(this,PayDiscountTimeActivity.class);
                    intent.putExtra("resp","支付成功");
                    startActivity(intent);
                }else if (Constants.WXPAY_TYPE==8){
                    BusFactory.getBus().post(new EventCenter<>(10033));
                }else if (Constants.WXPAY_TYPE==9){
                    BusFactory.getBus().post(new EventCenter<>(10034));
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this,"支付失败,错误码:" + resp.errCode,Toast.LENGTH_SHORT).show();
                break;
		}
		// Runs after every branch, so this activity never stays on screen; for success the started
		// screen or the bus listener takes over.
		finish();
	}

}
