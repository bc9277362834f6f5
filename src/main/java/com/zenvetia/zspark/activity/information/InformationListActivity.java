/*
 * Shows information categories as a row of tabs over a ViewPager and keeps the two in step in both
 * directions. It requests the category list through RequestViewModel, then builds one tab view and
 * one NewsFragment per category in the same order. A status code of -1 hands the response to key
 * checking, and KeyManager reports back through onUpdateKeySuccess, which repeats the request, or
 * onUpdateKeyFail, which shows a dialog or a toast. Lifecycle steps and tab clicks are posted as
 * numbered EventCenter events on the shared bus, and an incoming 10006 moves the pager.
 */
package com.zenvetia.zspark.activity.information;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.fragment.news.NewsFragment;
import com.zenvetia.zspark.fragment.news.NewsFragmentPagerAdapter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CategoryItem;
import com.zenvetia.zspark.model.CategoryItemResponse;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationListActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    /**
     * Set from the typeFZ callback that pleaseCheckKey invokes during key checking.
     */
    private int type;
    @BindView(R.id.mRadioGroup_content)
    AutoLinearLayout mRadioGroupContent;
    @BindView(R.id.mColumnHorizontalScrollView)
    HorizontalScrollView mColumnHorizontalScrollView;
    @BindView(R.id.rl_column)
    AutoRelativeLayout rlColumn;
    @BindView(R.id.button_more_columns)
    ImageView buttonMoreColumns;
    @BindView(R.id.ll_more_columns)
    AutoLinearLayout llMoreColumns;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Category id of the page on screen, stored as text (the id plus ""). It is set to the first
     * category when the fragments are built and updated on every page change.
     */
    private String current_CatId = "";
    //    当前选中的栏目
    private int columnSelectIndex = 0;
    /**
     * One NewsFragment per category, in list order, so a tab index, a pager index and a fragment
     * index all refer to the same category.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public RequestViewModel requestViewModel;

    private KeyManager keyManager;
    public static final int CHANNELREQUEST = 1;
    public static final int CHANNELRESULT = 10;

    public String getCurrent_CatId() {
        return current_CatId;
    }

    public void setCurrent_CatId(String currentItem) {
        this.current_CatId = currentItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initBaseData registers this activity as the key listener before initContentLayout starts
        // the first request, so key callbacks caused by that request reach this class.
        setSelfData();
        initBaseData();
        initToolbar();
        initContentLayout();
    }

    private void initBaseData() {
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // Code 10002 is posted here and again in every onResume; onPause and onDestroy post 10001.
        BusFactory.getBus().post(new EventCenter(10002));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Blanks the action bar's own title so that only the title TextView shows text.
        getSupportActionBar().setTitle("");
        title.setText("资讯");
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the RequestViewModel from the application, and the result is kept in
        // requestViewModel for getCategoryItemList to use.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RequestViewModel(getApplication());
                    }
                });

        return requestViewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        // Null events are ignored; the rest go to onEventComming on the main thread, as the
        // subscription's thread mode requires.
        if (event != null) {
            onEventComming(event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusFactory.getBus().post(new EventCenter(10002));
    }

    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 10006:
                // Jumps to the event's position without animation. When that index differs from
                // the current page, pageListener fires and updates the tabs and current_CatId.
                mViewPager.setCurrentItem(eventCenter.getPosition(), false);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化Tab表栏目数据
     */
    private void initColumnData() {
        // Runs both for the first load and for each pull-to-refresh retry.
        showWaitDialog("获取资讯板块信息。。。");
        getCategoryItemList();
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // performClick runs the tab's own click handler, which restyles every tab and posts
            // event 10007. Its setCurrentItem call targets the page that is already current, so it
            // does not fire this listener again.
            mRadioGroupContent.getChildAt(position).performClick();
            // The cast holds because initFragment fills the list only with NewsFragment instances.
            current_CatId = ((NewsFragment) fragments.get(position)).getCatId() + "";
//            根据滑动的position 来动态调整所有顶部tab的显示位置。
            int width_W = ScreenUtils.getScreenWidth(InformationListActivity.this);
            float x = mRadioGroupContent.getChildAt(position).getX();
            // 滚动位置的判断
            if (width_W > mRadioGroupContent.getChildAt(position).getX()) {
                mColumnHorizontalScrollView.smoothScrollTo((int) (x - (width_W / 2)+ ViewUtil.dp2px(40.0F)), 0);
            } else {
                mColumnHorizontalScrollView.smoothScrollTo((int) (x - (width_W / 2)- ViewUtil.dp2px(40.0F)), 0);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            Log.i("onPageScrollStateChanged", arg0 + "");
        }

    };

    private void initContentLayout() {
        initColumnData();
        // The spinner stops 260px from the top. Swiping stays disabled until a load returns status
        // -1 or 1, so pull-to-refresh serves only as a retry.
        swipeRefreshLayout.setProgressViewEndTarget(false, 260);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh re-requests the categories, and on success the tabs and
                        // fragments are rebuilt from scratch.
                        initColumnData();
                    }
                }
        );
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.x_green, R.color.x_yellow, R.color.colorPrimary);
    }

    @OnClick({R.id.button_more_columns, R.id.ll_more_columns})
    public void OpenDraw() {
        // Both the more-columns button and its container post event 10004; nothing in this class
        // handles that event.
        BusFactory.getBus().post(new EventCenter(10004));
    }

    /**
     * 初始化显示所有的Tab目录
     */
    private void initTabColumn(ArrayList<CategoryItem> list) {
        // Clears the old tabs so that a reload replaces them instead of appending to them.
        mRadioGroupContent.removeAllViews();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tab gets a 25px margin on both sides.
            params.leftMargin = 25;
            params.rightMargin = 25;
            final View view = LayoutInflater.from(this).inflate(R.layout.tab_informationlayout, null, false);
            final LinearLayout LinearLayoutTabLine = view.findViewById(R.id.LL_Tab_Line);
            // Searching LL_Tab_Line for its own id returns that same view, so viewLine and
            // LinearLayoutTabLine are one object, which is painted white here as the unselected
            // underline.
            final View viewLine = LinearLayoutTabLine.findViewById(R.id.LL_Tab_Line);
            viewLine.setBackgroundColor(Color.parseColor("#ffffff"));
            final TextView checkbox = (TextView) view.findViewById(R.id.tv_Tab);
            checkbox.setGravity(Gravity.CENTER);
            checkbox.setPadding(5, 5, 5, 5);
            // The tab's TextView takes its index as its id: 0, 1, 2 and so on.
            checkbox.setId(i);
            checkbox.setText(list.get(i).getCatname());
            // The color state list changes the text color with the selected state, which
            // view.setSelected passes down to this child.
            checkbox.setTextColor(getResources().getColorStateList(R.drawable.top_category_scroll_text_color_day));
            //默认选择第一个
            int i1 = columnSelectIndex;
            // Only the tab at columnSelectIndex, which is 0 unless changed, starts selected with
            // the blue underline drawable.
            if (i1 == i) {
                view.setSelected(true);
                LinearLayoutTabLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_bg_normal));
            }
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Walks every tab: the others are unselected and their underline turned white,
                    // and the clicked one is selected, underlined and used as the pager index.
                    // That index equals finalI because each tab is added at its own position.
                    for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
                        View localView = mRadioGroupContent.getChildAt(i);
                        if (localView != v) {
                            localView.setSelected(false);
                            final View viewLine = localView.findViewById(R.id.LL_Tab_Line);
                            viewLine.setBackgroundColor(Color.parseColor("#ffffff"));
                        } else {
                            localView.setSelected(true);
                            localView.findViewById(R.id.LL_Tab_Line).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_bg_normal));
                            mViewPager.setCurrentItem(i, false);
                        }
                    }
                    // Event 10007 carries the clicked tab's index as its position.
                    BusFactory.getBus().post(new EventCenter(10007,null,finalI));
                }
            });
            // Adding at index i keeps the child order equal to the list order, which both click
            // handling and pageListener rely on.
            mRadioGroupContent.addView(view, i, params);
            // Each call rebuilds all fragments from the whole list, so after the loop fragments
            // holds exactly one entry per category.
            initFragment(list);
        }

    }

    /**
     * 初始化所有的Fragment，通过catId区分。
     */
    private void initFragment(ArrayList<CategoryItem> list) {
        // Clearing first keeps exactly one fragment per category when the list is reloaded.
        fragments.clear();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            NewsFragment newfragment = NewsFragment.newInstance(list.get(i).getCatid());
            fragments.add(newfragment);
            // current_CatId starts at the first category, matching tab 0, which starts selected.
            if (i == 0) {
                current_CatId = list.get(i).getCatid() + "";
            }
        }
        // A new adapter is built over the shared fragments list on every rebuild.
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Removing the listener before adding it leaves one registration of pageListener, however
        // many times this runs.
        mViewPager.removeOnPageChangeListener(pageListener);
        mViewPager.addOnPageChangeListener(pageListener);
        // Keeps up to four pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void getCategoryItemList() {
        // The empty map sends the request with no parameters.
        HashMap<String, String> info = new HashMap<>();
        // Observes with the activity as the lifecycle owner, so results are delivered only while
        // it is active.
        requestViewModel.getCategoryInfo(info).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Every response, whatever its status, stops the refresh spinner.
                swipeRefreshLayout.setRefreshing(false);
                // Status "0" means success: the data is cast to CategoryItemResponse, tabs and
                // fragments are built, the list is posted as event 10005, and swiping stays
                // disabled. A null response or a null list changes nothing else.
                if (baseDto.getStatusCode().equals("0")) {
                    CategoryItemResponse response = (CategoryItemResponse) baseDto.getData();
                    if (response != null) {
                        if (response.getCategoryItemResponseList() != null) {
                            initTabColumn(response.getCategoryItemResponseList());
                            BusFactory.getBus().post(new EventCenter(10005, response.getCategoryItemResponseList()));
                        }
                        swipeRefreshLayout.setEnabled(false);
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // 密钥异常
                    swipeRefreshLayout.setEnabled(true);
                    // For status "-1", swiping is enabled so the user can retry, and the data goes
                    // to pleaseCheckKey as a BaseResponse together with keyManager. The outcome
                    // returns through onUpdateKeySuccess or onUpdateKeyFail.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            InformationListActivity.this.type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                    // Status "1" only enables swiping for a retry; any other status leaves
                    // everything but the spinner unchanged.
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Code 10001 is posted on pause and again on destroy, in contrast to 10002 on resume.
        BusFactory.getBus().post(new EventCenter(10001));
    }

    @Override
    public boolean useEventBus() {
        // Returns true so the base class's event-bus handling applies to this activity.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().post(new EventCenter(10001));
    }

    @Override
    public boolean setSwipeBackEnable() {
        // Turns off swipe-back for this screen.
        return false;
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // Code 2 shows a re-login dialog, 0 a toast and 3 an update dialog with the user's mobile;
        // each of these first hides the wait dialog. Any other code is ignored.
        switch (code) {
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // After a successful key update the category request runs again, and on success it
        // rebuilds the tabs.
        getCategoryItemList();
    }

    private void setSelfData() {
    }
}
