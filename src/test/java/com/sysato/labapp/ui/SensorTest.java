/*
 * UI tests that drive the app's sensor-unit screens through the phone helper while a CloudServer
 * keeps the account, the bound controller and the unit's JSON data. Most tests call openUnit to
 * create the unit and its four readings. Some then preset fields of a channel's JSON through
 * sensor(port) before showUnit opens the channel list, and then walk the screens by view id. Each
 * test checks both the texts the screens show and what the server's data holds afterwards. The
 * @After hook finishes every screen, so no test inherits another's activities.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;
import com.sysato.labapp.ui.equipment.sensor.adapter.SensorHistoryAdapter;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.AddSetNameActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ConductCaliActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.GroupManageActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.PhCalibrationActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SelectParamsActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorChannelActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorChannelSetActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorSetActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorStateDetailActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;

/** Sensor units: a unit "Probes" with pH, temperature, conductivity and ORP channels on ports 1 to 4. */
public class SensorTest extends AppTest {
    /**
     * Serial of the controller the unit is bound under; openUnit passes it both to bindController
     * and to the sensor-unit console command.
     */
    static final String SN = "0A1B2C3D";
    /**
     * Name of the sensor unit; each channel in the server data is named this plus "-" and its
     * port, so port 3 is "5.1.00A1.1-3".
     */
    static final String UNIT = "5.1.00A1.1";

    /**
     * Set by openUnit, or by a test that logs in itself; later lookups such as
     * server.device(account, UNIT) need it.
     */
    private CloudServer.Account account;
    /**
     * The unit's server-side record, whose data JSON the tests read and change directly through
     * sensor(port).
     */
    private CloudServer.Device unit;

    /** Logs in with a bound controller that has the sensor unit, and opens it as its home tile does. */
    private void openUnit() throws Exception {
        account = loggedIn();
        server.bindController(account, SN, "Reef", 0);
        phone.settle(2500);
        // Creates the unit under this user and controller with the nickname "Probes"; the
        // "2#5#6#3" argument is passed as it stands.
        server.console("sensor-unit " + user + " " + SN + " " + UNIT + " 2#5#6#3 Probes");
        // Fetched only after the console command, since before it the lookup has no unit to
        // return.
        unit = server.device(account, UNIT);
        // One reading per port, in port order; these are the values the list tests expect, e.g.
        // port 1's 8.1 shown as "8.10".
        reading(1, "8.1");
        reading(2, "25.5");
        reading(3, "52.3");
        reading(4, "310");
    }

    /** Closes the screens, so that their polling threads stop before the next test. */
    @After
    public void closeScreens() {
        MyApplication.finishAll();
        phone.settle(300);
    }

    private void showUnit() {
        // The extras give the unit and the title the channel screen shows, as the home tile passes
        // them; the assert fails the test if some other screen ended up on top.
        open(new Intent(top(), SensorChannelActivity.class).putExtra("unit_name", UNIT).putExtra("nick", "Probes"));
        assertScreen(SensorChannelActivity.class);
    }

    private void open(Intent intent) {
        // Starts from whatever activity is on top, so the new screen stacks over it; the
        // two-second settle gives it time to load its data.
        top().startActivity(intent);
        phone.settle(2000);
    }

    private void reading(int port, String value) throws Exception {
        // Sends one port's live value as this user, e.g. reading(1, "8.1") becomes "sensor-value
        // <user> 5.1.00A1.1 1 8.1".
        server.console("sensor-value " + user + " " + UNIT + " " + port + " " + value);
    }

    /**
     * Finds a channel by its full name in the unit's "sensors" array and returns that stored
     * JSONObject, so a put on it changes the server's data; a port with no channel fails the test
     * with an AssertionError.
     */
    private JSONObject sensor(int port) throws Exception {
        JSONArray sensors = unit.data.getJSONArray("sensors");
        for (int i = 0; i < sensors.length(); i++) {
            if (sensors.getJSONObject(i).getString("name").equals(UNIT + "-" + port)) {
                return sensors.getJSONObject(i);
            }
        }
        throw new AssertionError("no port " + port);
    }

    /** Opens a channel's detail and then its settings; rows count the group header first. */
    private void openSettings(int row) {
        // Rows are flat positions in the expandable list: with no groups, row 0 is the ungrouped
        // header and rows 1 to 4 are ports 1 to 4.
        phone.row("expand_listview", row);
        assertScreen(SensorStateDetailActivity.class);
        phone.tap("btn_add");
        assertScreen(SensorChannelSetActivity.class);
        // The pause lets the settings screen load the channel's current values before the caller
        // taps anything.
        phone.settle(500);
    }

    private void enter(String text) {
        // Types into the shared input dialog and confirms it; the half-second settle lets the
        // request reach the server so the caller can check the stored value.
        phone.type("rx_dialog_edit", text);
        phone.tap("rx_dialog_sure");
        phone.settle(500);
    }

    /** Adds a group from the group screen, filled with the first ungrouped channel. */
    private void newGroup(String name) {
        // add_layout opens the name screen, btn_add confirms the name and opens the channel
        // picker, row 0 picks its first entry and the second btn_add saves the group.
        phone.tap("add_layout");
        phone.type("editText", name);
        phone.tap("btn_add");
        phone.settle(500);
        phone.row("recyclerView", 0);
        phone.tap("btn_add");
        phone.settle(500);
    }

    private void longPress(int row) {
        // getChildAt counts only the views on screen, so the flat row is shifted by the first
        // visible position, and the listener is then called with that view, the row and its item
        // id, as a long press would be.
        ExpandableListView list = (ExpandableListView) view("expand_listview");
        View child = list.getChildAt(row - list.getFirstVisiblePosition());
        list.getOnItemLongClickListener().onItemLongClick(list, child, row, list.getItemIdAtPosition(row));
        // The pause lets the resulting menu appear before the caller taps one of its entries.
        phone.settle(300);
    }

    /**
     * Ports 1 and 2 are put in group "Tank" before the screen opens, so the list shows Tank with
     * pH1 and Temperature2 first and then the ungrouped header; pH is shown with two decimals (8.1
     * as "8.10"), temperature with one ("25.5").
     */
    @Test
    public void channelsShowTheirLiveValuesInTheirGroups() throws Exception {
        openUnit();
        sensor(1).put("group", "Tank");
        sensor(2).put("group", "Tank");
        showUnit();
        assertEquals("Tank", text("group_name#0"));
        assertEquals("pH1", text("sensor_name#0"));
        assertEquals("8.10", text("sensor_value#0"));
        assertEquals("Temperature2", text("sensor_name#1"));
        assertEquals("25.5", text("sensor_value#1"));
        assertEquals(string(R.string.not_group), text("group_name#1"));
    }

    /** A unit added through the app by its typed serial gets channels like any other: they show, with their readings. */
    @Test
    public void aUnitAddedByItsTypedSerialShowsItsChannelsAndReadings() throws Exception {
        // Sets up the bound controller without openUnit, since this test adds its own unit through
        // the app.
        account = loggedIn();
        server.bindController(account, SN, "Reef", 0);
        phone.settle(2500);
        String serial = "5.1." + user.replaceAll("[^0-9]", "") + ".1";
        phone.tap("add_btn");
        phone.tap("input_layout");
        phone.type("sn_edit", serial);
        phone.type("type_edit", "S3 Pro");
        phone.tap("btnAdd");
        phone.settle(1500);
        // This reading names the channel by its type, "pH", instead of a port, and the list later
        // shows it as "pH" with "8.20".
        server.console("sensor-value " + user + " " + serial + " pH 8.2");
        phone.row("deviceRecyclerView", 1);
        assertScreen(SensorChannelActivity.class);
        assertEquals("pH", text("sensor_name#0"));
        assertEquals("8.20", text("sensor_value#0"));
    }

    /**
     * Turning channel 1 off sets switchState to 0 on the server, and the first value row then
     * reads the temperature's 25.5 instead of pH; a second tap sets switchState back to 1.
     */
    @Test
    public void aChannelIsTurnedOffAndOnAgain() throws Exception {
        openUnit();
        showUnit();
        phone.tap("toggleBtn#0");
        phone.settle(500);
        assertEquals(0, sensor(1).getInt("switchState"));
        assertEquals("25.5", text("sensor_value#0"));
        phone.tap("toggleBtn#0");
        phone.settle(500);
        assertEquals(1, sensor(1).getInt("switchState"));
    }

    /**
     * A pH reading of 7.9 stamped 00:00 is sent before the live 8.05, so the first of the twelve
     * history rows is at midnight with 7.9 and the chart's second data set starts at the same
     * value.
     */
    @Test
    public void theDetailShowsTheLiveValueAndTheDaysHistory() throws Exception {
        openUnit();
        server.console("sensor-value " + user + " " + UNIT + " 1 7.9 00:00");
        reading(1, "8.05");
        showUnit();
        phone.row("expand_listview", 1);
        assertScreen(SensorStateDetailActivity.class);
        phone.settle(1000);
        assertEquals("pH1", text("sensor_name"));
        assertEquals("8.05", text("live_value"));
        RecyclerView history = (RecyclerView) top().findViewById(R.id.recyclerView);
        assertEquals(12, history.getAdapter().getItemCount());
        SensorHistoryStatusModel.DetailBean.SensorsBean first = ((SensorHistoryAdapter) history.getAdapter()).getData().get(0);
        assertTrue(first.getCreateTime().endsWith(" 00:00:00"));
        assertEquals(7.9, first.getLive(), 0.001);
        LineChart chart = (LineChart) view("lineChart");
        assertEquals(7.9f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);
    }

    /**
     * The high is entered before the low: the default high is 0 (see the non-number test below),
     * so a low of 7.8 entered first would not lie below it. Afterwards the server holds the
     * nickname, isAlarm 1 from the toggle, high 8.5 and low 7.8.
     */
    @Test
    public void aChannelsNicknameAlarmAndThresholdsAreSet() throws Exception {
        openUnit();
        showUnit();
        openSettings(1);
        phone.tap("sensor_nick_layout");
        enter("Tank pH");
        phone.tap("toogleBtn");
        phone.tap("max_value_layout");
        enter("8.5");
        phone.tap("min_value_layout");
        enter("7.8");
        JSONObject ph = sensor(1);
        assertEquals("Tank pH", ph.getString("nickname"));
        assertEquals(1, ph.getInt("isAlarm"));
        assertEquals(8.5, ph.getDouble("high"), 0);
        assertEquals(7.8, ph.getDouble("low"), 0);
        assertEquals("8.5", text("max_value"));
        assertEquals("7.8", text("min_value"));
    }

    /**
     * Step one sends a calibration point of 6.86 and step two 9.18. The second button becomes
     * clickable only once the probe reports step one over, which the test waits for. Stopping sets
     * st to 0 and returns the first button to its start text, clickable again.
     */
    @Test
    public void thePhProbeIsCalibratedInTwoStepsAndTheCalibrationStopped() throws Exception {
        openUnit();
        showUnit();
        openSettings(1);
        phone.tap("btn_add");
        assertScreen(PhCalibrationActivity.class);
        phone.tap("first_calibration_btn");
        assertEquals(string(R.string.on_first_ph_calibration), text("first_calibration_btn"));
        assertEquals(6.86, sensor(1).getJSONObject("calibration").getDouble("ph"), 0);
        assertTrue("step one ends", waitFor(() -> view("second_calibration_btn").isClickable()));
        assertEquals(string(R.string.finish_first_ph_calibration), text("first_calibration_btn"));
        phone.tap("second_calibration_btn");
        assertEquals(string(R.string.on_second_ph_calibration), text("second_calibration_btn"));
        assertEquals(9.18, sensor(1).getJSONObject("calibration").getDouble("ph"), 0);
        phone.tap("stop_calibration_btn");
        phone.settle(500);
        assertEquals(0, sensor(1).getInt("st"));
        assertEquals(string(R.string.first_ph_calibration), text("first_calibration_btn"));
        assertTrue(view("first_calibration_btn").isClickable());
    }

    /**
     * The electrode constant 1.05 is stored as coeff. The standard 1413 typed on the name screen
     * starts a calibration with ec 1413 and type 6, while the screen shows conductivity as
     * "52.30". The test waits for the calibrating text and then the start text, after which st is
     * 0.
     */
    @Test
    public void theConductivityProbeIsCalibratedAndItsElectrodeConstantSet() throws Exception {
        openUnit();
        showUnit();
        openSettings(3);
        phone.tap("ph_sensor_set_buttom_layout");
        enter("1.05");
        assertEquals(1.05, sensor(3).getDouble("coeff"), 0);
        phone.tap("btn_add");
        assertScreen(AddSetNameActivity.class);
        phone.type("editText", "1413");
        phone.tap("btn_add_layout");
        assertScreen(ConductCaliActivity.class);
        phone.settle(1000);
        assertEquals("52.30", text("conduct_value_txt"));
        phone.tap("start_cali_btn");
        assertEquals(string(R.string.on_calis), text("start_cali_btn"));
        JSONObject cal = sensor(3).getJSONObject("calibration");
        assertEquals(1413, cal.getDouble("ec"), 0);
        assertEquals(6, cal.getInt("type"));
        assertTrue("the probe reports it is calibrating",
                waitFor(() -> string(R.string.on_calis).equals(text("start_cali_btn"))));
        assertTrue("and then that it is done",
                waitFor(() -> string(R.string.start_calibration).equals(text("start_cali_btn"))));
        assertEquals(0, sensor(3).getInt("st"));
    }

    /**
     * The ORP calibration sends type 3, the entered standard 256 as atm, and as temp the 25.5 read
     * on port 2, the temperature channel.
     */
    @Test
    public void theOrpProbeIsCalibratedWithAStandardSolution() throws Exception {
        openUnit();
        showUnit();
        openSettings(4);
        phone.tap("btn_add");
        assertScreen(ConductCaliActivity.class);
        phone.settle(1000);
        phone.tap("standard_solution_value_layout");
        enter("256");
        assertEquals("256", text("standard_solution_value_txt"));
        phone.tap("start_cali_btn");
        JSONObject cal = sensor(4).getJSONObject("calibration");
        assertEquals(3, cal.getInt("type"));
        assertEquals(256, cal.getDouble("atm"), 0);
        assertEquals(25.5, cal.getDouble("temp"), 0);
    }

    /**
     * The group is named on AddSetNameActivity and filled on SelectParamsActivity, whose rows 0
     * and 1 are the first two ungrouped channels, ports 1 and 2. Port 3 stays out of the group,
     * and the group list then shows "Tank".
     */
    @Test
    public void aNewGroupIsFilledWithUngroupedChannels() throws Exception {
        openUnit();
        showUnit();
        phone.tap("btn_add");
        assertScreen(SensorSetActivity.class);
        phone.tap("group_manage_layout");
        assertScreen(GroupManageActivity.class);
        phone.tap("add_layout");
        assertScreen(AddSetNameActivity.class);
        phone.type("editText", "Tank");
        phone.tap("btn_add");
        assertScreen(SelectParamsActivity.class);
        phone.settle(500);
        assertEquals("Tank", text("select_params_group_txt"));
        phone.row("recyclerView", 0);
        phone.row("recyclerView", 1);
        phone.tap("btn_add");
        phone.settle(500);
        assertEquals("Tank", sensor(1).getString("group"));
        assertEquals("Tank", sensor(2).getString("group"));
        assertEquals("", sensor(3).getString("group"));
        assertScreen(GroupManageActivity.class);
        assertEquals("Tank", text("group_name_txt"));
    }

    /**
     * With pH1 in Tank, the flat rows are Tank header 0, pH1 1, ungrouped header 2, Temperature2 3
     * and Conductivity3 4, so long-pressing row 4 moves conductivity, which then lists second in
     * Tank; long-pressing row 1 takes pH1 out again.
     */
    @Test
    public void aChannelMovesIntoAGroupAndIsTakenOutAgain() throws Exception {
        openUnit();
        sensor(1).put("group", "Tank");
        showUnit();
        longPress(4);
        phone.tap(string(R.string.move_group));
        assertScreen(GroupManageActivity.class);
        phone.tap("check_box");
        phone.tap("btn_add");
        phone.settle(800);
        assertEquals("Tank", sensor(3).getString("group"));
        assertScreen(SensorChannelActivity.class);
        assertEquals("Conductivity3", text("sensor_name#1"));
        longPress(1);
        phone.tap(string(R.string.remove_from_group));
        phone.settle(500);
        assertEquals("", sensor(1).getString("group"));
    }

    /**
     * The console offers firmware 1.1.0 over the installed 1.0.2. A rename sets the unit's
     * nickname on the server, and an accepted update stores cVer 1.1.0, after which the screen
     * shows no update. Unbinding removes the unit and returns to ImportantActivity.
     */
    @Test
    public void theUnitIsRenamedUpdatedAndDeleted() throws Exception {
        openUnit();
        server.console("sensorunit-version " + user + " " + UNIT + " 1.0.2 1.0 1.1.0 Faster readings");
        showUnit();
        phone.tap("btn_add");
        assertScreen(SensorSetActivity.class);
        assertEquals("Probes", text("remark_info_txt"));
        assertTrue(text("current_version_txt").endsWith("1.0.2"));
        assertEquals("1.1.0", text("program_update_txt"));
        phone.tap("remark_layout");
        enter("Sump");
        assertEquals("Sump", unit.nickname);
        phone.tap("program_update_layout");
        phone.tap("rx_dialog_sure");
        phone.settle(500);
        assertEquals("1.1.0", unit.data.getString("cVer"));
        assertEquals(string(R.string.no_update), text("program_update_txt"));
        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(800);
        assertNull(server.device(account, UNIT));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void aRainforestUnitIsRenamedAndDeleted() throws Exception {
        // The rainforest unit is added directly on the server under the controller's "d"-prefixed
        // id and opened straight on its settings screen, so only its rename and unbinding are
        // covered.
        account = loggedIn();
        server.bindController(account, SN, "Jungle", 1);
        phone.settle(2500);
        CloudServer.Device rainforest = server.addDevice(account, "d" + SN, "7.2.00B1.1", 7, "Rain", "RF One");
        open(new Intent(top(), RainforestSetActivity.class).putExtra("unit_name", rainforest.name).putExtra("nick", "Rain"));
        assertScreen(RainforestSetActivity.class);
        phone.tap("remark_info_txt");
        enter("Canopy");
        assertEquals("Canopy", rainforest.nickname);
        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(800);
        assertNull(server.device(account, rainforest.name));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void theSensorPickerListsTheChannelsNotYetChosenByType() throws Exception {
        openUnit();
        // The picker receives the names already chosen, here port 1, and lists the other three
        // channels by type in three groups; flat row 3 is the port 2 channel, returned as the
        // serializable "sensorinfo" extra.
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(UNIT + "-1");
        open(new Intent(top(), ChannelParamListActivity.class).putExtra("name_list", chosen));
        // Kept before the tap so the result intent can be read from this same activity afterwards.
        Activity picker = top();
        assertScreen(ChannelParamListActivity.class);
        assertEquals("ORP4", text("sensor_nick#0"));
        assertEquals(3, ((ExpandableListView) view("expand_listview")).getExpandableListAdapter().getGroupCount());
        phone.row("expand_listview", 3);
        SensorChannleBean.DetailBean.SensorsBean picked = (SensorChannleBean.DetailBean.SensorsBean)
                shadowOf(picker).getResultIntent().getSerializableExtra("sensorinfo");
        assertEquals(UNIT + "-2", picked.getName());
        assertEquals(UNIT, picked.getUnitName());
    }

    /**
     * With low 7.8 and high 8.5 preset, a high of 7.5 and a low of 8.5 are both refused with the
     * same toast, so the low must lie strictly below the high. A high of 15 is refused as out of
     * range, and neither stored value changes.
     */
    @Test
    public void aHighBelowTheLowAndAValueOutsideTheProbesRangeAreRefused() throws Exception {
        openUnit();
        sensor(1).put("low", 7.8).put("high", 8.5);
        showUnit();
        openSettings(1);
        phone.tap("max_value_layout");
        enter("7.5");
        assertEquals(string(R.string.max_must_large_then_min), ShadowToast.getTextOfLatestToast());
        // A refused value leaves the dialog open, so it is cancelled before the next layout is
        // tapped.
        phone.tap("rx_dialog_cancel");
        phone.tap("min_value_layout");
        enter("8.5");
        assertEquals(string(R.string.max_must_large_then_min), ShadowToast.getTextOfLatestToast());
        phone.tap("rx_dialog_cancel");
        phone.tap("max_value_layout");
        enter("15");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(string(R.string.value_must_between_)));
        assertEquals(8.5, sensor(1).getDouble("high"), 0);
        assertEquals(7.8, sensor(1).getDouble("low"), 0);
    }

    /**
     * After step one starts, the server reports state -117 for port 1. The error dialog appears,
     * and once it is dismissed the first button is reset and clickable while the second stays
     * unclickable.
     */
    @Test
    public void aFailedFirstStepShowsTheErrorAndLetsItBeRepeated() throws Exception {
        openUnit();
        showUnit();
        openSettings(1);
        phone.tap("btn_add");
        phone.tap("first_calibration_btn");
        server.console("sensor-state " + user + " " + UNIT + " 1 -117");
        assertTrue(waitFor(() -> shown("rx_dialog_sure")));
        assertEquals(string(R.string.ph_cali_step1_error), text("rx_dialog_content"));
        phone.tap("rx_dialog_sure");
        assertEquals(string(R.string.first_ph_calibration), text("first_calibration_btn"));
        assertTrue(view("first_calibration_btn").isClickable());
        assertFalse(view("second_calibration_btn").isClickable());
    }

    @Test
    public void conductivityIsNotCalibratedWhileTheTemperatureProbeFails() throws Exception {
        openUnit();
        server.console("sensor-state " + user + " " + UNIT + " 2 -101");
        showUnit();
        openSettings(3);
        phone.tap("btn_add");
        phone.type("editText", "1413");
        phone.tap("btn_add_layout");
        phone.settle(1000);
        assertEquals(string(R.string.abnormal), text("temp_value_txt"));
        phone.tap("start_cali_btn");
        assertEquals(string(R.string.can_not_cali), text("rx_dialog_title"));
        assertFalse(sensor(3).has("calibration"));
    }

    /**
     * Port 1 in state -124 keeps showing 8.10 with the caveat text. Port 2 in state -101 shows the
     * abnormal text and no value row of its own, so the second value row is conductivity's
     * "52.30".
     */
    @Test
    public void aFaultyChannelShowsAbnormalButAnAgeingPhProbeKeepsItsValue() throws Exception {
        openUnit();
        server.console("sensor-state " + user + " " + UNIT + " 1 -124");
        server.console("sensor-state " + user + " " + UNIT + " 2 -101");
        showUnit();
        assertEquals("8.10", text("sensor_value#0"));
        assertEquals(string(R.string.caveat), text("sensor_description#0"));
        assertEquals(string(R.string.abnormal), text("sensor_description#1"));
        assertEquals("52.30", text("sensor_value#1"));
    }

    /**
     * A lone decimal point counts as empty input and is refused, leaving high at its default of 0.
     */
    @Test
    public void aThresholdThatIsNotANumberIsRefused() throws Exception {
        openUnit();
        showUnit();
        openSettings(1);
        phone.tap("max_value_layout");
        enter(".");
        assertEquals(string(R.string.input_content_is_null), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sensor(1).getDouble("high"), 0);
    }

    /**
     * Two groups are created with newGroup; deleting Sump through its swipe menu keeps the group
     * screen open with only Tank listed.
     */
    @Test
    public void aSecondNewGroupsRowIsDeleted() throws Exception {
        openUnit();
        showUnit();
        phone.tap("btn_add");
        phone.tap("group_manage_layout");
        newGroup("Tank");
        newGroup("Sump");
        assertScreen(GroupManageActivity.class);
        swipeMenu(view("recyclerView"), "Sump", string(R.string.delete)).performClick();
        phone.settle(500);
        assertScreen(GroupManageActivity.class);
        assertNull(find(view("recyclerView"), "Sump"));
        assertEquals("Tank", text("group_name_txt"));
    }
}
