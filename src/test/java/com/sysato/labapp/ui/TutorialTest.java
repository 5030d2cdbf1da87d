/*
 * Robolectric tests drive the app through the phone and server fixtures inherited from AppTest.
 * Each test logs in, moves around by tapping view ids or starting activities with intent extras,
 * then checks visible text, the foreground activity, files on disk or account state on the cloud
 * server. Helpers collect the repeated steps: opening the tutorial screen, counting list rows,
 * finding downloaded documents and fetching the bytes served for a key. Where loading is
 * asynchronous, a test calls waitFor or settle before it asserts.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.ui.common.activity.CommonEditTextActivity;
import com.sysato.labapp.ui.common.activity.ImageShowActivity;
import com.sysato.labapp.ui.user.activity.HomepageActivity;
import com.sysato.labapp.ui.user.activity.InstructTutorialActivity;
import com.sysato.labapp.ui.user.activity.PdfViewActivity;
import com.sysato.labapp.ui.user.activity.TutorialActivity;
import com.sysato.labapp.ui.user.activity.VideoTutorialActivity;
import com.sysato.labapp.ui.video.activity.ImageReaderActivity;
import com.sysato.labapp.util.AppUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

public class TutorialTest extends AppTest {

    /**
     * Logs in first so that the user tab can be reached, then settles for 1000 so the tutorial
     * screen can load before callers assert.
     */
    private void openTutorials() throws Exception {
        loggedIn();
        phone.tap("tab_user");
        phone.tap("tutorial_layout");
        phone.settle(1000);
    }

    /** Opens the tutorials and picks the device from the list of supported ones once it has come. */
    private void openTutorialsOf(String device) throws Exception {
        openTutorials();
        // Reads the private labelList of the top TutorialActivity by reflection. The list object
        // is taken once, so the wait sees it fill in place. The device picker opens only after the
        // list has more than one entry.
        Field labels = TutorialActivity.class.getDeclaredField("labelList");
        labels.setAccessible(true);
        List<?> supported = (List<?>) labels.get(top());
        waitFor(() -> supported.size() > 1);
        phone.tap("lin_layout");
        phone.tap(device);
    }

    /**
     * Counts the adapter's items rather than the visible children, so rows that are off screen are
     * included. A NullPointerException is thrown if no adapter has been set yet.
     */
    private int rows() {
        return ((RecyclerView) view("recyclerView")).getAdapter().getItemCount();
    }

    /**
     * The path is built by plain concatenation, so getDefaultPath has to end with a separator. The
     * title is the file name shown in the list.
     */
    private File downloaded(String title) {
        return new File(AppUtils.getDefaultPath() + "Tutorial/" + title);
    }

    /**
     * Fetches the server's bytes for a key so that a download can be compared byte for byte.
     * Try-with-resources closes the stream even if the read fails.
     */
    private static byte[] served(String key) throws Exception {
        try (InputStream in = new URL("http://oss.example/" + key).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theTutorialsListTheSupportedDevicesAndOpenVideosAndInstructionsForOne() throws Exception {
        // The toolbar shows the full device label, while the video screen receives the shorter
        // model extra.
        openTutorialsOf("S3 Pro sensor unit");
        assertEquals("S3 Pro sensor unit", text("maintoolbar_title"));

        // img#0 opens videos, and img#1 and img#2 open documents. After each back, the next tap
        // starts again from the device screen.
        phone.tap("img#0");
        assertScreen(VideoTutorialActivity.class);
        assertEquals("S3 Pro", top().getIntent().getStringExtra("model"));
        assertEquals("Calibrate a pH probe", text("video_tutorial_title"));
        phone.back();
        phone.tap("img#1");
        assertScreen(InstructTutorialActivity.class);
        phone.settle(500);
        assertEquals("S3 Pro manual.pdf", text("name_txt"));
        phone.back();
        phone.tap("img#2");
        phone.settle(500);
        assertEquals("S3 Pro FAQ.pdf", text("name_txt"));
    }

    @Test
    public void theLastSupportedDeviceSendsItsOwnModel() throws Exception {
        // Choosing a different device shows that the model extra comes from the chosen entry and
        // not from the first one.
        openTutorialsOf("SP04 peristaltic pump");

        phone.tap("img#0");
        assertScreen(VideoTutorialActivity.class);
        assertEquals("SP04", top().getIntent().getStringExtra("model"));
    }

    @Test
    public void videoTutorialsComeInPagesWithAPlayerOnEachLink() throws Exception {
        openTutorials();
        phone.tap("img#0");
        phone.settle(500);
        // The first page holds 5 rows. One load-more adds 2, for 7 in all.
        assertEquals(5, rows());
        JZVideoPlayer player = (JZVideoPlayer) view("videoplayer");
        assertEquals("http://oss.example/video/0.mp4", player.getCurrentUrl());

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view("refreshLayout")).autoLoadmore();
        phone.settle(800);
        assertEquals(7, rows());
    }

    @Test
    public void anInstructionIsDownloadedWithOssAndOpenedAndOnlyAndroidFilesAreListed() throws Exception {
        openTutorials();
        phone.tap("img#1");
        phone.settle(1000);
        assertEquals(1, rows());
        assertEquals("LabApp user manual.pdf", text("name_txt"));

        phone.tap("img_load");
        File pdf = downloaded("LabApp user manual.pdf");
        // A length check alone could pass in the middle of the download. Also requiring the
        // progress circle to be gone means writing has stopped before the bytes are compared.
        waitFor(() -> pdf.length() > 0 && !shown("circle_progress"));
        assertArrayEquals(served("manuals/labapp-android.pdf"), Files.readAllBytes(pdf.toPath()));
        phone.tap("layout");
        assertScreen(PdfViewActivity.class);
        assertTrue(shown("LabApp user manual.pdf\nPage 1 of 1 (pages cannot be drawn here)"));
    }

    @Test
    public void theQuickConnectGuideOpensFromTheAssets() throws Exception {
        loggedIn();
        // The quick connect flag and the asset path open the guide directly, with no download.
        phone.start(".ui.user.activity.PdfViewActivity --es fileUrl Quick --ez is_qucik_conenct true"
                + " --es quick_connect_path quick_connect_guide.pdf");

        assertScreen(PdfViewActivity.class);
        assertTrue(shown("quick_connect_guide.pdf\nPage 1 of 1 (pages cannot be drawn here)"));
    }

    @Test
    public void clearingDownloadsDeletesTheDocuments() throws Exception {
        openTutorials();
        phone.tap("img#1");
        phone.settle(1000);
        phone.tap("img_load");
        File pdf = downloaded("LabApp user manual.pdf");
        waitFor(() -> pdf.length() > 0);
        phone.back();
        phone.tap("btn_delete");
        // The label of the clear option ends with the total size in bytes, so the target is built
        // from the file length read before deletion. For example, a 2048-byte file gives the label
        // followed by "(2048B)".
        phone.tap(string(R.string.clear_all_download_document) + "(" + pdf.length() + "B)");

        assertFalse(pdf.exists());
        assertTrue(ShadowToast.showedToast(string(R.string.clear_successs)));
    }

    @Test
    public void anotherUsersHomepageShowsTheirProfileAndFollowsAndUnfollows() throws Exception {
        loggedIn();
        // The second account's name is the logged-in user's name plus "b". Opening the homepage
        // with that id shows another user's profile, which is why the edit button is hidden.
        CloudServer.Account other = server.createAccount("u" + user + "b", password, "13800000000");
        other.profile.put("nickname", "Alice").put("sex", 2).put("province", "Guangdong").put("city", "Shenzhen")
                .put("signature", "Reef keeper");
        phone.start(".ui.user.activity.HomepageActivity --es userID " + user + "b --es nickname Alice");
        phone.settle(500);
        assertScreen(HomepageActivity.class);
        assertEquals("Alice", text("txt_username"));
        assertEquals("Guangdong Shenzhen", text("area_txt"));
        assertEquals("Reef keeper", text("personal_profile_txt"));
        assertFalse(shown("edit_btn"));

        phone.tap("follow_btn");
        phone.settle(500);
        assertEquals(string(R.string.user_unfollow), text("follow_btn"));
        // The server's follower count is checked after each tap, so the button label and the
        // stored state are shown to change together. A second tap brings the count back to zero.
        assertEquals(1, followers(other));
        phone.tap("follow_btn");
        phone.settle(500);
        assertEquals(string(R.string.user_follow), text("follow_btn"));
        assertEquals(0, followers(other));
    }

    /**
     * Counts the accounts whose "following" set contains this account's name. Accounts without
     * that key are skipped, and the cast expects a Set to be stored there.
     */
    private int followers(CloudServer.Account account) {
        int n = 0;
        for (CloudServer.Account a : server.accounts.values()) {
            Object following = a.state.get("following");
            if (following != null && ((java.util.Set<?>) following).contains(account.name)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theImageReaderShowsAPictureFromTheFileEndpointAndATapClosesIt() throws Exception {
        loggedIn();
        phone.start(".ui.video.activity.ImageReaderActivity --es imgUrl http://oss.example/video/0.png");
        // The drawable appears only after the image has been fetched, so the test waits for it.
        waitFor(() -> ((ImageView) view("img_photo")).getDrawable() != null);
        assertNotNull(((ImageView) view("img_photo")).getDrawable());

        // The reader is kept before the tap, because afterwards top() may return a different
        // activity.
        Activity reader = top();
        phone.tap("img_photo");
        assertTrue(reader.isFinishing() || reader.isDestroyed());
    }

    @Test
    public void theImageShowPagesThroughPicturesAndCountsThem() throws Exception {
        loggedIn();
        phone.start(".ui.common.activity.ImageShowActivity --esal imgUrl http://oss.example/video/0.png,http://oss.example/video/1.png"
                + " --ei position 1");
        assertScreen(ImageShowActivity.class);
        assertEquals("2/2", text("view_num_txt"));

        phone.swipe("view_pager", "right");
        assertEquals("1/2", text("view_num_txt"));
        phone.tap("iv_close");
        assertFalse(top() instanceof ImageShowActivity);
    }

    @Test
    public void theEditTextScreenReturnsTheText() throws Exception {
        loggedIn();
        // The starting text arrives in the cmd.read.msg. extra, and the edited text comes back in
        // scene_nick.
        phone.start(".ui.common.activity.CommonEditTextActivity --es title Scene --ei common_edit_type 0 --es cmd.read.msg. Reef");
        assertScreen(CommonEditTextActivity.class);
        assertEquals("Reef", text("editText"));

        Activity edit = top();
        phone.type("editText", "Reef 2");
        phone.tap("button");
        // The result intent is read from the activity kept earlier, because the tap on the button
        // may already have closed it.
        assertEquals("Reef 2", org.robolectric.Shadows.shadowOf(edit).getResultIntent().getStringExtra("scene_nick"));
    }
}
