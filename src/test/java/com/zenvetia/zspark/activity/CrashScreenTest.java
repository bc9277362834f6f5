/*
 * Checks the crash screen that the CustomActivityOnCrash library starts, building it from the
 * Intent extras the library would supply: a fixed stack trace and a CaocConfig whose restart
 * activity is WelcomeActivity. Whether storage access is granted before the screen is created
 * decides the path. Without it, the screen shows an upload button and asks first; with it, the
 * upload runs on its own and the button is hidden. Either way the test reads back what the backend
 * received through crashLogs.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.Screens.message;
import static com.zenvetia.zspark.testing.Screens.press;
import static com.zenvetia.zspark.testing.Screens.shownAlert;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/** The crash screen that CustomActivityOnCrash opens: the log goes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    /**
     * A short fake trace; the first test expects the server to receive exactly this text, the
     * second only its message.
     */
    private static final String TRACE = "java.lang.IllegalStateException: test crash\n\tat com.zenvetia.zspark.activity.HomeActivity.onResume(HomeActivity.java:1)\n";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen as the library opens it after a crash: the trace and its config in the intent. */
    private ErrorCustomeActivity crashScreen() {
        // The extras use the library's own key names, and the config travels in the Intent as one
        // of them.
        CaocConfig config = CaocConfig.Builder.create().get();
        config.setRestartActivityClass(WelcomeActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorCustomeActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", TRACE)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config);
        return Robolectric.buildActivity(ErrorCustomeActivity.class, intent).setup().get();
    }

    @Test
    public void theUserLetsTheLogBeReadAndItIsUploadedToTheServer() {
        ErrorCustomeActivity screen = crashScreen();
        assertEquals(View.VISIBLE, screen.butLookError.getVisibility());
        assertEquals("上传报错日志", screen.butLookError.getText().toString());
        // Without storage permission, the tap first shows the app's own question dialog.
        tap(screen.butLookError);
        AlertDialog ask = shownAlert();
        assertEquals("是否允许获取存储权限,将错误信息反馈给我们?", message(ask));

        // the system's permission dialog: the user allows storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pressing yes only after the grant lets the upload go ahead, and the button's text then
        // changes to report the upload.
        press(ask, DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> "错误日志已上传".equals(screen.butLookError.getText().toString()));
        // Exactly one log arrived, equal to the trace passed in.
        assertEquals(Collections.singletonList(TRACE), backend.server.crashLogs());
    }

    @Test
    public void withStorageAllowedTheLogIsUploadedAtOnce() {
        FileUtils.initFileSystem(); // the app's folders, as its start makes them
        // Permissions are granted before the screen exists, so its setup already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ErrorCustomeActivity screen = crashScreen();
        // With access already granted, the button is hidden and the upload happens without any
        // tap.
        assertEquals(View.GONE, screen.butLookError.getVisibility());
        Await.until(() -> !backend.server.crashLogs().isEmpty());
        assertTrue(backend.server.crashLogs().get(0).contains("test crash"));
    }
}
