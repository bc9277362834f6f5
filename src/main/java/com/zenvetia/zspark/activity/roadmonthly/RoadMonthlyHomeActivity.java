/*
 * Shows road monthly-pass products for one group: on start it loads the group list for the located
 * district, picks a default group, then loads that group's products and filters them by an
 * optional parking point. The point comes from a "parkPotInfo" extra or from
 * SearchRoadMonthlyActivity through onActivityResult, and choosing another group clears it. Both
 * requests share a key-refresh path: a "-1" status stores in type which request to resend, and
 * onUpdateKeySuccess replays it. Tapping a product opens RoadMonthlyPayActivity with that product
 * and the current group.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.RoadMonthlyProductAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.ParkpointInfo;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.model.ProductListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 路边月票：按区域列出月票产品(getVipProductList)，可按停车点筛选(地图带来的 extra "parkPotInfo"
 * 或搜索停车点)，点产品去购买。
 */
public class RoadMonthlyHomeActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    /**
     * Request code for the search screen, matched again in onActivityResult so other results are
     * ignored.
     */
    private static final int REQUEST_SEARCH = 300;

    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private TextView tvGroup;
    private TextView tvSearch;
    private TextView tvEmpty;
    private RoadMonthlyProductAdapter adapter;
    private GroupBean currentGroupBean;
    private final ArrayList<GroupBean> groupBeanArrayList = new ArrayList<>();
    /**
     * Full, unfiltered product list of the current group; showProducts derives the visible rows
     * from it, so changing the point filter needs no new request.
     */
    private final List<ProductListItem> products = new ArrayList<>();
    /**
     * 只显示含此停车点的产品；空为全部
     */
    private String pointId;
    /**
     * 更新key后重发：1 区域，2 产品
     */
    private int type;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model with the Application as its context rather than the
        // activity.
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
        return R.layout.activity_road_monthly_home;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("路边月票");
        tvGroup = findViewById(R.id.tv_group);
        tvSearch = findViewById(R.id.tv_search);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rcProduct = findViewById(R.id.rc_product);
        keyManager = getParkApp().getKeyManager();
        // Registers this screen to receive the outcome of key updates through onUpdateKeySuccess
        // and onUpdateKeyFail.
        keyManager.setonKeyListener(this);

        adapter = new RoadMonthlyProductAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<ProductListItem, RoadMonthlyProductAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ProductListItem model, int tag, RoadMonthlyProductAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Intent intent = new Intent();
                intent.putExtra("productListItem", model);
                // The group travels with the product; rows only appear after a group has been set,
                // so it is not null here.
                intent.putExtra("currentGroupBean", currentGroupBean);
                startJxActivity(RoadMonthlyPayActivity.class, intent);
            }
        });
        rcProduct.setLayoutManager(new LinearLayoutManager(this));
        rcProduct.setAdapter(adapter);

        // When opened from a map point, the filter is set before any products load, so the first
        // showProducts call already applies it.
        ParkPotInfo parkPotInfo = (ParkPotInfo) getIntent().getSerializableExtra("parkPotInfo");
        if (parkPotInfo != null) {
            pointId = parkPotInfo.getParkpotid();
            tvSearch.setText(parkPotInfo.getParkpotname());
        }
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGroup();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs a group; until getGroupList has set one, taps are ignored.
                if (currentGroupBean == null) {
                    return;
                }
                // Collects the distinct point ids of all loaded products in first-seen order, e.g.
                // products with "a,b" and "b,c" give "a,b,c", which the search screen receives as
                // pointIds.
                Set<String> ids = new LinkedHashSet<>();
                for (ProductListItem item : products) {
                    if (!TextUtils.isEmpty(item.getParkpointids())) {
                        ids.addAll(Arrays.asList(item.getParkpointids().split(",")));
                    }
                }
                Intent intent = new Intent(RoadMonthlyHomeActivity.this, SearchRoadMonthlyActivity.class);
                intent.putExtra("currentGroupBean", currentGroupBean);
                intent.putExtra("pointIds", TextUtils.join(",", ids));
                startActivityForResult(intent, REQUEST_SEARCH);
            }
        });
        getGroupList();
    }

    /**
     * First request of the screen; on success it chains into getVipProductList, which is the one
     * that closes the wait dialog.
     */
    private void getGroupList() {
        showWaitDialog("正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        // The region code is the AREA_CODES entry at the index that getAreaNameIndex returns for
        // the located district name.
        map.put("regioncode", Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)]);
        requestViewModel.getGroupList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GroupListResponse data = (GroupListResponse) baseDto.getData();
                    // A null list leaves the previously loaded groups in place instead of clearing
                    // them.
                    if (data.getList() != null) {
                        groupBeanArrayList.clear();
                        groupBeanArrayList.addAll(data.getList());
                    }
                    // A group named by the server wins; otherwise the first listed group is used;
                    // with neither, the screen shows the empty state.
                    if (!TextUtils.isEmpty(data.getGroupname())) {
                        currentGroupBean = new GroupBean(data.getGroupid(), data.getGroupname());
                    } else if (!groupBeanArrayList.isEmpty()) {
                        currentGroupBean = groupBeanArrayList.get(0);
                    }
                    if (currentGroupBean == null) {
                        hideWaitDialog();
                        showEmpty();
                        return;
                    }
                    tvGroup.setText(currentGroupBean.getGroupname());
                    // The wait dialog stays open here and is hidden when the product response
                    // arrives.
                    getVipProductList();
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Status "-1" is a key problem: 1 is handed over, and the callback stores its
                    // value in type so onUpdateKeySuccess knows to resend getGroupList.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    hideWaitDialog();
                    showEmpty();
                }
            }
        });
    }

    private void chooseGroup() {
        // With zero or one group there is nothing to choose, so no dialog is shown.
        if (groupBeanArrayList.size() < 2) {
            return;
        }
        String[] names = new String[groupBeanArrayList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = groupBeanArrayList.get(i).getGroupname();
        }
        new AlertDialog.Builder(this).setTitle("选择区域").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                currentGroupBean = groupBeanArrayList.get(which);
                tvGroup.setText(currentGroupBean.getGroupname());
                // Point ids belong to the old group's products, so the point filter is reset on
                // every group change.
                pointId = null;
                tvSearch.setText("");
                showWaitDialog("正在加载...");
                getVipProductList();
            }
        }).show();
    }

    /**
     * Needs currentGroupBean set; its id selects which products are returned.
     */
    private void getVipProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("groupId", currentGroupBean.getGroupid());
        requestViewModel.getVipProductList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    ProductListResponse response = (ProductListResponse) baseDto.getData();
                    // Cleared before refilling so a null list shows as empty rather than keeping
                    // the previous group's products.
                    products.clear();
                    if (response.getList() != null) {
                        products.addAll(response.getList());
                    }
                    showProducts();
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Same key recovery as for groups, but with 2 so the product request is the
                    // one replayed.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    hideWaitDialog();
                    showEmpty();
                }
            }
        });
    }

    private void showProducts() {
        List<ProductListItem> shown = new ArrayList<>();
        for (ProductListItem item : products) {
            // An empty pointId shows everything; otherwise whole comma-separated entries are
            // matched, e.g. pointId "b" keeps "a,b" but drops "ab" and items with null ids.
            if (TextUtils.isEmpty(pointId) || (item.getParkpointids() != null
                    && Arrays.asList(item.getParkpointids().split(",")).contains(pointId))) {
                shown.add(item);
            }
        }
        adapter.setData(shown);
        // The empty text also appears when products exist but none contain the chosen point.
        tvEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showEmpty() {
        adapter.setData(new ArrayList<ProductListItem>());
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            // Only a non-null point changes the filter, and filtering is done locally without a
            // new request.
            ParkpointInfo info = (ParkpointInfo) data.getSerializableExtra("parkpointInfo");
            if (info != null) {
                pointId = info.getParkpointid();
                tvSearch.setText(info.getParkpointname());
                showProducts();
            }
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Replays the request that met the key error; before any such error type is 0 and nothing
        // is resent.
        if (type == 1) {
            getGroupList();
        } else if (type == 2) {
            getVipProductList();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Only codes 0, 2 and 3 close the wait dialog, each followed by its own message, re-login
        // or update dialog.
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
