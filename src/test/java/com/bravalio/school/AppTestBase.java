package com.bravalio.school;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.bravalio.school.office.OfficeTest.onScreen;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.base.App;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.stub.QiniuUpload;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.NetworkManager;
import com.bravalio.school.util.SharedpreferencesUtil;
import com.bravalio.school.viewModel.BaseModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qiniu.android.collect.Config;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Runs the app under Robolectric against the server stand-in and the photo upload stand-in: both
 * start before the App (which reads the server setting), the server handing out the upload host's
 * tokens, and the helpers below drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SchoolServer server;
    protected static QiniuUpload upload;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new SchoolServer().start();
        upload = new QiniuUpload().start();
        String token = "{\"uploadToken\":\"" + upload.token("school") + "\"}";
        server.answer("app/qiniu/getUploadToken", token).answer("qiniu/getUploadToken", token);
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.close();
        upload.close();
    }

    /** The Qiniu SDK sends upload statistics to its own log host, which no setting moves: off here. */
    @Before
    public void noUploadStatistics() {
        Config.isRecord = false;
        Config.isUpload = false;
    }

    /** The server lives for the whole class; each test counts only the requests it made itself. */
    @Before
    public void forgetEarlierRequests() {
        server.forgetSent();
    }

    /**
     * The app's singletons keep the first Application's context and stores; each test gets a new
     * Application, so they are dropped after a test and made again by the next one's App.
     */
    @After
    public void dropSingletons() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[] {AppHelper.class, SharedpreferencesUtil.class, NetworkManager.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        // The album picker's double-tap guard keeps the last tap's time; the next clock starts below it.
        Field tap = DoubleUtils.class.getDeclaredField("lastClickTime");
        tap.setAccessible(true);
        tap.setLong(null, 0);
        // App.vm lives as long as the JVM; the boarding filters a test ticked go back to a new model's.
        BaseModel model = new BaseModel();
        App.Companion.getVm().setZzdTypeDoor(model.getZzdTypeDoor());
        App.Companion.getVm().setZzdTypeQs(model.getZzdTypeQs());
    }

    /** Runs the main looper until cond holds; answers arrive on RxJava's io threads. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClassName("com.bravalio.school", cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the login and password into LoginActivity, ticks the agreement and touches login. */
    public static void typeLogin(LoginActivity login, String name, String password) {
        ((TextView) login.findViewById(R.id.user_name_et)).setText(name);
        ((TextView) login.findViewById(R.id.password_et)).setText(password);
        android.widget.CheckBox agree = login.findViewById(R.id.ck_agreement);
        if (!agree.isChecked()) touch(agree);
        touch(login.findViewById(R.id.login_btn));
    }

    /** Logs in through LoginActivity as a user does and opens the HomeActivity it starts. */
    public static HomeActivity loginAs(String name, String password) {
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, name, password);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (HomeActivity) follow(login);
    }

    /**
     * Taps v as a finger does: the screen is swiped until v is in sight, then a touch goes down and
     * up at v's centre through its window, reaching whatever lies on top there. A control that is
     * 0 px, hidden or covered gets nothing, where performClick() would pass.
     */
    public static void touch(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Touches the view until a screen starts: a list that is still reloading drops a touch, and the finger tries again. */
    public static void touchUntilOpened(Activity a, Supplier<View> view) {
        waitUntil(() -> {
            View v = view.get();
            if (shadowOf(a).peekNextStartedActivity() == null && v != null) touch(v);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
    }

    /**
     * A finger drags from v's centre by dy px (down when positive, a pull; up when negative, a push
     * toward the list's next page) and lifts, moving in steps as a finger does.
     */
    public static void drag(View v, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y + dy * i / 10, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Lets frames pass until the pager has scrolled to its current page, as drawing frames does. */
    public static void settle(androidx.viewpager.widget.ViewPager pager) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    /** A small PNG photo in the app's cache, as the camera or the album leaves one. */
    public static File photo(Context context, String name) throws IOException {
        File photo = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Taps a photo button with the picker's permissions granted and picks photo in the album. */
    public static void pickPhoto(View button, File photo) {
        pick(button::performClick, photo);
    }

    /** Touches a photo button with the picker's permissions granted and picks the photos in the album, at once. */
    public static void touchAndPick(View button, File... photos) {
        pick(() -> touch(button), photos);
    }

    /** Grants the picker's permissions, lets tap open the picker and picks the photos in the album. */
    private static void pick(Runnable tap, File... photos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        // The picker ignores taps within 600 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap.run();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(photo.getAbsolutePath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** The texts of the visible TextViews under a view, in order, for assertions and printing. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append(" | ");
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Deletes the second of the two photos in the list rv and picks added.png with the button pick, as a user edits them. */
    public static void swapSecondPhoto(Activity a, int rv, int pick) throws IOException {
        RecyclerView photos = a.findViewById(rv);
        touch(onScreen(a, rv, 2, 1).findViewById(R.id.iv_delete));
        touchAndPick(a.findViewById(pick), photo(a, "added.png"));
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
    }

    /** The names of the photos whose comma-joined addresses a request sent, each uploaded first; uploads end in any order. */
    public static String sentPhotos(String addresses) {
        Set<String> names = new TreeSet<>();
        for (String key : addresses.replace(server.url(), "").split(",")) {
            assertTrue(key, upload.file(key) != null);
            names.add(key.substring(key.lastIndexOf('_') + 1));
        }
        return names.toString();
    }
}
