/*
 * Drives the home screen and device management for a logged-in account while a CloudServer binds
 * controllers and, through console lines, sets up devices, sensors, gateways, versions and
 * settings. Most tests log in through loggedInWith, which binds one controller, runs console lines
 * with USER and N filled in, then waits for the home to load. The tests tap, type, scan and drag
 * through the app, then compare the shown texts with the records the server holds. Serials carry
 * the digits of the test's user in place of N, so tests sharing the server never pick the same
 * serial. The @After hook finishes every activity so presenters from one test stop reacting in the
 * next.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.ui.equipment.light.activity.SearchLightActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.AddDeviceActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.MonitorDetailActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SceneManageActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SceneSetActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.MultipleSwitchUnitActivity;
import com.sysato.labapp.ui.equipment.power.activity.PowerUnitActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.mian.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

public class HomeTest extends AppTest {

    /** The texts of every shown view with that id name, top window first. */
    private List<String> texts(String id) {
        // Asks findNow for id#0, id#1 and so on, and ends at the first index where findNow throws
        // an AssertionError; an empty list means no view with that id is shown.
        List<String> texts = new ArrayList<>();
        for (int i = 0; ; i++) {
            try {
                texts.add(((TextView) phone.findNow(id + "#" + i)).getText().toString());
            } catch (AssertionError e) {
                return texts;
            }
        }
    }

    /** Closes the screens, so that their presenters stop listening to the bus the next test uses. */
    @After
    public void closeTheApp() {
        MyApplication.finishAll();
        // Lets the finished activities run their teardown before the next test starts.
        phone.settle(100);
    }

    /** Serials are unique on the stand-in, which all tests share: N in a serial is this test's number. */
    private String sn(String form) {
        // Strips every non-digit from user and puts the digits in place of each N: user
        // "user3x4521" gives "34521", so "5.1.N.1" becomes "5.1.34521.1".
        return form.replace("N", user.replaceAll("[^0-9]", ""));
    }

    private String serverSays(String line) throws Exception {
        // USER is replaced before sn runs; in the other order, the N inside the word USER would
        // itself be swapped for digits. Returns the console's reply.
        return server.console(sn(line.replace("USER", user)));
    }

    /**
     * Logs in; then the stand-in binds the controller (roster push and presence, as after a binding) and the
     * console lines set up its devices before the app handles the binding and loads the home.
     */
    private CloudServer.Account loggedInWith(String sn, String nick, String... lines) throws Exception {
        CloudServer.Account account = loggedIn();
        // The controller is bound by its bare serial, while the server's lookups later use "d"
        // plus the serial, such as "d0.1.1".
        server.bindController(account, sn, nick, 0);
        for (String line : lines) {
            serverSays(line);
        }
        // Gives the app time to handle the binding and the console changes before the home is
        // read.
        phone.settle(1500);
        return account;
    }

    @Test
    public void theHomeShowsTheSceneItsDevicesOnlineOrOfflineAndLiveSensorValues() throws Exception {
        // The lines add two devices, mark the second offline, give the first sensor a live value
        // of 8.1 and place that sensor on the home.
        loggedInWith("0.1.1", "Reef", "device USER 0.1.1 5.1.N.1 S3 Pro", "device USER 0.1.1 8.1.N AWC",
                "device-online USER 8.1.N false", "sensor-set USER 5.1.N.1-0 liveValue 8.1", "home-sensors USER 0.1.1 5.1.N.1-0");

        assertEquals("Reef", text("title"));
        // The first name is the controller itself, shown as the smart monitor string, followed by
        // the added devices in order.
        assertEquals(List.of(string(R.string.smart_monintor), "S3 Pro", "AWC"), texts("device_name").subList(0, 3));
        assertEquals(List.of(string(R.string.device_is_online), string(R.string.device_is_online), string(R.string.device_is_offline)),
                texts("device_state"));
        assertEquals(List.of("pH"), texts("sensor_nick"));
        // The value 8.1 is shown with two decimals as "8.10".
        assertEquals("8.10", text("live_value"));

        serverSays("sensor-set USER 5.1.N.1-0 liveValue 7.9");
        // The test waits 5.5 seconds before expecting the home to show the new value.
        phone.settle(5500);
        assertEquals("7.90", text("live_value"));
    }

    @Test
    public void pickingAnotherSceneInThePopupShowsItsDevices() throws Exception {
        CloudServer.Account account = loggedIn();
        server.bindController(account, "0.1.1", "Reef", 0);
        server.bindController(account, "0.2.2", "Pond", 0);
        serverSays("device USER 0.2.2 9.1.N SP04");
        phone.settle(1500);
        // With two scenes bound, the home opens on Reef.
        assertEquals("Reef", text("title"));

        phone.tap("scenes_select");
        List<String> rows = texts("scene_name");
        // The popup row is located by name, so the test does not depend on the order the popup
        // lists scenes in.
        phone.row("home_scene_list", rows.indexOf("Pond"));
        phone.settle(1000);

        assertEquals("Pond", text("title"));
        assertTrue(texts("device_name").contains("SP04"));
    }

    @Test
    public void bindingAScannedControllerCreatesTheSceneOnTheHome() throws Exception {
        CloudServer.Account account = loggedIn();
        phone.tap("create_scene_btn");
        // Row 2 of the scene-type list is chosen, and the server's scene field is expected to read
        // 2 below.
        phone.row("recyclerView", 2);
        phone.type("editText", "Gecko");
        phone.tap("btn_add_layout");
        phone.tap("scan_add_btn");
        // The scanned text holds the serial and the model on separate lines.
        phone.scan(sn("0.7.N\nSmart Monitor"));
        phone.settle(2500);

        assertScreen(ImportantActivity.class);
        CloudServer.Controller c = server.controller(account, sn("d0.7.N"));
        assertEquals("Gecko", c.nick);
        assertEquals(2, c.scene);
        assertEquals("Gecko", text("title"));
        assertEquals(string(R.string.device_is_online), text("device_state"));
    }

    @Test
    public void aDeviceTypedByItsSerialIsAddedToTheCurrentScene() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef");
        phone.tap("add_btn");
        // The add screen lists known devices first; the serial is then typed by hand.
        assertTrue(texts("device_name").contains("S3 Pro sensor unit"));
        phone.tap("input_layout");
        phone.type("sn_edit", sn("5.1.N.2"));
        phone.type("type_edit", "S3");
        phone.tap("btnAdd");
        phone.settle(1500);

        assertScreen(ImportantActivity.class);
        assertTrue(ShadowToast.showedToast(string(R.string.add_success)));
        assertTrue(texts("device_name").contains("S3"));
        CloudServer.Device d = server.device(account, sn("5.1.N.2"));
        // The server is expected to record type 5, attach the device to the current controller,
        // and create sensors named after the serial with a dash and index.
        assertEquals(5, d.type);
        assertEquals("d0.1.1", d.controller);
        JSONArray sensors = d.data.getJSONArray("sensors");
        assertEquals(sn("5.1.N.2-0"), sensors.getJSONObject(0).getString("name"));
        assertEquals(2, sensors.getJSONObject(0).getInt("type"));
        assertEquals(5, sensors.getJSONObject(1).getInt("type"));
    }

    @Test
    public void aLightIsAddedThroughAGatewayTheControllerSees() throws Exception {
        // The console gives the controller a gateway with an IP, a MAC and a version; the search
        // screen is expected to list that MAC.
        CloudServer.Account account = loggedInWith("0.1.1", "Reef", "gateway USER 0.1.1 192.168.1.20 A0:B1:C2:D3:E4:F5 2.1");
        phone.tap("add_btn");
        phone.tap("search_layout");
        phone.settle(500);
        assertScreen(SearchLightActivity.class);
        assertEquals("A0:B1:C2:D3:E4:F5", text("mac_txt"));

        phone.row("recyclerView", 0);
        phone.tap("rx_dialog_sure");
        // After the gateway row and its confirm, the light's serial and model are scanned, and the
        // server records the gateway's MAC on the light.
        phone.scan(sn("3.5.N\nE5"));
        phone.settle(1500);

        assertScreen(ImportantActivity.class);
        CloudServer.Device light = server.device(account, sn("3.5.N"));
        assertEquals(3, light.type);
        assertEquals("A0:B1:C2:D3:E4:F5", light.data.getString("gatewayMac"));
    }

    @Test
    public void aPumpDeletedInItsOwnScreensLeavesTheHomeList() throws Exception {
        loggedInWith("0.1.1", "Reef", "sp04-add USER 0.1.1 9.1.N 2 Doser");
        assertTrue(texts("device_name").contains("Doser"));
        // Row 0 of the device list is the controller, so the pump added by the console is row 1.
        phone.row("deviceRecyclerView", 1);
        phone.tap("btn_add");
        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        // The unbind and the return to the home finish asynchronously, so the test polls until the
        // pump's name is gone.
        assertTrue(waitFor(() -> top() instanceof ImportantActivity && !texts("device_name").contains("Doser")));
    }

    @Test
    public void aSceneIsRenamedAndDeletedFromSceneManagement() throws Exception {
        CloudServer.Account account = loggedIn();
        server.bindController(account, "0.1.1", "Reef", 0);
        server.bindController(account, "0.2.2", "Pond", 0);
        phone.settle(1500);
        phone.tap("scenes_select");
        // Picking the other-monitor row of the scene popup opens scene management, which loads
        // both scenes before its list is compared.
        phone.row("home_scene_list", texts("scene_name").indexOf(string(R.string.other_monitor)));
        waitFor(() -> texts("scene_nick").size() == 2);
        assertScreen(SceneManageActivity.class);
        assertEquals(List.of("Reef", "Pond"), texts("scene_nick"));

        phone.row("commomn_recyclerview", 1);
        assertScreen(SceneSetActivity.class);
        phone.tap("scene_set_layout");
        phone.type("rx_dialog_edit", "Big pond");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        // A rename in the scene settings reaches the server's controller nick.
        assertEquals("Big pond", server.controller(account, "d0.2.2").nick);

        phone.tap("delete_scene");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertScreen(SceneManageActivity.class);
        // Deleting the scene removes its controller from the server and from the management list.
        assertNull(server.controller(account, "d0.2.2"));
        assertEquals(List.of("Reef"), texts("scene_nick"));
    }

    @Test
    public void sensorTilesAreAddedToAndRemovedFromTheHome() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef", "device USER 0.1.1 5.1.N.1 S3 Pro",
                "home-sensors USER 0.1.1 5.1.N.1-0");
        CloudServer.Controller c = server.controller(account, "d0.1.1");

        phone.row("liveRecyclerView", 1);
        assertScreen(ChannelParamListActivity.class);
        // Instead of picking in the list, the test returns the bean the list would send back,
        // built from the server's third sensor, and finishes the list with RESULT_OK, so the
        // home's result handling runs.
        SensorChannleBean.DetailBean.SensorsBean temp = new SensorChannleBean.DetailBean.SensorsBean();
        JSONObject sensor = server.device(account, sn("5.1.N.1")).data.getJSONArray("sensors").getJSONObject(2);
        temp.setId(sensor.getInt("id"));
        temp.setName(sensor.getString("name"));
        temp.setNickname("Temp");
        temp.setType(5);
        temp.setSwitchState(1);
        Activity list = top();
        list.setResult(Activity.RESULT_OK, new Intent().putExtra("sensorinfo", temp));
        list.finish();
        phone.settle(1500);
        assertEquals(List.of("pH", "Temp"), texts("sensor_nick"));
        // homeSensors holds the shown tiles' sensor ids in order: pH is id 1 and the picked sensor
        // id 3.
        assertEquals("[1,3]", c.data.getJSONArray("homeSensors").toString());

        // What SensorStateDetailActivity hands back when its menu removes the sensor from the home page, then
        // when it replaces one with another picked sensor.
        detailSays(new Intent().putExtra("state", 1).putExtra("last_name", sn("5.1.N.1-0")));
        assertEquals(List.of("Temp"), texts("sensor_nick"));
        assertEquals("[3]", c.data.getJSONArray("homeSensors").toString());

        JSONObject level = server.device(account, sn("5.1.N.1")).data.getJSONArray("sensors").getJSONObject(3);
        SensorChannleBean.DetailBean.SensorsBean picked = new SensorChannleBean.DetailBean.SensorsBean();
        picked.setId(level.getInt("id"));
        picked.setName(level.getString("name"));
        picked.setNickname("Level");
        // State 2 replaces the tile named by last_name with the sensor in sensorinfo, so only
        // Level remains and homeSensors becomes [4].
        detailSays(new Intent().putExtra("state", 2).putExtra("last_name", temp.getName()).putExtra("sensorinfo", picked));
        assertEquals(List.of("Level"), texts("sensor_nick"));
        assertEquals("[4]", c.data.getJSONArray("homeSensors").toString());
    }

    @Test
    public void twoSensorTilesSwapPlacesByDrag() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef", "device USER 0.1.1 5.1.N.1 S3 Pro",
                "home-sensors USER 0.1.1 5.1.N.1-0 5.1.N.1-2");
        // Dragging tile 0 onto tile 1 swaps them, and the server's homeSensors order follows as
        // [3,1].
        phone.drag("liveRecyclerView", 0, 1);
        phone.settle(1500);
        assertEquals(List.of("Temp", "pH"), texts("sensor_nick"));
        assertEquals("[3,1]", server.controller(account, "d0.1.1").data.getJSONArray("homeSensors").toString());
    }

    private void detailSays(Intent result) {
        // The result goes straight to each HomeFragment under the request code the home uses for
        // the sensor detail screen; the cast requires ImportantActivity to be on top.
        for (Fragment f : ((ImportantActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                f.onActivityResult(AppConstants.TO_SENSOR_STATE_DETAIL_ACT, Activity.RESULT_OK, result);
            }
        }
        phone.settle(1500);
    }

    @Test
    public void theControllerSettingsReachTheControllerAndUnbindingEmptiesTheHome() throws Exception {
        // The version line supplies current and new firmware with notes, and audioMode 2 is
        // expected to be shown as HDMI.
        CloudServer.Account account = loggedInWith("0.1.1", "Reef", "version USER 0.1.1 H1 1.0.2 1.1.0 Faster polling",
                "controller-set USER 0.1.1 audioMode 2");
        JSONObject data = server.controller(account, "d0.1.1").data;
        phone.row("deviceRecyclerView", 0);
        phone.settle(500);
        assertScreen(MonitorDetailActivity.class);
        assertEquals("0.1.1", text("serial_number_txt"));
        assertEquals(string(R.string.current_version_) + "1.0.2", text("current_version_txt"));
        assertEquals("HDMI", text("audio_out_txt"));

        phone.tap("program_update_layout");
        assertEquals("Faster polling", text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        // Confirming the update dialog is expected to set swVer on the server to the new version,
        // after which the row reports no update.
        assertEquals("1.1.0", data.getString("swVer"));
        assertEquals(string(R.string.no_update), text("program_update_txt"));

        phone.tap("time_synch_layout");
        assertTrue(data.getJSONObject("time").has("year"));
        phone.tap("wifi_set_layout");
        phone.type("rx_wifi_pwd_edit", "pass1234");
        phone.tap("rx_dialog_sure");
        assertEquals("pass1234", data.getString("routerPWD"));
        // The Wi-Fi password must reach the controller but appear in no log line.
        assertFalse(logged("pass1234"));
        phone.tap("screen_title_layout");
        phone.type("rx_dialog_edit", "Reef tank");
        phone.tap("rx_dialog_sure");
        assertEquals("Reef tank", data.getString("title"));
        phone.tap("audio_out_layout");
        // Submitting the audio picker is expected to set audioMode to 1.
        phone.tap("btnSubmit");
        assertEquals(1, data.getInt("audioMode"));
        phone.tap("log_upload_layout");
        assertEquals(2, data.getJSONObject("logUpload").getInt("mode"));

        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        assertScreen(ImportantActivity.class);
        // Unbinding empties the account's controllers, and the home falls back to its create-scene
        // button.
        assertTrue(account.controllers.isEmpty());
        assertTrue(shown("create_scene_btn"));
    }

    @Test
    public void theVersionNotesShowTheFirmwareADeviceRunsAndTheNewOne() throws Exception {
        loggedInWith("0.1.1", "Reef", "device USER 0.1.1 5.1.N.1 S3 Pro",
                "version USER 5.1.N.1 S3-H2 2.0.1 2.1.0 Calibration kept after restart");
        // The version screen is started directly with the serial and type extras it reads.
        Intent intent = new Intent(MyApplication.getInstance(), DeviceVerInfoActivity.class).putExtra("name", sn("5.1.N.1")).putExtra("type", 5);
        top().startActivity(intent);
        phone.settle(800);

        assertScreen(DeviceVerInfoActivity.class);
        // The WebView's last URL is decoded before searching, since the asserts look for plain
        // text in it.
        String page = java.net.URLDecoder.decode(shadowOf((WebView) view("webview")).getLastLoadedUrl(), "UTF-8");
        assertTrue(page, page.contains("S3-H2") && page.contains("2.0.1") && page.contains("2.1.0") && page.contains("Calibration kept"));
    }

    @Test
    public void eachFamilysTileOpensItsScreenWithTheExtrasItReads() throws Exception {
        loggedInWith("0.1.1", "Reef", "device USER 0.1.1 1.2.N.6 X2", "device USER 0.1.1 2.1.N P6",
                "device USER 0.1.1 2.2.N DC4", "device USER 0.1.1 6.1.N PM");

        // Row 0 is the controller; rows 1 to 4 follow the four console devices in order.
        phone.row("deviceRecyclerView", 1);
        assertScreen(TitrationDemoActivity.class);
        assertEquals(sn("1.2.N.6"), top().getIntent().getStringExtra("name"));
        assertEquals(6, top().getIntent().getIntExtra("type", 0));
        top().finish();
        phone.settle(300);
        phone.row("deviceRecyclerView", 2);
        assertScreen(MultipleSwitchUnitActivity.class);
        assertFalse(top().getIntent().getBooleanExtra("is_dc", true));
        top().finish();
        phone.settle(300);
        phone.row("deviceRecyclerView", 3);
        // The DC4 tile opens with is_dc true and its nick; this step does not check which screen
        // opened.
        assertTrue(top().getIntent().getBooleanExtra("is_dc", false));
        assertEquals("DC4", top().getIntent().getStringExtra("nick"));
        top().finish();
        phone.settle(300);
        phone.row("deviceRecyclerView", 4);
        assertScreen(PowerUnitActivity.class);
        assertEquals(sn("6.1.N"), top().getIntent().getStringExtra("unit_name"));
    }

    @Test
    public void anX4GetsItsChannelsAndHiddenSensorsAndARainforestKitShowsItsThreeParts() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef");
        phone.tap("add_btn");
        phone.tap("scan_layout");
        phone.scan(sn("1.2.N.1\nX4"));
        // After the scan, the sync action is tapped before the server's records are read.
        phone.tap("sync_icloud_data");
        phone.settle(1500);
        CloudServer.Device pump = server.device(account, sn("1.2.N.1"));
        assertEquals(4, pump.data.getJSONArray("channels").length());
        assertEquals(sn("1.2.N.1-3"), pump.data.getJSONArray("channels").getJSONObject(3).getString("name"));
        assertEquals(5, pump.data.getJSONArray("sensors").length());

        phone.tap("add_btn");
        phone.tap("scan_layout");
        phone.scan(sn("7.1.N\nRF One 2"));
        phone.settle(1500);
        List<String> names = texts("device_name");
        // A single kit serial is expected to produce three tiles, each named after the model.
        assertEquals(List.of(string(R.string.smart_monintor), "X4", "RF One 2", "RF One 2", "RF One 2"), names.subList(0, 5));
        CloudServer.Device kit = server.device(account, sn("7.1.N"));
        assertEquals(4, kit.data.getJSONArray("switchChannels").length());
        assertEquals(3, kit.data.getJSONArray("sensors").length());
        assertEquals(1, kit.data.getJSONArray("powerChannels").length());
    }

    @Test
    public void aScannedSerialWithAnEmptyModelLineIsAdded() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef");
        phone.tap("add_btn");
        phone.tap("scan_layout");
        // The scanned text ends in an empty model line, yet the device is still added with two
        // channels.
        phone.scan(sn("4.1.N\n"));
        phone.settle(1500);
        assertScreen(ImportantActivity.class);
        assertEquals(2, server.device(account, sn("4.1.N")).data.getJSONArray("channels").length());
    }

    @Test
    public void aScannedPowerMonitorIsVerifiedAndAddedUnderItsSerial() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef");
        phone.tap("add_btn");
        phone.tap("scan_layout");
        phone.scan(sn("6.1.N\nPM"));
        phone.settle(1500);
        assertScreen(ImportantActivity.class);
        assertEquals(6, server.device(account, sn("6.1.N")).type);
    }

    @Test
    public void aSerialOfAnUnknownFormOrInUseIsRefusedWithTheAppsError() throws Exception {
        // The other account gets a different phone number, "1" plus this test's number, so it does
        // not clash with the login account.
        CloudServer.Account other = server.createAccount("uother" + user, password, "1" + phoneNumber);
        server.bindController(other, "0.9.9", "Theirs", 0);
        server.addDevice(other, "d0.9.9", sn("5.1.N.1"), 5, "S3 Pro", "S3 Pro");
        loggedInWith("0.1.1", "Reef");
        phone.tap("add_btn");

        phone.tap("input_layout");
        // The first serial does not fit the expected form and gets the serial error; the second is
        // valid but already belongs to the other account.
        phone.type("sn_edit", "5.1.2.9");
        phone.type("type_edit", "S3");
        phone.tap("btnAdd");
        assertEquals(string(R.string.sn_error), text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");

        phone.tap("input_layout");
        phone.type("sn_edit", sn("5.1.N.1"));
        phone.type("type_edit", "S3 Pro");
        phone.tap("btnAdd");
        assertEquals(string(R.string.verify_device_error), text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        assertScreen(AddDeviceActivity.class);
        // The refused device stays on the other account's controller.
        assertEquals("d0.9.9", server.device(other, sn("5.1.N.1")).controller);
    }

    @Test
    public void afterALoginAgainTheControllerComingOnlineStillRefreshesTheHome() throws Exception {
        loggedInWith("0.1.1", "Reef");
        Object first = XMPPService.mXMPPTCPConnection;
        phone.network("off");
        phone.network("wifi");
        // Switching the network off and back on is expected to give a new connection object, which
        // must authenticate.
        assertTrue(waitFor(() -> XMPPService.mXMPPTCPConnection != first && XMPPService.isAuthenticated()));
        phone.settle(1500);
        serverSays("device USER 0.1.1 5.1.N.1 S3 Pro");
        serverSays("controller-online USER 0.1.1 false");
        // Taking the controller offline and then online must refresh the home with the device
        // added after the new login.
        serverSays("controller-online USER 0.1.1 true");
        assertTrue(waitFor(() -> texts("device_name").contains("S3 Pro")));
    }

    @Test
    public void anOfflineControllerShowsOfflineAndItsTilesDoNotOpen() throws Exception {
        CloudServer.Account account = loggedInWith("0.1.1", "Reef", "device USER 0.1.1 5.1.N.1 S3 Pro");
        // The server marks the controller offline; tapping a tile must keep the home open and show
        // the offline toast.
        server.setOnline(account, server.controller(account, "d0.1.1"), false);
        phone.settle(500);

        phone.row("deviceRecyclerView", 1);
        assertScreen(ImportantActivity.class);
        assertTrue(ShadowToast.showedToast(string(R.string.monitor_is_offline)));
        phone.tap("scenes_select");
        assertTrue(shown("offline_txt"));
    }
}
