/*
 * Screen promoting automatic payment, with a looping banner of three built-in images, Alipay and
 * WeChat rows, a help link, a finish button and a skip action. initbannerView stores drawable ids
 * as the banner items' URL strings, and the banner's image loader parses them back into ids to
 * load the resources. Finishing opens MainActivity and closes this screen, while skip and the home
 * arrow only close it.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

public class AutoPayPromtActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.banner_auto_apy)
    BannerView bannerView;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tv_use_help)
    TextView tvUseHelp;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Drawable ids for the banner, refilled on each initbannerView call.
     */
    private List<Integer> photos = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("自动支付");
    }

    private void initContentLayout() {
        initbannerView();

    }

    private void initbannerView() {
        // Cleared first, so a second call does not append the three ids again.
        photos.clear();
        photos.add(R.drawable.autopay_dredged);
        photos.add(R.drawable.autopay_free_worry);
        photos.add(R.drawable.autopay_simpify_matter);

        List<BannerView.BannerItem> items = new ArrayList<>();
        for (Integer photo : photos) {
            // The banner item takes a URL string, so drawable id n is stored as its decimal text
            // and loadImage parses it back. Text that is not an int would throw
            // NumberFormatException there.
            items.add(new BannerView.BannerItem("", photo + ""));
        }
        bannerView.setTitleEnabled(false);
        bannerView.setBannerItems(items);
        bannerView.setIsLoopEnable(true);
        bannerView.startLoop();
        bannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
            }
        });
        bannerView.setImageLoadder(new BannerView.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url) {
                // Loads the drawable by its id, with home_banner_default given for both loader
                // options.
                ILFactory.getLoader().loadResource(imageView, Integer.parseInt(url),
                        new ILoader.Options(R.drawable.home_banner_default, R.drawable.home_banner_default));
            }
        });

    }

    @OnClick(R.id.btn_finish)
    public void btnFinish() {
        // Opens MainActivity and then finishes, so back does not return to this prompt.
        startJxActivity(MainActivity.class,new Intent());
        finish();
    }


    @OnClick(R.id.tv_use_help)
    public void onUserHelp() {

    }

    @OnClick(R.id.ll_alipay)
    public void onBindAlipay() {

    }

    @OnClick(R.id.ll_wxpay)
    public void onBindWxpay() {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_pay_promt;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a "skip" item with id 0, shown in the bar when there is room; onOptionsItemSelected
        // treats id 0 like the home arrow.
        menu.add(0, 0, 100, "跳过").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
            // Skip (id 0) and home both just finish, without opening MainActivity as btnFinish
            // does.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
