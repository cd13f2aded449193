package com.bravalio.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bravalio.school.base.LaunchActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.data.BaseAppServerUrl;
import com.bravalio.school.stub.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start command: runs the app from its launcher screen under Robolectric against
 * the server stand-in and its example data, logs in with -Dlogin/-Dpassword (the example account
 * by default) and prints what each screen shows. Not part of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() {
        String name = System.getProperty("login", "13800000001");
        String password = System.getProperty("password", "123456");
        System.out.println("server stand-in: " + server.url());
        System.out.println("upload stand-in: " + System.getProperty(BaseAppServerUrl.UPLOAD_PROPERTY));
        LaunchActivity launch = open(LaunchActivity.class);
        print(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = (LoginActivity) follow(launch);
        print(login);
        System.out.println("typing login " + name + " / password " + password + ", tapping login");
        typeLogin(login, name, password);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            print(login);
            return;
        }
        Activity home = follow(login);
        waitUntil(() -> server.count(SchoolServer.MODULES_PATH) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        print(home);
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
    }
}
