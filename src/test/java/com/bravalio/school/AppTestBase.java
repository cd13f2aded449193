package com.bravalio.school;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.sys.NetworkManager;
import com.bravalio.school.util.SharedpreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in: the server starts before the App
 * (which reads the server setting), and the helpers below drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SchoolServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new SchoolServer().start();
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.close();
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
        // The photo picker ignores a tap within 600 ms of the last one, by a clock that each test starts again.
        Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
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

    /** Types the login and password into LoginActivity, ticks the agreement and taps login. */
    public static void typeLogin(LoginActivity login, String name, String password) {
        ((TextView) login.findViewById(R.id.user_name_et)).setText(name);
        ((TextView) login.findViewById(R.id.password_et)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Logs in through LoginActivity as a user does and opens the HomeActivity it starts. */
    public static HomeActivity loginAs(String name, String password) {
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, name, password);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (HomeActivity) follow(login);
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
}
