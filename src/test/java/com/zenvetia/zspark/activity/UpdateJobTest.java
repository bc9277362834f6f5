/*
 * Tests the version check from the settings screen against a backend whose release is 1.0.0.
 * installed writes a version name into the package manager and reruns initAppData so the app reads
 * it as its own; checkForUpdate then taps the check row and returns the alert it brings. 0.9.5
 * gets an optional offer, 0.8.0 a forced one, and an unchanged 1.0.0 only a toast. The download
 * tests give the package manager signature data, then follow the file to the installer, or to its
 * deletion and a logout.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.activity.SessionJobTest.assertLoggedOut;
import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.message;
import static com.zenvetia.zspark.testing.Screens.press;
import static com.zenvetia.zspark.testing.Screens.shownAlert;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The update: versionCheck against the stand-in's release, its download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The installed app's version, as the package manager tells the app at its start. */
    private void installed(String versionName) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        ZSParkApp.getInstance().initAppData();
    }

    private AlertDialog checkForUpdate() {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.settingRlCheckup);
        // The check answers asynchronously, so the alert is awaited; settings is kept in the field
        // so later checks can see it finishing.
        Await.until(() -> shownAlert() != null);
        return shownAlert();
    }

    @Test
    public void anOlderInstallIsOfferedTheNewerVersion() {
        installed("0.9.5");
        AlertDialog offer = checkForUpdate();
        assertEquals("请升级软件以体验更多功能?", message(offer));
        // The optional offer keeps its negative button visible; the forced one below hides it with
        // GONE.
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Toasts are reset so the test can show that declining adds none, closes the alert and
        // keeps the user logged in.
        ShadowToast.reset();
        press(offer, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shownAlert());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Global.logined);
    }

    @Test
    public void belowTheLowestSupportedVersionTheUpdateCantBeDeclined() {
        installed("0.8.0");
        AlertDialog forced = checkForUpdate();
        assertEquals("请升级软件以体验更多功能", message(forced));
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void theNewestVersionIsNotOffered() {
        // Without installed the version is 1.0.0, equal to the release, so the check only toasts
        // and shows no alert.
        assertEquals("1.0.0", Global.version);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.settingRlCheckup);
        Await.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shownAlert());
    }

    @Test
    public void theDownloadedPackageGoesToTheInstallerWhenItsSignatureMatches() throws Exception {
        installed("0.9.5");
        // Robolectric gives each test its own external storage, while the app's paths (Constants)
        // and FileProvider's roots stay as their first use in the JVM made them: join the two.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.STORAGE_ROOT).getParentFile().toPath());
        // FileProvider keeps its path roots in the private static map sCache; clearing it makes
        // them be read again against the storage set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // what the package manager says of the installed app and of a package signed like it
        String path = Constants.UPDATE_PATH + "/1.0.0.apk";
        // One signature is set both on the installed app and on the archive at the download path,
        // so the comparison finds them alike.
        Signature[] signatures = {new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo downloaded = new PackageInfo();
        downloaded.packageName = app.getPackageName();
        downloaded.signatures = signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, downloaded);

        press(checkForUpdate(), DialogInterface.BUTTON_POSITIVE);
        // The wait needs the whole file of 16 * 1024 = 16384 bytes, an idle main looper and a view
        // intent with the package-archive MIME type.
        Await.until(() -> new File(path).length() == 16 * 1024 && shadowOf(Looper.getMainLooper()).isIdle()
                && "application/vnd.android.package-archive".equals(installerType()));
        assertTrue(new File(path).exists());
    }

    /**
     * Keeps the type once seen, because getNextStartedActivity removes each intent it returns and
     * later polls would see another intent or none.
     */
    private String type;

    private String installerType() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
            type = next.getType();
        }
        return type;
    }

    @Test
    public void aPackageThatFailsTheCheckIsDeletedAndGivingUpLogsOut() {
        // No signatures are given to the package manager here, so the download fails the check;
        // the retry question appears with the file already deleted.
        installed("0.8.0");
        press(checkForUpdate(), DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> shownAlert() != null && "是否重试?".equals(message(shownAlert())));
        assertFalse(new File(Constants.UPDATE_PATH + "/1.0.0.apk").exists());

        // Declining the retry starts login, finishes settings and clears the session as
        // assertLoggedOut checks.
        press(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertTrue(settings.isFinishing());
        assertLoggedOut();
    }
}
