/*
 * Tests the news list, the detail screen and the like toggle under Robolectric, against a backend
 * that is started and logged in for each test. The list test waits for three category tabs and a
 * known headline, then opens that headline through open. It builds the detail screen from the
 * intent the list started. Each like count shown on screen is checked against the server's own
 * like flag, which liked reads through a separate RequestRepository.
 */
package com.zenvetia.zspark.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.repository.RequestRepository;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Ui;
import com.zenvetia.zspark.testing.Views;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news list by category, the detail and its like, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static final String PHONE = "13800138002";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    /**
     * Asks the server directly whether the phone's user has liked the given news id. The reply
     * data is a JSON string whose is_good field is "1" when liked; any other value counts as not
     * liked.
     */
    private static boolean liked(int newsid) throws Exception {
        RequestRepository repository = new RequestRepository(RuntimeEnvironment.getApplication(),
                new RequestViewModel(RuntimeEnvironment.getApplication()));
        String reply = (String) Await.result(repository.queryIsgoodForUser(
                Backend.params("mobilenum", PHONE, "newsid", String.valueOf(newsid)))).getData();
        return "1".equals(new JSONObject(reply).getString("is_good"));
    }

    private InformationDetailActivity detail(Intent intent) {
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        Ui.idleFor(0);
        return detail;
    }

    @Test
    public void theListShowsTheCategoriesAndTheirNewsAndTheDetailTakesALike() throws Exception {
        InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        // Three radio children mean the category request has answered; the headline of the first
        // category shows up once its news has loaded.
        Await.until(() -> list.mRadioGroupContent.getChildCount() == 3);
        Ui.idleFor(600);
        Await.until(() -> Ui.withText(list, "新城片区新增路内泊位120个") != null);
        assertTrue(Ui.texts(list).containsAll(java.util.Arrays.asList("停车动态", "便民服务", "交通资讯")));

        Intent opened = open(list);
        assertEquals(InformationDetailActivity.class.getName(), opened.getComponent().getClassName());
        InformationDetailActivity detail = detail(opened);
        // The detail opens with 12 likes; one tap must raise it to 13 and also set the server's
        // flag for news 1.
        assertEquals("12", detail.tvZanNum.getText().toString());
        detail.llZanInformation.performClick();
        Await.until(() -> "13".equals(detail.tvZanNum.getText().toString()));
        assertTrue(liked(1));

        // Closing the detail and opening the same item again from the list checks that the
        // reopened screen still shows 13.
        detail.finish();
        Ui.idleFor(600);
        Await.until(() -> "13".equals(detail(open(list)).tvZanNum.getText().toString()));
    }

    /** Taps the news item in the list; the detail screen it starts. */
    private static Intent open(InformationListActivity list) {
        Views.tap(list.getWindow().getDecorView(), "新城片区新增路内泊位120个");
        Ui.idleFor(0);
        return Ui.started(list);
    }

    @Test
    public void aSecondTapUndoesTheLikeOnTheServerToo() throws Exception {
        // Builds the item the detail screen receives as its NewInfo extra, so the screen opens
        // without the list. The screen shows 30 likes from it; the first tap takes this to 31 and
        // the second brings it back to 30.
        NewInfo news = new NewInfo(2, 1, 1, 0, "", "", "", "停车费可用钱包余额支付", "钱包支付",
                "充值后停车费可直接从钱包余额扣除。", "", "0", 510, 30, 9, 1);
        InformationDetailActivity detail = detail(new Intent().putExtra("NewInfo", news));
        detail.llZanInformation.performClick();
        Await.until(() -> "31".equals(detail.tvZanNum.getText().toString()));
        Ui.idleFor(0);
        detail.llZanInformation.performClick();
        Await.until(() -> "30".equals(detail.tvZanNum.getText().toString()));
        // The second tap must clear the server's flag for news 2 as well, not only the number
        // shown.
        assertEquals(false, liked(2));
    }
}
