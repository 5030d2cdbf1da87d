/*
 * Drives the login, registration, password-reset and session flows through the app's screens
 * against a CloudServer, and checks the top screen, dialog texts, toasts, stored preferences and
 * the server's accounts. Tests start either at the login screen through openLogin or as a
 * returning user through the inherited loggedIn. The private helpers tap and type in the order the
 * screens require. Server accounts are named with a "u" before the test's user, while the login
 * form is typed the bare user. Connection tests end by broadcasting a connectivity change and
 * checking whether the XMPP session comes back.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.set.activity.SetActivity;
import com.sysato.labapp.ui.user.activity.PrivacyClauseActivity;
import com.sysato.labapp.ui.user.activity.RegisterActivity;
import com.sysato.labapp.ui.user.activity.SendVerCodeActivity;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.ui.video.activity.UserAgreementActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;

import cn.smssdk.SMSSDK;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

public class AccountTest extends AppTest {

    private void openLogin() throws Exception {
        // With first_open false the launch skips the guide, so the assert expects the login
        // screen; if the app lands elsewhere the test fails here rather than at a later tap.
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "first_open", false);
        phone.start();
        phone.settle(2000);
        assertScreen(UserLoginActivity.class);
    }

    private void login(String name, String pwd) {
        phone.type("phone", name);
        phone.type("password", pwd);
        phone.tap("btnLogin");
        // Runs at most 60 rounds of settle(100) and stops early once the main screen is up with an
        // authenticated connection, or once an error dialog title is shown; if neither happens the
        // loop simply runs out.
        for (int i = 0; i < 60 && !(top() instanceof ImportantActivity && XMPPService.isAuthenticated()) && !shown("rx_dialog_title"); i++) {
            phone.settle(100);
        }
        // The extra half second lets the dialog or main screen finish drawing before callers read
        // its texts.
        phone.settle(500);
    }

    /** Opens the phone and code screens of the register (1) or reset (2) chain and submits the SMS code. */
    private void verifyPhone(String button, String number, boolean rightCode) {
        phone.tap(button);
        phone.type("edittext", number);
        phone.tap("btn_Next_Step");
        // Confirms the dialog that Next opens; only then does the code screen appear.
        phone.tap("rx_dialog_sure");
        assertScreen(SendVerCodeActivity.class);
        String code = SMSSDK.lastCode(number);
        // A wrong code must differ from the sent one: a sent "4821" gives "0000", and a sent
        // "0000" gives "1111".
        phone.type("editText", rightCode ? code : code.equals("0000") ? "1111" : "0000");
        phone.tap("btn_sure");
        phone.settle(500);
    }

    private void enterPassword(String pwd) {
        // Both fields get the same value, so the two entries match before the form is submitted.
        phone.type("pwd_edit", pwd);
        phone.type("sure_pwd_edit", pwd);
        phone.tap("btnRegister");
        // The 3-second settle covers the server round trip before callers check the screen or the
        // server.
        phone.settle(3000);
    }

    @Test
    public void logInWithNameAndPasswordThenTheMainScreenLogsInAgain() throws Exception {
        // The account is created under "u" plus user, yet the bare user is typed; the stored
        // userName asserted below is expected to hold the prefixed name.
        server.createAccount("u" + user, password, phoneNumber);
        openLogin();
        login(user, password);
        assertScreen(ImportantActivity.class);
        assertTrue(XMPPService.isAuthenticated());
        assertEquals("u" + user, SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", ""));
        assertEquals(1, SharedPreferencesUtil.getLoginStatus(MyApplication.getInstance(), "loginStatus"));
    }

    @Test
    public void aWrongPasswordShowsTheAppsError() throws Exception {
        server.createAccount("u" + user, password, phoneNumber);
        openLogin();
        login(user, "wrong1234");
        assertScreen(UserLoginActivity.class);
        assertEquals(string(R.string.username_or_pwd_error), text("rx_dialog_title"));
    }

    @Test
    public void aLoginThatCannotReachTheServerShowsTheErrorAndItsThreadEnds() throws Exception {
        openLogin();
        String host = CloudServer.host();
        // Points the app at an address where no server answers; the finally restores the host even
        // if login throws, so later tests still reach the server.
        System.setProperty("labapp.server.host", "127.0.0.254");
        try {
            login(user, password);
        } finally {
            System.setProperty("labapp.server.host", host);
        }
        assertEquals(string(R.string.username_or_pwd_error), text("rx_dialog_title"));
        // Passes once no thread has Looper.loop on its stack together with an XMPPService frame,
        // meaning the login's looper thread has ended after the failure.
        assertTrue(waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(Looper.class.getName()) && f.getMethodName().equals("loop"))
                        && Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(XMPPService.class.getName())))));
    }

    @Test
    public void registerWithAnSmsCodeCreatesTheAccount() throws Exception {
        openLogin();
        verifyPhone("btnRegister", phoneNumber, true);
        assertScreen(RegisterActivity.class);
        phone.type("user_name_edit", user);
        enterPassword(password);
        assertScreen(UserLoginActivity.class);
        // The new account is looked up under the prefixed name and must carry the phone number
        // verified by SMS.
        CloudServer.Account account = server.account("u" + user);
        assertNotNull(account);
        assertEquals(phoneNumber, account.phone);
        login(user, password);
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void aCountryPickedFromTheListShowsItsCode() throws Exception {
        openLogin();
        phone.tap("btnRegister");
        phone.tap("country_select_layout");
        assertEquals("Australia", text("country_name"));
        // Row 10 of the country list is expected to be Italy, replacing the Australia shown by
        // default.
        phone.row("lv_product_brand_listView", 10);
        assertEquals("Italy", text("country_txt"));
        assertEquals("+39", text("country_code"));
    }

    @Test
    public void aWrongSmsCodeDoesNotOpenRegistration() throws Exception {
        openLogin();
        verifyPhone("btnRegister", phoneNumber, false);
        assertScreen(SendVerCodeActivity.class);
        assertEquals(string(R.string.vercode_error), text("rx_dialog_title"));
    }

    @Test
    public void anEmptyCodeConfirmedAfterTheCountdownStillLetsTheCodeBeResent() throws Exception {
        openLogin();
        phone.tap("btnRegister");
        phone.type("edittext", phoneNumber);
        phone.tap("btn_Next_Step");
        phone.tap("rx_dialog_sure");
        assertScreen(SendVerCodeActivity.class);
        // Advancing the main looper 61 seconds runs the code screen's countdown out before the
        // empty code is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        phone.tap("btn_sure");
        // Clearing earlier toasts leaves only the one raised by the resend tap to be checked.
        ShadowToast.reset();
        phone.tap("resend_txt");
        assertTrue(ShadowToast.showedToast(string(R.string.scode_send)));
    }

    @Test
    public void registeringAPhoneThatExistsGetsTheAppsError() throws Exception {
        // A different account already owns this phone number, so the registration that follows
        // must be refused.
        server.createAccount("uother" + user, password, phoneNumber);
        openLogin();
        verifyPhone("btnRegister", phoneNumber, true);
        phone.type("user_name_edit", user);
        enterPassword(password);
        assertScreen(RegisterActivity.class);
        assertNull(server.account("u" + user));
        // The toast is expected to quote the number in double quotes, followed by the app's
        // message.
        assertEquals("\"" + phoneNumber + "\"" + string(R.string.have_register_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAForgottenPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        server.createAccount("u" + user, password, phoneNumber);
        openLogin();
        // The reset chain uses the same phone and code screens, then opens RegisterActivity to
        // take the new password.
        verifyPhone("forgetPassword", phoneNumber, true);
        assertScreen(RegisterActivity.class);
        enterPassword("newpass123");
        assertEquals(user, text("username_txt"));
        assertEquals("newpass123", server.account("u" + user).password);
        phone.tap("btn_back_login");
        // The old password must now fail; its error dialog is dismissed before the new password is
        // tried.
        login(user, password);
        assertScreen(UserLoginActivity.class);
        phone.tap("rx_dialog_sure");
        login(user, "newpass123");
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void loggingInElsewhereOffersExitOrRelogin() throws Exception {
        loggedIn();
        // The server console makes the server report a login from elsewhere, which the app shows
        // as a dialog.
        server.console("login-elsewhere " + user);
        phone.settle(1500);
        assertEquals(string(R.string.off_line_notification), text("rx_dialog_title"));
        assertEquals(string(R.string.exits), text("rx_dialog_sure"));
        assertEquals(string(R.string.relogin), text("rx_dialog_cancel"));
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        // Choosing exit is expected to set loginStatus back to 0 and return to the login screen.
        assertEquals(0, SharedPreferencesUtil.getLoginStatus(MyApplication.getInstance(), "loginStatus"));
        assertScreen(UserLoginActivity.class);
    }

    @Test
    public void logOutReturnsToLoginAndANetworkChangeDoesNotLogInAgain() throws Exception {
        loggedIn();
        // SetActivity is started straight from the top screen instead of through the app's menus.
        top().startActivity(new Intent(top(), SetActivity.class));
        phone.settle(300);
        phone.tap("switch_user_txt");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertScreen(UserLoginActivity.class);
        assertFalse(XMPPService.isAuthenticated());
        // After an explicit logout, a connectivity change must not start a new login.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle(2000);
        assertFalse(XMPPService.isAuthenticated());
    }

    @Test
    public void aNetworkChangeLogsInAgainAfterTheConnectionDropped() throws Exception {
        loggedIn();
        // Drops the connection without logging out, so the broadcast below is expected to log in
        // again within 50 rounds of settle(100).
        XMPPService.mXMPPTCPConnection.disconnect();
        assertFalse(XMPPService.isAuthenticated());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 50 && !XMPPService.isAuthenticated(); i++) {
            phone.settle(100);
        }
        assertTrue(XMPPService.isAuthenticated());
    }

    @Test
    public void theTermsAndPrivacyScreensOpenFromLogin() throws Exception {
        openLogin();
        phone.tap("aquarium_service_terms_txt");
        assertScreen(UserAgreementActivity.class);
        // Going back returns to the login screen, where the second link is found.
        phone.back();
        phone.tap("privacy_policy_txt");
        assertScreen(PrivacyClauseActivity.class);
    }
}
