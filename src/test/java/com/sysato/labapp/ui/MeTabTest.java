/*
 * Robolectric tests that drive the Me tab and the screens it opens: profile editing, the camera
 * and avatar upload, settings, the push test, feedback, customer service and the shop. Each test
 * acts through the inherited phone helper, then checks both the screen and the account the cloud
 * server holds. Most tests start from openMeTab, which keeps the returned CloudServer.Account so
 * the test can read its profile or seed its state before acting. Asynchronous work is awaited with
 * waitFor or settle before any assertion.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.services.DemoIntentService;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.set.activity.SetActivity;
import com.sysato.labapp.ui.user.activity.ShopWebViewActivity;
import com.sysato.labapp.ui.user.activity.UserInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

public class MeTabTest extends AppTest {

    /** The card's avatar download ends on the main thread; let it end before the screens close. */
    @After
    public void letTheAvatarDownloadFinish() {
        phone.settle(2000);
    }

    /**
     * Logs in, opens the Me tab and waits a second for it to load. The account is returned so
     * callers can inspect or prepare its server-side profile and state.
     */
    private CloudServer.Account openMeTab() throws Exception {
        CloudServer.Account account = loggedIn();
        phone.tap("tab_user");
        phone.settle(1000);
        return account;
    }

    /**
     * The profile screen opens from the card's edit icon. The assertScreen check fails the calling
     * test right away if the tap led somewhere else.
     */
    private void openProfile() {
        phone.tap("edit_img");
        phone.settle(1000);
        assertScreen(UserInfoActivity.class);
    }

    /**
     * Depth-first search of a view tree that returns the first NumberPicker found, or null if
     * there is none. The loop condition re-checks for ViewGroup, so a leaf that is not a picker
     * ends the search at once.
     */
    private static NumberPicker picker(android.view.View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = picker(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCardShowsTheNicknameTheServerKeeps() throws Exception {
        // The nickname is written on the server before the tab is opened, so the card can only
        // show it by reading it back from the server.
        loggedIn().profile.put("nickname", "Coral keeper");
        phone.tap("tab_user");
        phone.settle(1000);
        assertEquals("Coral keeper", text("txt_username"));
    }

    @Test
    public void anEditedProfileIsSavedAndShownAgain() throws Exception {
        // Wifi is on so saving passes the mobile-traffic check that the validation test below runs
        // into.
        phone.network("wifi");
        CloudServer.Account account = openMeTab();
        openProfile();
        phone.tap("nickname_layout");
        phone.type("rx_dialog_edit", "Bobby");
        phone.tap("rx_dialog_sure");
        phone.tap("sexLayout");
        // The sex dialog is the first window. Picker value 1 is what the assertions below expect
        // to be saved as sex 1 and shown as R.string.man.
        picker(phone.windows().get(0)).setValue(1);
        phone.tap("btnSubmit");
        phone.type("phone_num", "13911112222");
        phone.tap("btn_add");
        phone.settle(1000);

        assertTrue(ShadowToast.showedToast(string(R.string.save_success)));
        assertEquals("Bobby", account.profile.getString("nickname"));
        assertEquals(1, account.profile.getInt("sex"));
        assertEquals("13911112222", account.profile.getString("phone"));
        assertEquals("Bobby", text("txt_username"));
        openProfile();
        assertEquals("Bobby", text("edit_nickname"));
        assertEquals(string(R.string.man), text("txt_sex"));
        // The 11-digit number comes back masked: its first seven digits become asterisks and only
        // the last four (2222) stay visible.
        assertEquals("*******2222", text("phone_num"));
    }

    @Test
    public void aNicknameMustHaveTwoCharactersAndSavingNeedsAValidPhoneAndWifiOrTheMobileSwitch() throws Exception {
        CloudServer.Account account = openMeTab();
        openProfile();
        phone.tap("nickname_layout");
        phone.tap("rx_dialog_sure");
        assertTrue(ShadowToast.showedToast(string(R.string.input_content_is_null)));
        phone.type("rx_dialog_edit", " B ");
        phone.tap("rx_dialog_sure");
        assertTrue(ShadowToast.showedToast(string(R.string.input_content_length_is_1)));
        // A rejected nickname leaves the edit dialog open, so back() is needed to close it before
        // the save button can be reached.
        assertTrue(shown("rx_dialog_edit"));
        phone.back();

        // With no wifi and the mobile switch off, saving is refused before the phone number is
        // checked. Setting the preference afterwards lets the next tap reach the phone check,
        // where "12" fails.
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.cuurent_is_mobile_traffic_cannot_upload)));
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_mobile_traffic", true);
        phone.type("phone_num", "12");
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.is_not_mobile_no)));
        phone.settle(500);
        // After both refusals the server profile must still have no phone field, and the app must
        // still be on the profile screen.
        assertFalse(account.profile.has("phone"));
        assertScreen(UserInfoActivity.class);
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndBecomesTheAvatar() throws Exception {
        CloudServer.Account account = openMeTab();
        openProfile();
        phone.tap("userhead_layout");
        phone.tap(string(R.string.take_photo));
        // camera(null) supplies a picture without a real file, and "Confirm" accepts it. The
        // upload runs asynchronously, so the test waits for the photo field to appear on the
        // server.
        phone.camera(null);
        phone.tap("Confirm");
        waitFor(() -> account.profile.has("photo"));
        phone.settle(300);

        // The server stores the avatar under a key built from the user number. The app keeps its
        // own copy in image/u<user>.png under the default path.
        assertEquals("labapp:avatar/u" + user, account.profile.getString("photo"));
        assertTrue(ShadowToast.showedToast(string(R.string.upload_success)));
        assertNotNull(((ImageView) view("userhead")).getDrawable());
        assertTrue(new File(AppUtils.getDefaultPath() + "image/u" + user + ".png").exists());
    }

    @Test
    public void aPhotoTakenForTheCallersOwnPathIsSavedThereAndReturnedAsThatPath() throws Exception {
        loggedIn();
        File own = new File(AppUtils.getDefaultPath() + "image/own" + user + ".png");
        // Starts the camera screen directly with an image_path string extra and type 1. The test
        // then checks that the photo is written to that path and that the same path comes back in
        // the result intent.
        phone.start(".ui.video.activity.CommonCameraActivity --es image_path " + own + " --ei type 1");
        Activity camera = top();
        phone.camera(null);
        phone.tap("Confirm");

        assertEquals(own.getPath(), shadowOf(camera).getResultIntent().getStringExtra("image_path"));
        assertTrue(own.length() > 0);
    }

    @Test
    public void anUploadWhoseTokenTheServerNoLongerHoldsFails() throws Exception {
        CloudServer.Account account = openMeTab();
        openProfile();
        // The server's upload token is replaced before the upload starts, so the upload is
        // rejected. The test expects the failure toast, no photo field and no local avatar file.
        account.state.put("uploadToken", "expired");
        phone.tap("userhead_layout");
        phone.tap(string(R.string.take_photo));
        phone.camera(null);
        phone.tap("Confirm");
        waitFor(() -> ShadowToast.showedToast(string(R.string.upload_failed)));

        assertTrue(ShadowToast.showedToast(string(R.string.upload_failed)));
        assertFalse(account.profile.has("photo"));
        assertFalse(new File(AppUtils.getDefaultPath() + "image/u" + user + ".png").exists());
    }

    @Test
    public void theCardAvatarIsDownloadedWithOssFromTheFileEndpoint() throws Exception {
        CloudServer.Account account = loggedIn();
        // The console command gives the account an avatar on the server. Opening the tab then
        // triggers the download, and isSaveHead turning true marks its end.
        server.console("avatar " + user);
        phone.tap("tab_user");
        waitFor(() -> MyApplication.getInstance().isSaveHead());

        assertTrue(MyApplication.getInstance().isSaveHead());
        // The downloaded avatar is saved under the account name, not under u<user> as an uploaded
        // photo is.
        assertTrue(new File(AppUtils.getDefaultPath() + "image/" + account.name + ".png").length() > 0);
        assertNotNull(((ImageView) view("user")).getDrawable());
        assertFalse(logged("signature:"));
    }

    @Test
    public void settingsClearTheCacheKeepTheMobileTrafficChoiceAndShowTheVersion() throws Exception {
        phone.network("wifi");
        openMeTab();
        // 4096 bytes are written into the cache directory so the settings screen shows a cache
        // size other than "0B" before it is cleared.
        File cached = new File(MyApplication.getInstance().getCacheDir(), "old-download.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        phone.tap("set_layout");
        assertScreen(SetActivity.class);
        assertEquals(string(R.string.version) + "1.0", text("txt_version"));
        assertFalse("0B".equals(text("cache_txt")));

        // The switch starts off, so one tap stores true under is_mobile_traffic.
        phone.tap("mobile_traffic_switch");
        assertTrue(SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_mobile_traffic", false));
        phone.tap("clear_data_layout");
        phone.tap("rx_dialog_sure");
        assertFalse(cached.exists());
        assertEquals("0B", text("cache_txt"));
    }

    @Test
    public void thePushTestBringsAPushThroughGetuiThatOpensTheAlarms() throws Exception {
        CloudServer.Account account = openMeTab();
        // Binding a controller (scene 0) and waiting for the pushToken in the account state makes
        // sure a push target exists before the push test is tapped.
        server.bindController(account, "0A1B2C3D", "Reef", 0);
        waitFor(() -> account.state.get("pushToken") != null);
        phone.tap("set_layout");
        phone.tap("push_test_layout");
        phone.settle(1000);

        assertScreen(AlarmActivity.class);
        // The push must arrive through DemoIntentService with the account name in its payload, and
        // tapping it must open AlarmActivity.
        assertTrue(DemoIntentService.payloadData.toString().contains("Test push to " + account.name));
    }

    @Test
    public void feedbackSendsAnEmailWithThePickedPicture() throws Exception {
        openMeTab();
        phone.tap("feedback_layout");
        phone.type("email_conetent", "The pH reading is slow");
        phone.tap("add_img");
        // phone.outside holds the last intent the app sent outside itself; here that is the
        // content picker for the attached image.
        assertEquals(Intent.ACTION_GET_CONTENT, phone.outside.getAction());
        phone.pick(null);
        phone.tap("btn_add");

        Intent email = phone.outside;
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("The pH reading is slow", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());
        // After the email intent is sent, the feedback text field is emptied.
        assertEquals("", text("email_conetent"));
    }

    @Test
    public void customerServiceOpensWithTheUserInfoTheAppSets() throws Exception {
        openMeTab();
        phone.tap("teachnologhy_help_layout");

        // The customer-service dialog's message is expected to carry the user name, real name and
        // phone fields that the app fills in.
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message.contains("User: u" + user));
        assertTrue(message.contains("real_name: " + user));
        assertTrue(message.contains("mobile_phone: "));
    }

    @Test
    public void theShopOpensTheShopsFrontPage() throws Exception {
        openMeTab();
        phone.tap("shop_layout");

        assertScreen(ShopWebViewActivity.class);
        assertEquals("https://shop.example/", shadowOf((WebView) view("web_base")).getLastLoadedUrl());
    }
}
