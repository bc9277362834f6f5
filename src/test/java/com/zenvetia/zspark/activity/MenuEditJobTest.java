/*
 * Exercises the menu editor against a test backend. setUp logs one phone in, opens the main screen
 * and waits until its home menu has loaded, then builds a fresh MenuEditActivity for each test.
 * The editor's list holds a header view at child 0, with the favourites row and the edit/done
 * toggle, and a services view at child 1; the helpers reach into both. The tests delete and add
 * items, then check the toasts, whether the editor finishes, and the menu order the server returns
 * for region 330900, which is fetched afresh on each call.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.MainScreen.row;
import static com.zenvetia.zspark.testing.MainScreen.tapRow;
import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.GetFirstPageIconResponse;
import com.zenvetia.zspark.model.MenuInfo;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The menu editor: favourites added, removed and kept per user on the server; home follows. */
@RunWith(RobolectricTestRunner.class)
public class MenuEditJobTest {

    private Backend backend;
    private HomeActivity home;
    private ActivityController<MenuEditActivity> controller;
    private MenuEditActivity edit;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn("13800138000");
        home = MainScreen.home(MainScreen.open());
        // Waiting for the "更多服务" row means home's menu has been filled from the server before the
        // editor opens. home is kept so the first test can later watch it update.
        Await.until(() -> row(home.homeMenuRv, "更多服务") != null);
        // setup() drives the activity through create, start and resume, so rvEdit has laid out its
        // children before the helpers index into them.
        controller = Robolectric.buildActivity(MenuEditActivity.class).setup();
        edit = controller.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View header() {
        // The header is found by position. If it were not laid out, or were scrolled off, this
        // would return some other child or null.
        return edit.rvEdit.getChildAt(0);
    }

    private RecyclerView favourites() {
        return header().findViewById(R.id.recycler);
    }

    private RecyclerView services() {
        return edit.rvEdit.getChildAt(1).findViewById(R.id.recycler);
    }

    private List<Integer> serverMenuOrder() {
        // Await.result blocks until the request finishes, and the cast expects
        // GetFirstPageIconResponse data. Only each entry's app_menuid is kept, in the order the
        // server sends.
        GetFirstPageIconResponse menus = (GetFirstPageIconResponse) Await.result(new RequestViewModel(
                RuntimeEnvironment.getApplication()).getFirstPageIcon(Backend.params("regioncode", "330900"))).getData();
        List<Integer> ids = new ArrayList<>();
        for (MenuInfo m : menus.getMenulist()) {
            ids.add(m.getApp_menuid());
        }
        return ids;
    }

    @Test
    public void aFavouriteSwappedForAnotherServiceIsKeptOnTheServerAndHomeFollows() {
        // The first tap on tv_edit enters edit mode. The second tap, further down, acts as done
        // and saves.
        tap(header().findViewById(R.id.tv_edit));
        tap(row(favourites(), "时长券").findViewById(R.id.iv_delete));
        tap(row(services(), "停车助手").findViewById(R.id.iv_add));
        // Back with unsaved edits only shows a toast, and the screen stays open.
        edit.onBackPressed();
        assertEquals("您的菜单已经编辑，请点击完成后再返回!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        tap(header().findViewById(R.id.tv_edit));
        Await.until(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first seven ids are compared, because seven is the count the editor enforces in
        // the other test.
        assertEquals(List.of(5, 1, 2, 7, 4, 6, 17), serverMenuOrder().subList(0, 7));

        edit.onBackPressed();
        // Destroying the editor hands control back to home, and the wait polls until the added
        // service shows there.
        controller.pause().stop().destroy();
        Await.until(() -> row(home.homeMenuRv, "停车助手") != null);
        assertNull(row(home.homeMenuRv, "时长券"));

        // Logging a second phone in and reading the order again shows that the saved order belongs
        // to the first user only.
        backend.logIn("13900139000");
        assertEquals("another user keeps the default order", List.of(5, 1, 2, 7, 4, 3, 6), serverMenuOrder().subList(0, 7));
    }

    @Test
    public void theEditorKeepsSevenFavouritesAndOpensItsItemsAsHomeDoes() {
        // Outside edit mode, tapping a service row starts that service's screen.
        tapRow(services(), "充电");
        assertEquals(ChargeHomeActivity.class.getName(), lastStarted());

        tap(header().findViewById(R.id.tv_edit));
        tap(row(favourites(), "发票").findViewById(R.id.iv_delete));
        tap(row(services(), "无感支付").findViewById(R.id.iv_add));
        // This service is refused in the region, so only six favourites remain.
        assertEquals("此功能不支持在该区域内使用！", ShadowToast.getTextOfLatestToast());
        tap(header().findViewById(R.id.tv_edit));
        // Done with six favourites is refused by a toast that asks for seven.
        assertEquals("首页需显示7个菜单!", ShadowToast.getTextOfLatestToast());
        edit.onBackPressed();
        assertEquals("首页的菜单少于7个，请您继续编辑!", ShadowToast.getTextOfLatestToast());

        tap(row(services(), "客服热线").findViewById(R.id.iv_add));
        assertNotNull(row(favourites(), "客服热线"));
        edit.onBackPressed();
        assertTrue("a finish was asked for once, so back leaves without saving", edit.isFinishing());
        // The server still holds the default order, because nothing was saved.
        assertEquals(List.of(5, 1, 2, 7, 4, 3, 6), serverMenuOrder().subList(0, 7));
    }
}
