/*
 * Recommend-a-friend screen that shows the signed-in user's mobile number and, from the send
 * button, shares a mini-program card to a WeChat chat. initData must run first: it creates and
 * registers the WeChat API handle that btSendmini uses, then sets up the toolbar and the number.
 * The QR helpers work as a pair: generateBitmap rasterises text into a black-and-white bitmap, and
 * addLogo returns a copy with a logo shrunk by powers of two and centred on it. onUserStateChanged
 * refreshes the shown number whenever it is called with a user.
 */
package com.zenvetia.zspark.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.ImageUtils;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class Recommenfriend2Activity extends BaseActivity1 implements MyUserBeanManager.UserStateChangeListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_my_phonenumber)
    TextView tvMyPhonenumber;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.bt_send_mini)
    ImageView btSendmini;

    /**
     * Set only in initData, and btSendmini dereferences it, so a click before initData would fail.
     */
    private IWXAPI api;

    /**
     * Last mobile number put on screen, from the initial lookup or the latest user-state callback.
     */
    private String phoneNumber;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recommenfriend2;
    }

    @Override
    protected ViewModel initViewModel() {
        // This screen uses no view model.
        return null;
    }


    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is enabled just above, and the drag is limited to the left edge.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar runs first, which is why the getSupportActionBar calls that follow
        // have a bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar's built-in title is blanked; the visible title is written into the
        // layout's own tbtitle view instead.
        getSupportActionBar().setTitle("");
        tbtitle.setText("推荐有礼");
    }

    private void initContentLayout(){
        phoneNumber = getUserMobile();
        tvMyPhonenumber.setText(phoneNumber);
    }
    /**
     * 生成二维码
     * @param content 需要生成二维码的内容
     * @param width 宽度
     * @param height 高度
     * @return 二维码图片，编码失败时为null
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hitMap = new HashMap<EncodeHintType, String>();
        // UTF-8 is forced so that Chinese or other non-ASCII content is encoded correctly.
        hitMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE,
                    width, height, hitMap);
            // Pixels are stored row-major. For width 300, the module at x=5, y=2 goes to index
            // 2*300+5 = 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // RGB_565 has no alpha channel, so this value renders as opaque black.
                        pixels[y * width + x] = 0x00000000;   //黑点
                    } else {
                        pixels[y * width + x] = 0xffffffff;   //白底
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width,
                    width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * logo二维码合成
     * @param Qrcode 原有二维码
     * @param logo 需要加入二维码中的logo
     * @return 合成后的二维码
     */
    private Bitmap addLogo(Bitmap Qrcode, Bitmap logo){
        //获取原始图片与水印图片的宽与高
        int mQrcodeWidth = Qrcode.getWidth();
        // addLogo expects both bitmaps to be non-null; their sizes drive the scaling below.
        int mQrcodeHeight = Qrcode.getHeight();
        int mLogoWidth = logo.getWidth();
        int mLogoHeight = logo.getHeight();
        //创建一个空的Bitmap(内存区域),宽度等于原始图片的宽度，高度等于原始图片的高度
        Bitmap mNewQrcode = Bitmap.createBitmap(mQrcodeWidth, mQrcodeHeight, Bitmap.Config.ARGB_8888);
        //在mNewQrcode上创建画布
        Canvas mCanvas = new Canvas(mNewQrcode);
        //1.在0,0坐标开始画入原始位图
        mCanvas.drawBitmap(Qrcode, 0, 0, null);
        // save and restore bracket the scale, so the canvas transform applies only to the logo
        // draw.
        mCanvas.save();
        // The logo is halved until both sides fit within a fifth of the code. For a 500x500 code
        // and a 300x200 logo the limit is 100, and the scale goes 1 to 2 to 4, leaving a 75x50
        // logo.
        float mLogoScale = 1.0f;
        //判断logo大小与原始二维码的比例，计算出缩放比例
        while (mLogoWidth / mLogoScale > mQrcodeWidth / 5 || mLogoHeight / mLogoScale > mQrcodeHeight / 5){  //这里设置logo所占比为1/5
            mLogoScale *= 2.0f;
        }
        //以二维码中心为基准，将logo等比例缩放
        mCanvas.scale(1 / mLogoScale, 1 / mLogoScale, mQrcodeWidth / 2, mQrcodeHeight / 2);
        //2.logo居中显示
        mCanvas.drawBitmap(logo, (mQrcodeWidth - mLogoWidth) / 2, (mQrcodeHeight - mLogoHeight) / 2, null);
        mCanvas.restore();
        return mNewQrcode;
    }

    @OnClick(R.id.bt_send_mini)
    public void btSendmini() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.miniprogram.example"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/index/index";
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "千岛停车微信小程序";                    // 小程序消息title
        msg.description = getResources().getString(R.string.wxmessage);               // 小程序消息desc
        //原始图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_zs);
        // The launcher icon is squashed to a 200x200 cover image for the card.
        int size = 200;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, size, size, true);
        // The full-size icon is released once the thumbnail exists, and only thumbBmp is used
        // after this.
        bitmap.recycle();
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // SendMessageToWX.Req.WXSceneSession是分享到好友会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen, and the event is still passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserStateChanged(UserBean user) {
        // A null user is ignored, so the previous number stays on screen.
        if (user == null) {
            return;
        }
        phoneNumber = user.getMobilenum();
        tvMyPhonenumber.setText(user.getMobilenum());
    }

}
