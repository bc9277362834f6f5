/*
 * Lets the user search parking points by name and returns the chosen one to the calling screen.
 * Typing is debounced: each edit cancels the pending Timer and schedules a new task 500 ms later.
 * That task hops to the UI thread and, if can_Search is still set, asks RequestViewModel for the
 * list matching the current keyword. Results replace the adapter data or show the empty view, and
 * replies for a keyword the user has since changed are dropped. The group and point ids come from
 * the launching intent and go into every request; tapping an item puts it in the result intent and
 * finishes.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenvetia.zspark.adapter.RoadSearchAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.ParkpointInfo;
import com.zenvetia.zspark.model.ParkpointInfoResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SearchRoadMonthlyActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.parking_seach_list)
    RecyclerView parkingSeachList;
    @BindView(R.id.emptyView)
    TextView emptyView;

    @BindView(R.id.seach_edittext)
    EditText seachEdittext;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_edit_delete)
    FrameLayout ivEditDelete;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private RoadSearchAdapter roadSearchAdapter;
    private RequestViewModel requestViewModel;

    /**
     * Set when a search task is scheduled and cleared when it runs or is cancelled; the UI
     * runnable checks it, so clearing it stops a task that has already fired from searching.
     */
    private boolean can_Search = false;                    //是否可以搜索
    /**
     * Replaced on every edit; cancelling it drops any task it has not yet run.
     */
    public Timer timer;
    private TimerTask timerTask;

    private GroupBean currentGroupBean;

    /**
     * Trimmed latest text of the search box, read when the delayed task runs and when a reply
     * arrives rather than captured at scheduling time.
     */
    private String keyword = "";//关键字
    /**
     * Optional id list from the launching intent; null or empty is sent as an empty string.
     */
    private String pointIds = "";

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model from the Application rather than from this activity.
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
    public void initData(Bundle savedInstanceState) {
        seachEdittext.setHint("请输入停车点");
        if (getIntent() != null) {
            // currentGroupBean must be supplied, because getParkpointVipList reads its group id on
            // every search.
            currentGroupBean = (GroupBean) getIntent().getSerializableExtra("currentGroupBean");
            pointIds = getIntent().getStringExtra("pointIds");

        }
        initToolbar();
        initAdapter();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("搜索停车点");
    }

    private void initAdapter() {
        roadSearchAdapter = new RoadSearchAdapter(this);
        roadSearchAdapter.setRecItemClick(new RecyclerItemCallback<ParkpointInfo, RoadSearchAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ParkpointInfo model, int tag, RoadSearchAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 selects an item: the chosen ParkpointInfo goes back under the key
                // parkpointInfo with RESULT_OK, and the keyboard is hidden before finishing.
                switch (tag) {
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("parkpointInfo", model);
                        setResult(RESULT_OK, intent);
                        hideInput(SearchRoadMonthlyActivity.this, seachEdittext);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        parkingSeachList.setLayoutManager(new LinearLayoutManager(this));
        parkingSeachList.setAdapter(roadSearchAdapter);
    }

    private void hideInput(Context mContext, View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void setListener() {
        super.setListener();
        seachEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a box holding only spaces counts as empty and clears the results.
                keyword = editable.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Log.i("计时器跑起来", "搜索内容");
                    line.setVisibility(View.GONE);
                    ivEditDelete.setVisibility(View.GONE);
                    can_Search = false;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                    // performClick runs onDeleteClick through the bound click listener even though
                    // the button was just hidden, emptying the list and hiding the empty view.
                    ivEditDelete.performClick();
                } else {
                    // Both branches end with the old timer cancelled and one new task scheduled
                    // 500 ms out, so the search fires only after typing pauses: edits at 0 ms and
                    // 300 ms give a single request at about 800 ms for the second text.
                    initTimer();
                    if (!can_Search) {
                        OpenTimer();
                    } else {
                        can_Search = false;
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                            timerTask = null;
                        }
                        initTimer();
                        OpenTimer();
                    }
                }

            }
        });
    }

    /**
     * Cancelling the old Timer discards its pending task and ends its thread; this must run before
     * OpenTimer, which schedules on the timer field.
     */
    public void initTimer() {
        // stop the previous timer's thread before replacing it
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
    }

    /**
     * The task runs on the Timer's own thread, so it posts back to the UI thread before touching
     * views or starting the request; can_Search is checked there because it may have been cleared
     * between scheduling and running.
     */
    public void OpenTimer() {
        can_Search = true;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (can_Search) {
                            can_Search = false;
                            if (seachEdittext.getText().toString().length() > 0) {
                                ivEditDelete.setVisibility(View.VISIBLE);
                            } else {
                                ivEditDelete.setVisibility(View.GONE);
                            }
                            // keyword is read at this point, so the request uses the text as it
                            // stands when the delay ends.
                            getParkpointVipList(keyword);
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_road_monthly;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen without setting a result; the item is still passed on
            // to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag makes any runnable already posted by a fired task do nothing after
        // destruction.
        can_Search = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.right_text})
    public void onRightClick() {
        finish();
    }

    @OnClick({R.id.iv_edit_delete})
    public void onDeleteClick() {
        // setText fires the watcher with empty text, which cancels any pending search.
        seachEdittext.setText("");
        ivEditDelete.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // An empty list clears old results while the list stays visible, ready for the next
        // search.
        roadSearchAdapter.setData(new ArrayList<>());
        parkingSeachList.setVisibility(View.VISIBLE);
    }

    /**
     * 根据停车点关键字，获取停车点列表
     *
     * @param parkpointName
     */
    private void getParkpointVipList(String parkpointName) {
        // The request carries mobilenum, parkpointIds, groupid and parkpointname; the response
        // data is cast to ParkpointInfoResponse only when the status code is 0.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("parkpointIds", TextUtils.isEmpty(pointIds) ? "" : pointIds);
        map.put("groupid", currentGroupBean.getGroupid());
        map.put("parkpointname", parkpointName);
        requestViewModel.getParkpointVipList(map).observe(SearchRoadMonthlyActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // A reply for an older keyword is dropped: type ab then abc, and a late reply for
                // ab no longer matches keyword, so it cannot overwrite newer results.
                if (!parkpointName.equals(keyword)) {
                    return;
                }
                if (baseDto.getStatusCode().equals("0")) {
                    ParkpointInfoResponse response = (ParkpointInfoResponse) baseDto.getData();
                    if (response.getTotalcount() > 0) {
                        roadSearchAdapter.setData(response.getList());
                        parkingSeachList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // A zero total shows the empty view and leaves the adapter's previous data
                        // behind the hidden list.
                        parkingSeachList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any status other than 0 is shown the same way as an empty result.
                    parkingSeachList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        // Code 0 hides the wait dialog and toasts the message, 2 asks the user to log in again,
        // and 3 shows the update dialog with the user's mobile number; 1 and any other code do
        // nothing.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 1:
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
    public void onUpdateKeySuccess() {
        // Once the key is renewed, the search is repeated for the current keyword.
        getParkpointVipList(keyword);
    }
}
