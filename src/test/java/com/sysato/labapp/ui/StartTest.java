/*
 * Drives the app from a cold start through its entry screens: the welcome and guide pages on a
 * first run, the login screen when nobody is logged in, the main screen's two tabs, reconnection
 * after a restart and the double-back exit. Each test uses the phone and helpers from AppTest and
 * checks which activity is on top and which views are shown, with Robolectric's ShadowToast for
 * toasts.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.mian.activity.SplashActivity;
import com.sysato.labapp.ui.mian.activity.WelcomeActivity;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenAndASecondRunSkipsIt() throws Exception {
        phone.start();
        assertScreen(WelcomeActivity.class);
        phone.settle(2000);
        assertScreen(SplashActivity.class);
        phone.row("viewpager", 2);
        phone.tap("btn_next");
        // After the last guide page either the main screen or the login screen is accepted.
        assertTrue(top() instanceof ImportantActivity || top() instanceof UserLoginActivity);

        phone.restart();
        phone.settle(2000);
        // The restart keeps the stored first-run state, so the guide pages must not show again.
        assertFalse(top() instanceof SplashActivity);
    }

    @Test
    public void theMainScreenSwitchesBetweenItsTwoTabs() throws Exception {
        loggedIn();
        assertScreen(ImportantActivity.class);
        assertTrue(shown("create_scene_btn"));
        phone.tap("tab_user");
        assertTrue(shown("set_layout"));
        phone.tap("tab_state");
        assertFalse(shown("set_layout"));
    }

    @Test
    public void reopenedTheAppLogsInAgainWithoutTheLoggedInElsewhereDialog() throws Exception {
        loggedIn();
        // The old connection is kept so the wait below can tell a new, authenticated connection
        // from the one that existed before the restart.
        Object first = XMPPService.mXMPPTCPConnection;
        phone.restart();
        assertTrue(waitFor(() -> XMPPService.mXMPPTCPConnection != first && XMPPService.isAuthenticated()));
        phone.settle(2000);
        assertScreen(ImportantActivity.class);
        assertFalse(shown("rx_dialog_title"));
    }

    @Test
    public void withNobodyLoggedInTheLoginScreenOpens() throws Exception {
        // Clearing first_open skips the guide, so the start goes straight to login.
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "first_open", false);
        phone.start();
        phone.settle(2000);
        assertScreen(UserLoginActivity.class);
        assertTrue(shown("phone") && shown("password") && shown("btnLogin"));
    }

    @Test
    public void backOnceWarnsAndBackTwiceQuicklyExits() throws Exception {
        loggedIn();
        phone.back();
        assertScreen(ImportantActivity.class);
        assertTrue(ShadowToast.showedToast(string(com.sysato.labapp.R.string.press_again)));
        phone.back();
        // A null top means no activity is left, so the second back closed the app.
        assertNull(top());
    }
}
