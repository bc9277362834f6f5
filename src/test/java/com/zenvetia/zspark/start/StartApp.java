/*
 * Starts the launcher screen and then each screen the app starts after it, up to a fixed count.
 * Each screen is built through its whole start-up, the main looper is run for about a second, and
 * then its visible texts are printed and its window is drawn to a PNG. The next screen comes from
 * the intents collected on the application, so the loop stops when no screen was started or when
 * the count is reached. The server is stopped in a finally block even if a screen fails to build
 * or draw.
 */
package com.zenvetia.zspark.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.FakeParkServer;

/**
 * The start (not a test; the default test run leaves it out): Robolectric is the host. It starts
 * the backend stand-in, points the app's ip/port setting at it, starts the launcher activity with
 * its application, lets the main looper run, follows each screen the app starts, and prints each
 * screen's class and visible text, saving a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Caps the walk so an app that keeps starting screens still ends.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        FakeParkServer server = FakeParkServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The ip and port settings must be stored before initAppData runs, since initAppData
            // reads them.
            SharedPref.getInstance(app).putString("ip", server.host());
            SharedPref.getInstance(app).putString("port", String.valueOf(server.port()));
            ((ZSParkApp) app).initAppData();
            System.out.println("backend stand-in at " + server.host() + ":" + server.port());

            // With no launcher activity the intent is null and the loop below never runs.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File("target/screens");
            dir.mkdirs();
            for (int i = 1; next != null && i <= MAX_SCREENS; i++) {
                // The class comes from the intent's component; asSubclass throws if it is not an
                // Activity.
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                idle();
                // A screen that finished itself during setup is still printed and saved, marked
                // "(finished)".
                System.out.println("== screen " + i + ": " + screen.getName() + (activity.isFinishing() ? " (finished)" : ""));
                View root = activity.getWindow().getDecorView();
                List<String> texts = new ArrayList<>();
                visibleText(root, texts);
                System.out.println("   text: " + String.join(" | ", texts));
                // The latest toast of the whole run, so a toast from an earlier screen is printed
                // again until a new one appears.
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
                }
                // For example, i = 3 and a class named LoginActivity give 3-LoginActivity.png.
                File png = new File(dir, i + "-" + screen.getSimpleName() + ".png");
                save(root, png);
                System.out.println("   saved: " + png.getPath());
                // The application's shadow collects activity starts from any of its contexts; a
                // null here ends the loop.
                next = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Fifty rounds of running the looper with a 20 ms sleep in between, so at least about a second
     * passes in which replies from background threads can be posted and handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void visibleText(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only whitespace are left out.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        // Before layout the size can still be 0, so 480×800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints a white background so that areas the views do not draw are not left transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
