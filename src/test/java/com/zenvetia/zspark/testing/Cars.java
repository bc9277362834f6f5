package com.zenvetia.zspark.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.database.DataBaseManager;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.repository.LoginRepository;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubserver.FakeParkServer;
import stubserver.ParkState;

/** What a user, the phone's camera and the backend's staff do in the car screens' tests. */
public final class Cars {

    private Cars() {
    }

    /** Taps the keys labelled with these characters on the plate keyboard that is showing. */
    public static void type(KeyboardView keyboardView, String chars) throws Exception {
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (char c : chars.toCharArray()) {
            Keyboard.Key key = null;
            for (Keyboard.Key k : keyboardView.getKeyboard().getKeys()) {
                if (k.label != null && k.label.toString().equals(String.valueOf(c))) {
                    key = k;
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + c + " on the keyboard showing");
            }
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboardView)).onKey(key.codes[0], key.codes);
        }
    }

    /** A moment passes: a button tapped before takes a tap again (ButtonUtils' guard against a double tap). */
    public static void pause() throws Exception {
        Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** Taps the view; what the tap posts runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a showing dialog holds this text. */
    public static boolean shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view of the showing dialog that reads this text. */
    public static void tap(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** The visible view under this one that reads the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The camera's part: the photo that the screen asked for (ACTION_IMAGE_CAPTURE) is written
     * where the screen said (the licence photo path) and the camera returns RESULT_OK.
     */
    public static void takePhoto(Activity activity) throws Exception {
        Intent capture = asked(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        photo(new File(Constants.PHOTOCARVERIFY_SECOND));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * The gallery's part: a photo on the phone is picked (ACTION_PICK) and handed back as a media
     * URI, which the phone's media provider resolves to the photo's file (its DATA column).
     */
    public static void pickPhoto(Activity activity) throws Exception {
        Intent pick = asked(activity, Intent.ACTION_PICK);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/licence.jpg");
        photo(photo);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{photo.getPath()});
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static Intent asked(Activity activity, String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !action.equals(intent.getAction())) {
            throw new AssertionError("the screen didn't ask for " + action + ": " + intent);
        }
        return intent;
    }

    private static void photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * What the start does before a car screen opens (the local database, WelcomeActivity), what
     * LoginActivity keeps (the account of the logged-in phone) and what the user allows (camera and
     * storage). Static state that the test JVM keeps and a phone wouldn't: the phone's storage stays
     * where the app's paths (Constants, fixed at their first use) and the file provider (its roots
     * cached at first use) found it; ButterKnife's clicks, off for a moment after each click until
     * a message that an earlier test's looper dropped, are on.
     */
    public static void setUp(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        pause();
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.STORAGE_ROOT).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        new File(Constants.DB_PATH).mkdirs();
        DataBaseManager.initDb(app);
        LoginRepository login = new LoginRepository(app, new RequestViewModel(app));
        UserBean user = (UserBean) Await.result(login.getAccountInfo(Backend.params("mobilenum", phone))).getData();
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfoAndNotity(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The stand-in's state, for what the backend's staff or settings would change. */
    public static ParkState state(FakeParkServer server) throws Exception {
        Method state = FakeParkServer.class.getDeclaredMethod("state");
        state.setAccessible(true);
        return (ParkState) state.invoke(server);
    }
}
