/*
 * Checks that the user centre opens the invoice web page for the logged-in phone, and that the
 * invoice selection screen loads the account and opens its explanation. Each test starts a
 * backend, logs in and initialises the local database first. Ui.started gives the intent an
 * activity launched, so the next screen is built from exactly what the previous one sent.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invoices: the user centre opens the invoice page; the native screens as the code has them. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private static final String PHONE = "13800138004";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Ui.initDb();
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    @Test
    public void theUserCentreOpensTheInvoicePageForThePhone() {
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        centre.settingRlInvoice.performClick();
        InVoiceWebViewActivity invoice = Robolectric.buildActivity(InVoiceWebViewActivity.class, Ui.started(centre)).setup().get();
        assertEquals("发票", invoice.tbtitle.getText().toString());
        // The page is loaded with the phone as its token and further parameters after "&".
        assertTrue(shadowOf(invoice.mWebView).getLastLoadedUrl().startsWith(Constants.INVOICE_URL + "?token=" + PHONE + "&"));
    }

    @Test
    public void theInvoiceSelectionLoadsTheAccountAndExplainsTheInvoices() {
        SelInVoiceActivity select = Robolectric.buildActivity(SelInVoiceActivity.class).setup().get();
        // The account is loaded asynchronously after the screen starts, so the test waits for the
        // user bean before reading its phone.
        Await.until(() -> select.getParkApp().getMyUserBeanManager().getInstance() != null);
        assertEquals(PHONE, select.getParkApp().getMyUserBeanManager().getInstance().getMobilenum());
        // Options menu item 0 opens the invoice explanation screen.
        shadowOf(select).clickMenuItem(0);
        assertEquals(InVoiceExplainActivity.class.getName(), Ui.started(select).getComponent().getClassName());
    }
}
