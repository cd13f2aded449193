/*
 * Drives the app's first screens through Robolectric against the test server. The launch screen
 * hands over to login or to home. A login posts the typed account and stores the user id from the
 * answer, and home then lists the server's modules. Tests check what the app sent by reading the
 * requests the server recorded. They use open, follow and waitUntil from AppTestBase to start a
 * screen, move to the screen it asked to start, and wait on a condition. Three tests first log in
 * with loginAs, and two of them then open the launch screen so it finds a stored user.
 */
package com.bravalio.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.base.LaunchActivity;
import com.bravalio.school.base.LoginActivity;
import com.bravalio.school.stub.SchoolServer;
import com.bravalio.school.sys.AppHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: launch, login against the server stand-in, and home's modules. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class StartTest extends AppTestBase {

    @Test
    public void launchLoginAndHomeShowsTheServersModules() {
        LaunchActivity launch = open(LaunchActivity.class);
        // Advances the main looper two seconds so work the launch screen posted can run and ask
        // for its next screen before follow reads that request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = follow(launch);
        assertTrue(login.getClass().getName(), login instanceof LoginActivity);
        // Account, password, then login and the agreement, top to bottom.
        int last = -1;
        // Each view's top in the window must be strictly below the previous one, and the view must
        // have a laid-out height; last starts at -1 so a first view at y 0 still passes, e.g. tops
        // 40, 120, 200, 260 pass while two views on one row fail.
        for (int id : new int[] {R.id.user_name_et, R.id.password_et, R.id.login_btn, R.id.ck_agreement}) {
            int[] at = new int[2];
            login.findViewById(id).getLocationInWindow(at);
            assertTrue(login.getResources().getResourceEntryName(id), at[1] > last && login.findViewById(id).getHeight() > 0);
            last = at[1];
        }

        typeLogin((LoginActivity) login, "13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The body of the newest login request; its login field must carry the typed account.
        JsonObject sent = server.last(SchoolServer.LOGIN_PATH).json();
        assertEquals("13800000001", sent.get("login").getAsString());
        // HomeDashboardTest expects this same id as the reviewId of the appointment request.
        assertEquals("u2001", AppHelper.getInstance().getUserId());

        HomeActivity home = (HomeActivity) follow(login);
        // The module labels come from the modules request, so the wait needs both that request and
        // a label in the window.
        waitUntil(() -> server.count(SchoolServer.MODULES_PATH) > 0 && texts(home.getWindow().getDecorView()).contains("工资条"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("发送消息"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = open(LoginActivity.class);
        typeLogin(login, "13800000001", "wrong");
        // Waits for the login request and a toast with the server's message; no screen may have
        // been started after it.
        waitUntil(() -> server.count(SchoolServer.LOGIN_PATH) > 0 && "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theAgreementAcceptedAtALoginIsNotAskedAgain() {
        loginAs("13800000001", "123456");
        // Counts the agreement dialogs already shown, so the reopened login can be checked for
        // adding none.
        int dialogs = agreementDialogs();
        LoginActivity again = open(LoginActivity.class);
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.ck_agreement)).isChecked());
        assertEquals(dialogs, agreementDialogs());
    }

    @Test
    public void aPasswordResetThatTheServerFailsClosesTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        touch(login.findViewById(R.id.reset_pwd_btn));
        Activity reset = follow(login);
        ((TextView) reset.findViewById(R.id.phone_et)).setText("13800000001");
        ((TextView) reset.findViewById(R.id.verify_et)).setText("1234");
        ((TextView) reset.findViewById(R.id.new_password_et)).setText("abc12345");
        ((TextView) reset.findViewById(R.id.confirmation_et)).setText("abc12345");
        // From here the reset request fails with status 500; the screen must still finish, after
        // sending exactly one request.
        server.answerStatus("system/sysuser/updatePhonePassword", 500);
        touch(reset.findViewById(R.id.btn_save));
        waitUntil(() -> reset.isFinishing());
        assertEquals(1, server.count("system/sysuser/updatePhonePassword"));
    }

    /**
     * Counts the QMUIDialog instances among the dialogs Robolectric recorded as shown in this
     * test.
     */
    static int agreementDialogs() {
        return (int) org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog).count();
    }

    @Test
    public void launchWithAStoredUserLogsInAgainAndOpensHome() {
        loginAs("13800000002", "abc12345");
        // The login made by loginAs is the baseline; the launch screen must send exactly one more.
        int logins = server.count(SchoolServer.LOGIN_PATH);
        LaunchActivity launch = open(LaunchActivity.class);
        waitUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(logins + 1, server.count(SchoolServer.LOGIN_PATH));
        assertTrue(follow(launch) instanceof HomeActivity);
    }

    @Test
    public void launchWithAStoredUserOpensLoginWhenTheServerCannotBeReached() throws java.io.IOException {
        loginAs("13800000002", "abc12345");
        int port;
        // Binding port 0 takes a free port, and the try block closes it at once, so nothing
        // listens there and requests fail to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        rxhttp.RxHttp.setDefaultDomain("http://127.0.0.1:" + port + "/");   // the network is down
        try {
            LaunchActivity launch = open(LaunchActivity.class);
            waitUntil(() -> {
                // Each poll advances the main looper a second, so the failed request's callbacks
                // and any delayed launch step can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return shadowOf(launch).peekNextStartedActivity() != null;
            });
            assertTrue(follow(launch) instanceof LoginActivity);
        } finally {
            // Restores the default domain even when an assertion fails, so later tests reach the
            // configured app server.
            rxhttp.RxHttp.setDefaultDomain(com.bravalio.school.data.BaseAppServerUrl.getAppServerUrl());
        }
    }
}
