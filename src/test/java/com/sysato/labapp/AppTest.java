package com.sysato.labapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import standin.server.CloudServer;

/** Base of the app's tests: the phone (the launcher's driver) and the stand-in server, with a fresh account per test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    private static final AtomicInteger SEQ = new AtomicInteger();

    protected final Launcher phone = new Launcher();
    protected CloudServer server;
    protected String user;
    protected String phoneNumber;
    protected final String password = "secret123";

    /** Starts the stand-in; the app's controllers are a static list, forgotten as a new start of the phone's process would. */
    @Before
    public void startServer() throws Exception {
        MyApplication.clearList();
        server = CloudServer.start();
        int n = SEQ.incrementAndGet();
        user = "user" + n + "x" + System.nanoTime() % 100000;
        phoneNumber = "1390000" + String.format("%04d", (int) (System.nanoTime() % 10000));
    }

    @After
    public void closeApp() {
        phone.settle(500);
        phone.close();
        if (XMPPService.mXMPPTCPConnection != null) {
            XMPPService.mXMPPTCPConnection.disconnect();
        }
    }

    /** The app as a returning user opens it: the guide already seen, the account's login stored. */
    protected CloudServer.Account loggedIn() throws Exception {
        CloudServer.Account account = server.createAccount("u" + user, password, phoneNumber);
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtil.setBoolean(app, "first_open", false);
        SharedPreferencesUtil.setLoginStatus(app, "loginStatus", 1);
        SharedPreferencesUtil.setString(app, "userName", "u" + user);
        SharedPreferencesUtil.setString(app, "password", password);
        phone.start();
        phone.settle(1800);
        waitFor(() -> loggedInAs(account));
        phone.settle(2000);
        waitFor(() -> !SharedPreferencesUtil.getString(app, "endpoint", "").isEmpty());
        return account;
    }

    private static boolean loggedInAs(CloudServer.Account account) {
        return XMPPService.isAuthenticated() && String.valueOf(XMPPService.mXMPPTCPConnection.getUser()).startsWith(account.name + "@");
    }

    protected Activity top() {
        return phone.top();
    }

    protected String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(String id) {
        return phone.has(id);
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, top() == null ? null : top().getClass());
    }

    protected View view(String id) {
        return phone.find(id);
    }

    protected static String string(int id) {
        return MyApplication.getInstance().getString(id);
    }

    /** True when a line that the app or its libraries logged holds the text. */
    protected static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(line -> line.msg != null && line.msg.contains(text));
    }

    protected boolean waitFor(BooleanSupplier condition) {
        return phone.waitFor(condition);
    }

    /** Swipes open the swipe-menu row that holds the text and returns that row's menu item with the menu text. */
    protected View swipeMenu(View v, String text, String menuText) {
        View row = find(v, text);
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        ((SwipeMenuLayout) row).smoothOpenRightMenu();
        phone.settle(600);
        row.computeScroll();
        return (View) find(row, menuText).getParent();
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
