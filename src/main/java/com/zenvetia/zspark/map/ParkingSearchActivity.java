/*
 * A parking search screen that searches as the user types. Each edit restarts a 500 ms timer. When
 * the timer fires, the RequestViewModel is asked for parking lots matching the name in the current
 * city code. Its answer fills a MatrixCursor, and a Baidu POI city search then appends more rows.
 * searchPoiCustomInfoList holds one SearchPoiCustomInfo per shown row at the same position. With
 * an empty field, the list shows history read from two SharedPref keys, newest first, with a
 * "clear all" row at the end. Tapping a row saves it to history and then either opens the map
 * screen or returns it as the activity result.
 */
package com.zenvetia.zspark.map;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.ParkPotInfoListByNameResponse;
import com.zenvetia.zspark.model.SearchPoiCustomInfo;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.flowlayout.FlowLayout;
import com.zenvetia.zspark.widget.flowlayout.TagAdapter;
import com.zenvetia.zspark.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 地图搜索页面
 */
public class ParkingSearchActivity extends BaseActivity1 {


    /**
     * Intent extra key whose value initContentLayout reads into mCity.
     */
    public static final String ARG_CITY = "city";

    /**
     * Column layout shared by the history and search cursors. CursorAdapter needs the "_id"
     * column. "key" holds the parking name, "district" the address, and "tags" a tag string joined
     * with "。".
     */
    private static final String[] COLUMNS = new String[]{"_id", "key", "district", "tags"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.btn_left_image)
    ImageView btnLeftImage;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.seach_edittext)
    EditText seachEdittext;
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
    /**
     * Shows the history cursor while the field is empty and the search cursor otherwise. It is
     * hidden in favour of emptyView when a search finds nothing.
     */
    @BindView(R.id.parking_seach_list)
    ListView parkingSeachList;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.line)
    View line;

    /**
     * Set to true by OpenTimer when a task is scheduled, and back to false when the task starts
     * searching or the text is cleared. The timer task only searches while it is still true.
     */
    private boolean can_Search = false;//记录是否可以搜索

    private PoiSearch mPoiSearch;

    private String locaitonType = "1";
    /**
     * Latest trimmed text of the search field. The timer task searches with it, and both result
     * callbacks drop their results once it is empty.
     */
    private String keyword;
    private String query;
    private String mCity;
    private String district;
    /**
     * Scratch copy of the JSON history list, serialized back to SharedPref in
     * restoreSearchHistory.
     */
    private List<SearchPoiCustomInfo> hisPoiInfoList = new ArrayList<>();
    /**
     * Kept parallel to the rows of the adapter's cursor. The click handler fetches the object for
     * a row by the same position, so both must be filled in the same order.
     */
    private List<SearchPoiCustomInfo> searchPoiCustomInfoList = new ArrayList<>();
    private String from;
    private RequestViewModel requestViewModel;
    /**
     * Cursor for the current search. Server rows are added first, Baidu rows are appended in
     * onGetPoiResult, and only then is it handed to the adapter.
     */
    private MatrixCursor keyword_mSuggestResultCursor;
    private SuggestionsAdapter mSuggestionsAdapter;
    /**
     * Sent as "citycode" with the server request. It also picks the Baidu search city: "3302"
     * gives 宁波市, and any other code gives 舟山市.
     */
    private String LocalCode = "3309";

    private MyGetPoiSearchResultListener mPoiSearchResultListener;
    /**
     * Restarted on every text change so only the last change within 500 ms leads to a search.
     */
    public Timer timer;
    private TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_search;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }


    /**
     * The history reset in initSpData runs before initContentLayout builds the list, so the first
     * screen already reflects a cleared history.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        initToolbar();    //初始化标题栏
        initSpData();//初始化SP 历史数据
        initContentLayout();
    }

    /**
     * One-time history reset. While "clearHistoryTag" reads "0", which is also its default when
     * unset, history is wiped and the flag is set to "1", so later launches keep their history.
     */
    private void initSpData() {
        String isClearAllHistory = SharedPref.getInstance(ZSParkApp.getContext()).getString("clearHistoryTag", "0");
        if (isClearAllHistory.equals("0")) {
            clearSearchHistory();
            SharedPref.getInstance(ZSParkApp.getContext()).putString("clearHistoryTag","1");
        }
    }

    private void initContentLayout() {

        line.setVisibility(View.GONE);
        ivEditDelete.setVisibility(View.GONE);
        locaitonType = getIntent().getStringExtra("locaitonType");

        mCity = getIntent().getStringExtra(ParkingSearchActivity.ARG_CITY);
        from = getIntent().getStringExtra("from");
        LocalCode = getIntent().getStringExtra("LocalCode");
        // An empty or missing code falls back to "3309".
        LocalCode = TextUtils.isEmpty(LocalCode) ? "3309" : LocalCode;//城市编码，for请求车位数据

        // Baidu search results arrive asynchronously in MyGetPoiSearchResultListener, which is
        // registered here before any search can start.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearchResultListener = new MyGetPoiSearchResultListener();
        mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchResultListener);

        //key 停车名称   district 地址    tags poi's 标签（补充字段）
        // 初始化历史搜索结果
        if (mSuggestionsAdapter == null) {
            // Building the history cursor also refills searchPoiCustomInfoList, so clicks on
            // history rows find their stored objects.
            mSuggestionsAdapter = new SuggestionsAdapter(this, updateHistorySearchCurosr());
        }

        parkingSeachList.setAdapter(mSuggestionsAdapter);
        parkingSeachList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CursorAdapter.getItem moves the cursor to the row and returns it, so the
                // getString calls below read that row.
                final Cursor cursor = (Cursor) mSuggestionsAdapter.getItem(position);

                try {
                    // Any exception in this block, including a position with no matching list
                    // entry, is caught below and the click then does nothing.
                    SearchPoiCustomInfo PoiInfo = searchPoiCustomInfoList.get(position);
                    String key = cursor.getString(cursor.getColumnIndex(COLUMNS[1]));
                    String address = cursor.getString(cursor.getColumnIndex(COLUMNS[2]));

                    if (address == null) {
                        address = "";
                    }
                    // The clear row is recognised by being last and by its text once the leading
                    // tabs are trimmed. Selecting it wipes history instead of leaving the screen.
                    if (position == mSuggestionsAdapter.getCount()-1 && "清除全部历史记录".equals(key.trim())) {
                        clearSearchHistory();
                    }else{
                        // Saves the selection before leaving so it shows first in history next
                        // time.
                        restoreSearchHistory(key, address,PoiInfo);//保存历史搜索到本地
                        seachEdittext.clearFocus();//点击结束，清空焦点
                        Intent data = new Intent();
                        data.putExtra("keyword", key);
                        data.putExtra("district", PoiInfo.getDistrict());
                        data.putExtra("poiinfo", PoiInfo);
                        // With "from" set to "1", the map screen opens with fromtype "1". With
                        // "2", the data goes back to the caller as the result. With any other
                        // value, the screen just closes.
                        if (from.equals("1")) {
                            data.putExtra("fromtype", "1");
                            startJxActivity(ParkingMapNearActivity2.class, data);

                        } else if (from.equals("2")) {

                            setResult(RESULT_OK, data);
                        }
                        hideInput(ParkingSearchActivity.this,seachEdittext);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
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
            public void afterTextChanged(final Editable s) {

                // Debounce example: typing "a" schedules a task and sets can_Search. Typing "b"
                // within 500 ms finds can_Search true, cancels the timer and task, and schedules
                // again. Only one search runs, for "ab".
                keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {

                    Log.i("计时器跑起来","文字修改");
                    // initTimer must run before OpenTimer, which schedules on the timer it
                    // creates.
                    initTimer();
                    // can_Search false means no task is pending, so a new one is scheduled
                    // directly.
                    if (can_Search == false) {
                        Log.i("计时器跑起来","将要搜索");
                        OpenTimer();
                    } else {
                        Log.i("计时器跑起来","改变小于1S钟需要搜索");
                        can_Search = false;
                        if(timer != null){
                            timer.cancel();      //销毁定时器
                            timer.purge();       //清除已经执行的定时器回收内存
                            timer = null;
                        }
                        if(timerTask != null){
                            timerTask.cancel();  //销毁定时任务任务
                            timerTask = null;
                        }
                        initTimer();
                        OpenTimer();

                    }


                } else {  //如果没有搜索内容
                    // An empty field brings back the history list and cancels any pending search.
                    // Results still in flight are then dropped by the keyword checks in the
                    // callbacks.
                    Log.i("计时器跑起来","搜索内容");
                    line.setVisibility(View.GONE);
                    ivEditDelete.setVisibility(View.GONE);
                    MatrixCursor cursor = updateHistorySearchCurosr();
                    if (mSuggestionsAdapter == null) {
                        mSuggestionsAdapter = new SuggestionsAdapter(ParkingSearchActivity.this, cursor);
                        parkingSeachList.setAdapter(mSuggestionsAdapter);
                    } else {
                        // changeCursor closes the cursor it replaces.
                        mSuggestionsAdapter.changeCursor(cursor);
                    }
                    can_Search = false;
                    if(timer != null){
                        timer.cancel();      //销毁定时器
                        timer.purge();       //清除已经执行的定时器回收内存
                        timer = null;
                    }
                    if(timerTask != null){
                        timerTask.cancel();  //销毁定时任务任务
                        timerTask = null;
                    }

                }
            }
        });
    }

    /**
     * Cancelling the old Timer discards any task still scheduled on it before a fresh Timer is
     * created.
     */
    public void initTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

    }
    /**
     * The task runs on the Timer's background thread and posts its work to the UI thread, because
     * it touches views and the cursor. can_Search is checked again there, so clearing the text
     * after scheduling stops the search.
     */
    public void OpenTimer() {
        can_Search = true;  //开放搜索
        timerTask = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {                  // UI thread
                    @Override
                    public void run() {
                    Log.i("计时器跑起来","进入搜索前提");
                        if (can_Search == true) {
                            keyword_mSuggestResultCursor = new MatrixCursor(COLUMNS);
                            searchPoiCustomInfoList.clear();
                            Log.i("计时器跑起来","开始搜索");

                            can_Search = false;
                            line.setVisibility(View.VISIBLE);
                            ivEditDelete.setVisibility(View.VISIBLE);
                            // Recreates the Baidu search object and its listener if they are
                            // missing, before the server request whose callback uses it.
                            if (mPoiSearch == null){
                                mPoiSearch = PoiSearch.newInstance();
                                if (mPoiSearchResultListener == null){
                                    mPoiSearchResultListener = new MyGetPoiSearchResultListener();
                                }
                                mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchResultListener);
                            }
                            if (TextUtils.isEmpty(mCity)) {
                                mCity = "全国";
                            }
                            getParkpotListByName(keyword);

                        } else {
                          Log.i("计时器跑起来","搜索条件未通过");
                        }
                    }
                });
            }
        };

        // One-shot delay of 500 ms. timer must already be non-null, which initTimer guarantees.
        timer.schedule(timerTask, 500);
    }


    /**
     * 隐藏软键盘
     *
     * @param mContext
     * @param mView
     */
    private void hideInput(Context mContext, View mView) {
        // Hides the soft keyboard attached to mView's window.
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);  //强制隐藏键盘
    }

    /**
     * Starts a fresh cursor and row list, then observes the request's LiveData with this activity
     * as lifecycle owner. On each answer it stops if the field has been emptied. A status of "0"
     * adds the server rows, and the Baidu search is then started whatever the status was. The
     * Baidu listener is what finally shows the merged rows.
     */
    private void getParkpotListByName(String keyword) {

        keyword_mSuggestResultCursor = new MatrixCursor(COLUMNS);
        Map<String, String> request = new HashMap<>();
        request.put("parkpotname", keyword);
        request.put("citycode", LocalCode);

        searchPoiCustomInfoList.clear();
        requestViewModel.getParkpotListByName(request).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> data) {
                if (TextUtils.isEmpty(ParkingSearchActivity.this.keyword)) {
                    return;
                }
                if ((data.getStatusCode().equals("0"))) {
                    ParkPotInfoListByNameResponse parkPotInfoListByNameResponse = (ParkPotInfoListByNameResponse) data.getData();

                    if (parkPotInfoListByNameResponse.getTotalcount() > 0) {
                        for (int i = 0; i < parkPotInfoListByNameResponse.getList().size(); i++) {
                            ParkPotInfo info = (ParkPotInfo) parkPotInfoListByNameResponse.getList().get(i);
                            // Chinese commas become "。" because bindView splits tags on "。". For
                            // example, "充电，室内" becomes "充电。室内" and shows two tags.
                            info.setCustom_tags(!StringUtils.isEmpty(info.getCustom_tags())? info.getCustom_tags().replaceAll("，","。"): "");
                            //key 停车名称   district 地址    tags poi's 标签（补充字段）
                            keyword_mSuggestResultCursor.addRow(new String[]{String.valueOf(keyword_mSuggestResultCursor.getCount()), info.getParkpotname(), info.getAddress(), info.getCustom_tags()});


                            // The coordinates come as strings in baidula and baidulo and are
                            // parsed with Double.parseDouble. This row passes true, where Baidu
                            // rows pass false.
                            searchPoiCustomInfoList.add(new SearchPoiCustomInfo(new LatLng(Double.parseDouble(info.getBaidula()),
                                    Double.parseDouble(info.getBaidulo())),
                                    info.getParkpotname(),
                                    info.getAddress(),
                                    info.getParkpotname(),
                                    info.getAddress(),
                                    info.getParkpotid(),
                                    true,
                                    info.getCustom_tags()));
                        }
                    }

                }
                //再用百度POI搜索补充结果
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(LocalCode.equals("3302")?"宁波市":"舟山市").keyword(keyword).pageNum(0).cityLimit(false).pageCapacity(20));

            }
        });


    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the application, and the instance is kept for
        // getParkpotListByName.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(ParkingSearchActivity.this.getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        can_Search = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The timer is cancelled and can_Search cleared above, so a pending search cannot run and
        // recreate the Baidu search object released here.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
    }


    /**
     * 删除所有的历史搜索关键字记录
     */
    private void clearSearchHistory() {


        // Both keys are cleared together because updateHistorySearchCurosr pairs their entries by
        // position. The rebuilt cursor then replaces the shown one.
        SharedPref.getInstance(ZSParkApp.getContext()).putString("searchHistory1", "");
        SharedPref.getInstance(ZSParkApp.getContext()).putString("jsonPoiInfo1", "");
        searchPoiCustomInfoList.clear();
        MatrixCursor cursor = updateHistorySearchCurosr();
        if (mSuggestionsAdapter != null) {
            mSuggestionsAdapter.changeCursor(cursor);
        }
    }

    /**
     * 保存关键字到本地历史搜索记录
     *
     * @param key     名称
     * @param address 地址
     */
    private void restoreSearchHistory(String key, String address, SearchPoiCustomInfo info) {

        // Only a selection with a non-empty name and address and a non-null object is saved. Since
        // the click handler turns a null address into "", places without an address are not
        // stored.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(address) && info != null) {
            String line = "";

            String his = SharedPref.getInstance(ZSParkApp.getContext()).getString("searchHistory1", "");
            String jsonPoiInfo = SharedPref.getInstance(ZSParkApp.getContext()).getString("jsonPoiInfo1", "");
            // If either key has content, the new entry is merged into the stored lists. Otherwise
            // both are started with just this entry.
            if (!TextUtils.isEmpty(his) || !TextUtils.isEmpty(jsonPoiInfo)) {
                // The text list stores "name;address;tags" entries joined by commas with a
                // trailing comma. A repeat is moved to the end, the newest position. For example,
                // "A;x;t,B;y;u," with A selected becomes "B;y;u,A;x;t,".
                String[] a = his.split(",");
                List<String> result = Arrays.asList(a);
                List<String> newList = new ArrayList<>(result);

                if (newList.contains(key + ";" + address + ";" + info.getTags())) {
                    newList.remove(key + ";" + address + ";" + info.getTags());
                }
                newList.add(key + ";" + address + ";" + info.getTags());


                for (String value : newList) {
                    line += value + ",";
                }
                SharedPref.getInstance(ZSParkApp.getContext()).putString("searchHistory1", line);

                List<SearchPoiCustomInfo> tmp1 = (List<SearchPoiCustomInfo>) JsonUtil.json2Any(jsonPoiInfo, new TypeToken<List<SearchPoiCustomInfo>>() {
                }.getType());

                List<SearchPoiCustomInfo> newList1 = new ArrayList<>(tmp1);

                //防止用 poiid不同，但是address和name相同的
                int containsTag = -1;
                for (int i = 0; i < newList1.size(); i++) {
                    if ((newList1.get(i).getName() + newList1.get(i).getAddress()).equals(info.getName() + info.getAddress())) {
                        containsTag = i;
                    }
                }
                if (containsTag != -1) {
                    newList1.remove(containsTag);
                }
                newList1.add(info);

                hisPoiInfoList.clear();
                hisPoiInfoList.addAll(newList1);

                SharedPref.getInstance(ZSParkApp.getContext()).putString("jsonPoiInfo1", JsonUtil.toJson(hisPoiInfoList));

            } else {
                // First entry: one text item with its trailing comma, and a JSON list holding only
                // this object.
                line += key + ";" + address + ";" + info.getTags() + ",";
                SharedPref.getInstance(ZSParkApp.getContext()).putString("searchHistory1", line);

                hisPoiInfoList.clear();
                hisPoiInfoList.add(info);
                SharedPref.getInstance(ZSParkApp.getContext()).putString("jsonPoiInfo1", JsonUtil.toJson(hisPoiInfoList));
            }

        }
    }

    /**
     * Reads both history keys and lists them newest first. The text entries become cursor rows
     * ending with the clear row. The JSON objects refill searchPoiCustomInfoList in the same
     * order, with an empty object at the end matching the clear row. For example, "B;y;u,A;x;t,"
     * gives rows 0 A, 1 B, and 2 the clear row.
     */
    private MatrixCursor updateHistorySearchCurosr() {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        String line = SharedPref.getInstance(ZSParkApp.getContext()).getString("searchHistory1", "");
        String jsonPoiInfo = SharedPref.getInstance(ZSParkApp.getContext()).getString("jsonPoiInfo1", "");
        List<SearchPoiCustomInfo> tmp1 = (List<SearchPoiCustomInfo>) JsonUtil.json2Any(jsonPoiInfo, new TypeToken<List<SearchPoiCustomInfo>>() {
        }.getType());

        //将地址给查出来，最新的在前，末尾补一个空项对应“清除全部历史记录”
        searchPoiCustomInfoList.clear();
        if (tmp1 != null) {
            int num = 0;
            for (int i = tmp1.size(); i > 0; i--) {
                SearchPoiCustomInfo stock = tmp1.get(i - 1);
                searchPoiCustomInfoList.add(stock);
                num++;
            }

            // num equals the list size here, so the empty placeholder is appended last.
            searchPoiCustomInfoList.add(num,new SearchPoiCustomInfo());
        }

        //key 停车名称   district 地址   tags 标签
        int i = 0;
        String[] tmp = null;
        if (!TextUtils.isEmpty(line)) {
            tmp = line.split(",");
        }
        if (tmp != null) {
            // Walks the entries from last to first so the newest saved entry becomes row 0.
            for (int count = tmp.length; count > 0; count--) {
                int index = 0;
                String tmp8 = tmp[count - 1];
                if(!TextUtils.isEmpty(tmp8)) {
                    String[] tmp9 = tmp8.split(";");
                    if (tmp9 != null) {
                        // A three-part entry is name, address and tags, and an empty address is
                        // shown as "(历史记录)". For example, "A;;t" splits into "A", "" and "t".
                        if (tmp9.length == 3) {
                            index = i;
                            String name = tmp9[0];
                            String address = tmp9[1].equals("") ? "(历史记录)" : tmp9[1];
                            String tag = tmp9[2];
                            cursor.addRow(new String[]{String.valueOf(index), name, address, tag});
                        }
                        // split drops trailing empty strings, so an entry such as "A;x;" with no
                        // tags arrives here with two parts.
                        if (tmp9.length == 2) {
                            index = i;
                            String name = tmp9[0];
                            String address = tmp9[1].equals("") ? "(历史记录)" : tmp9[1];
                            cursor.addRow(new String[]{String.valueOf(index), name, address, ""});
                        } else if (tmp9.length == 1) {
                            index = i;
                            String name = tmp9[0];
                            String address = "(历史记录)";
                            cursor.addRow(new String[]{String.valueOf(index), name, address, ""});
                        }
                    }
                    // i advances once for each non-empty entry and becomes the _id of the next
                    // row.
                    i++;
                }
            }
            // The clear row is only added when text history exists. Its empty address is what
            // bindView and the click handler use to tell it apart, along with its trimmed text.
            cursor.addRow(new String[]{String.valueOf(i), "\t\t" + "清除全部历史记录", "", ""});

        }

        return cursor;
    }


    /**
     * 自定义Adapter
     */
    private class SuggestionsAdapter extends CursorAdapter {
        /**
         * Flags 0 register no content observer, so the list changes only through changeCursor.
         */
        public SuggestionsAdapter(Context context, Cursor cursor) {
            super(context, cursor, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.adapter_parking_search, parent, false);

            return view;
        }

        /**
         * Row views are recycled, so each branch resets the properties the other branch changes:
         * the centring rule, text colour and visibilities.
         */
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            View view1 = view.findViewById(R.id.line);
            TextView location_keyword = (TextView) view.findViewById(R.id.adapter_parking_search_text);
            TextView location_address = (TextView) view.findViewById(R.id.adapter_parking_address);
            TagFlowLayout location_tags = (TagFlowLayout) view.findViewById(R.id.flowlayout);
            ImageView img_parking_icon = (ImageView) view.findViewById(R.id.img_parking_icon);
            int nameCol = cursor.getColumnIndex(COLUMNS[1]);
            int addressCol = cursor.getColumnIndex(COLUMNS[2]);
            int tags = cursor.getColumnIndex(COLUMNS[3]);

            String key = cursor.getString(nameCol);
            String address = cursor.getString(addressCol);
            String tag = cursor.getString(tags);


            location_keyword.setText(key);

            //"清除全部历史记录" 文字居中
            if ("清除全部历史记录".equals(key.trim()) && "".equals(address)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) location_keyword.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                location_keyword.setLayoutParams(layoutParams);
                location_keyword.setTextColor(Color.parseColor("#DD000000"));
                location_keyword.setTextSize(16);
                location_address.setVisibility(View.GONE);
                img_parking_icon.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                location_tags.setVisibility(View.GONE);//flowlayou
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) location_keyword.getLayoutParams();
                // Passing 0 removes the CENTER_IN_PARENT rule a recycled clear row may have set.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                location_keyword.setLayoutParams(layoutParams);
                location_keyword.setTextColor(Color.parseColor("#000000"));
                img_parking_icon.setImageResource(R.drawable.icon_edit_search);
                img_parking_icon.setVisibility(View.GONE);
                if (StringUtils.isEmpty(address)) {
                    location_address.setVisibility(View.GONE);
                } else {
                    location_address.setText(address);
                    location_address.setVisibility(View.VISIBLE);
                }
                view1.setVisibility(View.VISIBLE);

                if (StringUtils.isEmpty(tag)) {
                    location_tags.setVisibility(View.GONE);//flowlayou
                } else {
                    // Each "。"-separated part becomes one tag view. For example, "充电。室内" gives two
                    // tags.
                    String[] tagStr = tag.split("。");

                    location_tags.setVisibility(View.VISIBLE);//flowlayou
                    TagAdapter mTagAdapter = new TagAdapter<String>(tagStr) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_search, location_tags, false);
                            tv.setText(s);
                            return tv;
                        }

                        @Override
                        public boolean setSelected(int position, String s) {
                            // Position 0 reports true, and every other position defers to
                            // TagAdapter.
                            if (position == 0) {
                                return true;
                            }
                            return super.setSelected(position, s);
                        }
                    };
                    location_tags.setAdapter(mTagAdapter);
                }
            }

        }
    }

    /**
     * 搜索的监听者
     */
    private class MyGetPoiSearchResultListener implements OnGetPoiSearchResultListener {
        /**
         * Baidu results are appended after any server rows already in
         * keyword_mSuggestResultCursor, and the combined cursor is then shown.
         */
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A result that arrives after the field was cleared is dropped so the history list stays.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // The empty view replaces the list only when neither the POI search nor the server
            // search put any rows in the cursor.
            List<PoiInfo> allPoi = (poiResult == null || poiResult.getAllPoi() == null) ? new ArrayList<PoiInfo>() : poiResult.getAllPoi();
            if (allPoi.size() == 0 && keyword_mSuggestResultCursor.getCount() == 0) {
                keyword_mSuggestResultCursor.close();
                emptyView.setVisibility(View.VISIBLE);
                parkingSeachList.setVisibility(View.GONE);
                return;
            }

            emptyView.setVisibility(View.GONE);
            parkingSeachList.setVisibility(View.VISIBLE);
            // POIs without a location or name are skipped, and the _id numbering continues after
            // the server rows. For example, after three server rows the first Baidu row gets _id
            // "3".
            for (PoiInfo info : allPoi) {
                if (info.location != null && info.name != null) {
                    searchPoiCustomInfoList.add(new SearchPoiCustomInfo(info.location, info.getName(), info.getAddress(), info.getName(), info.getAddress(), false, ""));
                    //key 停车名称   district 地址    tags poi's 标签（补充字段）无
                    keyword_mSuggestResultCursor.addRow(new String[]{String.valueOf(keyword_mSuggestResultCursor.getCount()), info.name, info.address, ""});
                }
            }
            //更新提示
            mSuggestionsAdapter.changeCursor(keyword_mSuggestResultCursor);
            mSuggestionsAdapter.notifyDataSetChanged();
        }

        /**
         * Detail results are only logged, for both error and success.
         */
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 无此结果");
            } else {
                LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 查看详情");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            if (poiDetailSearchResult.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 无此结果");
            } else {
                LogUtils.i(TAG, "onGetPoiDetailResult(PoiDetailResult: 查看详情");
            }

        }

        /**
         * Indoor results are ignored.
         */
        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    /**
     * Nested data holder: ws is a list of WSBean, each of which holds a cw list of CWBean.
     */
    public class Voice {
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }

    /**
     * Hides the keyboard and closes the screen without setting a result.
     */
    @OnClick(R.id.right_text)
    public void onRightTextClick() {

        hideInput(this,seachEdittext);
        finish();
    }

    @OnClick(R.id.btn_left_image)
    public void onLeftClick() {

        finish();
    }

    /**
     * Setting empty text triggers afterTextChanged, which restores history and cancels any pending
     * search. This handler also hides emptyView in case the last search found nothing.
     */
    @OnClick(R.id.iv_edit_delete)
    public void onDeleteClick() {
        seachEdittext.setText("");
        ivEditDelete.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        emptyView.setVisibility(View.GONE);
        parkingSeachList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_mirco_phone)
    public void onMircoPhone() {

    }

    private void initToolbar() {

    }
}
