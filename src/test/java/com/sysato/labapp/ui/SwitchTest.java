/*
 * Exercises the switch-unit and power-meter screens against a test server. Each test logs in,
 * binds a controller, adds a device, opens the unit's screens with the extras their callers pass,
 * drives taps and dialogs, and then reads the device's JSON on the server to check what the app
 * sent. The fields account and unit are set by scene and switchUnit and read by channel, so those
 * helpers must run first in a test. picker and collectPickers search the top window for
 * NumberPicker wheels, and open starts a screen for a result from whatever activity is on top.
 */
package com.sysato.labapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.AppTest;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.AddPlanActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.MultipleSwitchUnitActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.QuickPlanActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.SwitchModeSetActivity;
import com.sysato.labapp.ui.equipment.power.activity.PowerUnitActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.server.CloudServer;
import standin.server.SwitchHandlers;

public class SwitchTest extends AppTest {
    /**
     * Serial of the bound controller; later tests also pass "d" + SN as the controller id when
     * adding a sensor device.
     */
    private static final String SN = "0A1B2C3D";
    /**
     * Device name of the switch unit, handed to its screens in the unit_name extra.
     */
    private static final String UNIT = "2.1.100";

    /**
     * Set by scene() and used for device lookups; null until a test calls scene().
     */
    private CloudServer.Account account;
    /**
     * Set only by switchUnit, so channel() throws NullPointerException in tests that never call
     * it.
     */
    private CloudServer.Device unit;

    /** Logs in with a scene whose controller is online. */
    private CloudServer.Controller scene() throws Exception {
        account = loggedIn();
        CloudServer.Controller c = server.bindController(account, SN, "Reef", 0);
        // Gives the app time to pick up the newly bound controller before a screen is opened.
        phone.settle(1500);
        return c;
    }

    /**
     * Builds a scene with one switch unit under the bound controller and has SwitchHandlers give
     * it the requested number of channels.
     */
    private void switchUnit(int channels) throws Exception {
        String controller = scene().id();
        unit = server.addDevice(account, controller, UNIT, 2, "Sockets", "P6");
        SwitchHandlers.createSwitch(unit, channels);
    }

    /**
     * Returns the server's own channel object, so values put here before a screen opens are what
     * it loads, and later reads see what the app sent.
     */
    private JSONObject channel(int i) throws Exception {
        return unit.data.getJSONArray("switchChannels").getJSONObject(i);
    }

    /** The n-th wheel of the picker dialog on top. */
    private NumberPicker picker(int n) {
        // Wheels are gathered in depth-first view order from the first window only; pickTime uses
        // indexes 0, 1 and 2 as hour, minute and second, and an index past the wheels found throws
        // IndexOutOfBoundsException.
        List<NumberPicker> found = new ArrayList<>();
        collectPickers(phone.windows().get(0), found);
        return found.get(n);
    }

    /**
     * Recurses through every ViewGroup; a NumberPicker is collected but not searched further.
     */
    private static void collectPickers(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    private void open(Class<?> screen, int requestCode, Intent extras) {
        // Started from the current top activity so the result returns there, with the request code
        // the app's own callers use for that screen.
        top().startActivityForResult(new Intent(top(), screen).putExtras(extras), requestCode);
        phone.settle(2500);
    }

    @Test
    public void theChannelsShowAndAChannelIsSwitchedOnByHand() throws Exception {
        switchUnit(3);
        // Channel 1 starts on, so tapping its switch below must turn it off while the tap on
        // channel 0 turns that one on.
        channel(1).put("liveState", 1);
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "Sockets"));
        // A name without a suffix addresses the first matching view and "#n" the n-th from 0, so
        // switch_name#2 is the third channel.
        assertEquals("Socket 1", text("switch_name"));
        assertEquals("Socket 3", text("switch_name#2"));
        phone.tap("switch_state");
        phone.tap("switch_state#1");
        phone.settle(1000);
        assertEquals(1, channel(0).getInt("liveState"));
        assertEquals(0, channel(1).getInt("liveState"));

        // Runs twice so a repeated refresh is covered too: the console marks channel 3 on, the
        // pull reloads the list, and the tap must bring liveState back to 0.
        for (int pull = 0; pull < 2; pull++) {
            server.console("switch-live " + user + " " + UNIT + " 3 on");
            ((SmartRefreshLayout) view("refreshLayout")).autoRefresh();
            phone.settle(1000);
            phone.tap("switch_state#2");
            phone.settle(1000);
            assertEquals(0, channel(2).getInt("liveState"));
        }
    }

    private void openChannel(int i) throws Exception {
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "Sockets"));
        // relayout#i is the row of channel i; tapping it opens that channel's mode settings.
        phone.tap("relayout#" + i);
        phone.settle(2500);
        assertScreen(SwitchModeSetActivity.class);
    }

    @Test
    public void aChannelIsSetToSensorModeThenDisabled() throws Exception {
        switchUnit(2);
        openChannel(1);
        // A new channel starts in plan mode; choosing sensor mode sets workMode to 1 and reveals
        // the condition row.
        assertEquals(string(R.string.plan_mode), text("work_mode_txt"));
        phone.tap("work_mode_layout");
        phone.tap(string(R.string.sensor_mode));
        phone.settle(1500);
        assertEquals(1, channel(1).getInt("workMode"));
        assertEquals(string(R.string.sensor_mode), text("work_mode_txt"));
        assertTrue(shown("add_condition_layout"));
        phone.tap("work_mode_layout");
        phone.tap(string(R.string.disabled_mode));
        phone.settle(1000);
        // Disabling clears switchState and hides both the condition row and the plan button.
        assertEquals(0, channel(1).getInt("switchState"));
        assertEquals(string(R.string.disabled_mode), text("work_mode_txt"));
        assertTrue(!shown("add_condition_layout") && !shown("add_plan_btn"));
    }

    @Test
    public void aChannelIsRenamedAndItsCycleDaysAreSet() throws Exception {
        switchUnit(2);
        // The channel is put in workMode 3 before the screen loads it, and the cycle-days row
        // tapped below is set in that mode.
        channel(0).put("workMode", 3);
        openChannel(0);
        phone.tap("remark_layout");
        phone.type("rx_dialog_edit", "Heater");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertEquals("Heater", channel(0).getString("nickname"));
        phone.tap("cycle_days_select_layout");
        // Wheel value 2 is saved as 3 cycle days, one above the wheel's value.
        picker(0).setValue(2);
        phone.tap("btnSubmit");
        phone.settle(1000);
        assertEquals(3, channel(0).getInt("cycleDays"));
        assertTrue(text("crcle_days_txt").contains("3"));
        phone.back();
        phone.settle(1500);
        // Back on the unit screen the channel list shows the new nickname.
        assertEquals("Heater", text("switch_name"));
    }

    @Test
    public void theUnitIsRenamedUpdatedAndDeleted() throws Exception {
        switchUnit(2);
        // The console announces an update from 1.0.2 to 1.1.0, so the settings screen offers it.
        server.console("switch-version " + user + " " + UNIT + " 1.0.2 1.1.0 1.0 Faster switching");
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "Sockets"));
        // On the unit screen btn_add opens the unit's settings.
        phone.tap("btn_add");
        phone.settle(1500);
        assertScreen(RainforestSetActivity.class);
        assertTrue(text("current_version_txt").endsWith("1.0.2"));
        assertEquals("1.1.0", text("program_update_txt"));

        phone.tap("remark_info_txt");
        phone.type("rx_dialog_edit", "Lights");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertEquals("Lights", unit.nickname);

        phone.tap("program_update_layout");
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        // After the confirmed update the server reports 1.1.0 as current and no update is offered
        // any more.
        assertEquals("1.1.0", unit.data.getString("cVer"));
        assertEquals(string(R.string.no_update), text("program_update_txt"));

        phone.tap("unbind_btn");
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        // Unbinding removes the device on the server and returns to the main screen.
        assertNull(server.device(account, UNIT));
        assertScreen(ImportantActivity.class);
    }

    @Test
    public void thePowerReadingsShowRefreshAndTheEnergyTotalIsCleared() throws Exception {
        String controller = scene().id();
        // The meter is a separate type 6 device with its own name; unit stays unset in this test.
        CloudServer.Device meter = server.addDevice(account, controller, "6.1.200", 6, "Meter", "PM");
        SwitchHandlers.createPower(meter, null);
        // Seeds every reading at once; value_txt to value_txt#5 show them in the screen's order,
        // with three or two decimals as asserted.
        server.console("power-value " + user + " 6.1.200 energy=10 voltage=230 current=0.5 power=115 pf=0.98");
        open(PowerUnitActivity.class, AppConstants.TO_POWER_UNIT_ACT,
                new Intent().putExtra("unit_name", "6.1.200").putExtra("nick", "Meter"));
        assertEquals("Meter", text("maintoolbar_title"));
        assertEquals("10.000", text("value_txt"));
        assertEquals("230.00", text("value_txt#1"));
        assertEquals("7.850", text("value_txt#4"));
        assertEquals("0.980", text("value_txt#5"));

        // Only the voltage changes, so the refresh must bring in 228.50.
        server.console("power-value " + user + " 6.1.200 voltage=228.5");
        ((SmartRefreshLayout) view("refreshLayout")).autoRefresh();
        phone.settle(1500);
        assertEquals("228.50", text("value_txt#1"));

        // Confirming btn_add here clears the energy total: value_txt and value_txt#4 read 0.000
        // and the server's first power channel has live 0.
        phone.tap("btn_add");
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        assertEquals("0.000", text("value_txt"));
        assertEquals("0.000", text("value_txt#4"));
        assertEquals(0, meter.data.getJSONArray("powerChannels").getJSONObject(0).getDouble("live"), 0);
    }

    /** Picks a time in the plan editor's time picker. */
    private void pickTime(String field, int hour, int minute, int second) {
        // The field's tap raises a picker whose three wheels are set as hour, minute and second
        // before it is submitted.
        phone.tap(field);
        picker(0).setValue(hour);
        picker(1).setValue(minute);
        picker(2).setValue(second);
        phone.tap("btnSubmit");
    }

    @Test
    public void aPlanIsAddedEditedAndDeleted() throws Exception {
        switchUnit(1);
        openChannel(0);
        phone.tap("add_plan_btn");
        assertScreen(AddPlanActivity.class);
        pickTime("start_time_txt", 8, 0, 0);
        pickTime("end_time_txt", 9, 30, 0);
        phone.tap("repeat_method_layout");
        // Rows 1 and 7 of the repeat list are chosen; the summary lists them and the saved mask c
        // is 0b00000011, its two lowest bits.
        phone.tap("layout#1");
        phone.tap("layout#7");
        // The first btn_add confirms the repeat list; the second one saves the plan.
        phone.tap("btn_add");
        phone.settle(500);
        assertEquals(string(R.string.week) + string(R.string.week_seven) + "、" + string(R.string.one), text("repeat_method_txt"));
        phone.tap("btn_add");
        phone.settle(1500);
        assertScreen(SwitchModeSetActivity.class);
        JSONObject plan = channel(0).getJSONArray("plans").getJSONObject(0);
        // Times are stored as HH:mm:ss strings under s and e.
        assertEquals("08:00:00", plan.getString("s"));
        assertEquals("09:30:00", plan.getString("e"));
        assertEquals(0b00000011, plan.getInt("c"));
        assertEquals("08:00:00~09:30:00", text("time_range"));

        // Tapping the saved plan reopens the editor with its times filled in, and only the end is
        // changed.
        phone.tap("switch_plan_item");
        assertScreen(AddPlanActivity.class);
        assertEquals("08:00:00", text("start_time_txt"));
        pickTime("end_time_txt", 10, 0, 0);
        phone.tap("btn_add");
        phone.settle(1500);
        assertEquals("10:00:00", channel(0).getJSONArray("plans").getJSONObject(0).getString("e"));
        assertEquals("08:00:00~10:00:00", text("time_range"));

        // The swipe menu is found by the row's text, so it must use the edited range.
        swipeMenu(view("recyclerView"), "08:00:00~10:00:00", string(R.string.delete)).performClick();
        phone.settle(1500);
        assertEquals(0, channel(0).getJSONArray("plans").length());
        assertTrue(!shown("switch_plan_item"));
    }

    @Test
    public void aSensorConditionSwitchesTheChannel() throws Exception {
        switchUnit(1);
        // workMode 1 is sensor mode, so the condition row is offered.
        channel(0).put("workMode", 1);
        // The probe device has two sensors: Tank temp (type 5, limits 24 to 28) and Tank pH (type
        // 2).
        CloudServer.Device probes = server.addDevice(account, "d" + SN, "5.1.300", 5, "Probes", "S3");
        probes.data.put("sensors", new JSONArray()
                .put(new JSONObject().put("name", "5.1.300-0").put("nickname", "Tank temp").put("type", 5).put("low", 24).put("high", 28))
                .put(new JSONObject().put("name", "5.1.300-1").put("nickname", "Tank pH").put("type", 2).put("low", 7.8).put("high", 8.4)));
        openChannel(0);
        phone.tap("add_condition_layout");
        phone.settle(1500);
        assertScreen(ChannelParamListActivity.class);
        assertTrue(shown(string(R.string.from) + "Probes"));
        assertEquals("Tank temp", text("sensor_nick#1"));
        // Row 3 of the expandable list is the Tank temp sensor, as the saved name 5.1.300-0
        // confirms.
        phone.row("expand_listview", 3);
        assertScreen(SelectContentActiviy.class);
        // Option 2 with the value 29 is saved as conditionMode 2 with high 29 and listed as a
        // threshold starting with >29.0.
        phone.tap("layout#2");
        phone.type("rx_dialog_edit", "29");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertScreen(SwitchModeSetActivity.class);
        assertEquals("Tank temp", text("sensor_name"));
        phone.tap("save_btn");
        phone.settle(2000);
        JSONObject condition = channel(0).getJSONObject("sensorMode").getJSONArray("detail").getJSONObject(0);
        assertEquals("5.1.300-0", condition.getString("name"));
        assertEquals(2, condition.getInt("conditionMode"));
        assertEquals(29, condition.getDouble("high"), 0);
        assertScreen(MultipleSwitchUnitActivity.class);
        assertTrue(text("sensor_threshold").startsWith(">29.0"));
    }

    @Test
    public void aDcUnitShowsItsChannelsAsTilesAndSwitchesOneByHand() throws Exception {
        switchUnit(2);
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "DC").putExtra("is_dc", true));
        assertEquals("Socket 2", text("switch_name#1"));
        assertTrue(!shown("switch_sn"));
        phone.tap("switch_state#1");
        phone.settle(1000);
        assertEquals(1, channel(1).getInt("liveState"));
    }

    @Test
    public void aDisabledChannelIsNotSwitchedByHand() throws Exception {
        switchUnit(2);
        // switchState 0 disables channel 0, so its tap must leave liveState at 0 while channel 1
        // still switches on.
        channel(0).put("switchState", 0);
        open(MultipleSwitchUnitActivity.class, AppConstants.TO_MULTIPLE_SWITCH_ACT,
                new Intent().putExtra("unit_name", UNIT).putExtra("nick", "Sockets"));
        assertTrue(shown(string(R.string.disabled_mode)));
        phone.tap("switch_state");
        phone.tap("switch_state#1");
        phone.settle(1000);
        assertEquals(0, channel(0).getInt("liveState"));
        assertEquals(1, channel(1).getInt("liveState"));
    }

    @Test
    public void thePlanEditorNeedsAStartARepeatAndAnEndAfterTheStart() throws Exception {
        switchUnit(1);
        openChannel(0);
        phone.tap("add_plan_btn");
        // Saving an empty plan is refused first for the missing start time.
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.start_time_is_null)));
        pickTime("start_time_txt", 10, 0, 0);
        // Start and end are equal; after the repeat is chosen this is refused as an end not after
        // the start, and 09:59:59 is refused the same way.
        pickTime("end_time_txt", 10, 0, 0);
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.cycle_is_null)));
        phone.tap("repeat_method_layout");
        // layout#0 is the run-once option.
        phone.tap("layout#0");
        assertEquals(string(R.string.run_once), text("repeat_method_txt"));
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.end_time_must_be_greater_than_start_time)));
        pickTime("end_time_txt", 9, 59, 59);
        phone.tap("btn_add");
        // The same message was shown before, so the latest toast's text is compared instead of
        // showedToast, which would pass even if this save showed nothing.
        assertEquals(string(R.string.end_time_must_be_greater_than_start_time), ShadowToast.getTextOfLatestToast());
        assertScreen(AddPlanActivity.class);
        // No refused save reaches the server.
        assertEquals(0, channel(0).getJSONArray("plans").length());
    }

    @Test
    public void aQuickPlanOfMoreThan24RunsIsRefusedAndNoPlanIsAddedPast24() throws Exception {
        switchUnit(1);
        openChannel(0);
        phone.tap("quick_plan_btn");
        assertScreen(QuickPlanActivity.class);
        phone.tap("interval_length_layout");
        // An interval of 55 gives more than 24 runs a day (1440 / 55 is about 26), so it is
        // refused; 60 gives exactly 24.
        phone.type("rx_dialog_edit", "55");
        phone.tap("rx_dialog_sure");
        phone.tap("btn_add");
        assertTrue(ShadowToast.showedToast(string(R.string.plan_num_limit_24)));
        assertScreen(QuickPlanActivity.class);

        phone.tap("interval_length_layout");
        phone.type("rx_dialog_edit", "60");
        phone.tap("rx_dialog_sure");
        phone.tap("btn_add");
        phone.tap("rx_dialog_sure");
        phone.settle(2000);
        assertScreen(SwitchModeSetActivity.class);
        JSONArray plans = channel(0).getJSONArray("plans");
        // Of the 24 runs the last starts at 23:00:00 and lasts 10 seconds on all seven days, mask
        // 0b01111111.
        assertEquals(24, plans.length());
        assertEquals("23:00:00", plans.getJSONObject(23).getString("s"));
        assertEquals("23:00:10", plans.getJSONObject(23).getString("e"));
        assertEquals(0b01111111, plans.getJSONObject(23).getInt("c"));

        phone.tap("add_plan_btn");
        pickTime("start_time_txt", 23, 30, 0);
        pickTime("end_time_txt", 23, 40, 0);
        phone.tap("repeat_method_layout");
        phone.tap("layout#0");
        phone.tap("btn_add");
        phone.settle(1500);
        // A 25th plan is refused by the server with error code -2014, and the list stays at 24.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("-2014"));
        assertEquals(24, channel(0).getJSONArray("plans").length());
    }

    @Test
    public void aChannelTakesAtMostThreeSensorConditions() throws Exception {
        switchUnit(1);
        JSONArray sensors = new JSONArray();
        JSONArray conditions = new JSONArray();
        // Four sensors but only three conditions, so the channel is already at its limit.
        for (int i = 0; i < 4; i++) {
            sensors.put(new JSONObject().put("name", "5.1.300-" + i).put("nickname", "Probe " + i).put("type", 5));
            if (i < 3) {
                conditions.put(new JSONObject().put("name", "5.1.300-" + i).put("conditionMode", 0).put("low", 20 + i).put("high", 20 + i).put("type", 5));
            }
        }
        server.addDevice(account, "d" + SN, "5.1.300", 5, "Probes", "S3").data.put("sensors", sensors);
        // put returns the same JSONObject, so the chain sets workMode and then fills the channel's
        // existing sensorMode.
        channel(0).put("workMode", 1).getJSONObject("sensorMode").put("detail", conditions);
        openChannel(0);
        assertEquals("Probe 2", text("sensor_name#2"));
        phone.tap("add_condition_layout");
        assertTrue(ShadowToast.showedToast(string(R.string.max_value_is_3)));
        assertScreen(SwitchModeSetActivity.class);
    }

    @Test
    public void aRainforestUnitIsRenamedAndDeletedAsAVivarium() throws Exception {
        String controller = scene().id();
        // A type 7 unit is opened directly in RainforestSetActivity, whose toolbar and unbind
        // dialog use the socket-sensor-unit strings.
        CloudServer.Device rainforest = server.addDevice(account, controller, "7.1.300", 7, "Vivarium", "RF One 2");
        SwitchHandlers.createSwitch(rainforest, 2);
        open(RainforestSetActivity.class, AppConstants.TO_RAINFOREST_SET_ACT,
                new Intent().putExtra("unit_name", "7.1.300").putExtra("nick", "Vivarium"));
        assertEquals(string(R.string.socket_sensor_unit_set), text("maintoolbar_title"));
        phone.tap("remark_info_txt");
        phone.type("rx_dialog_edit", "Terrarium");
        phone.tap("rx_dialog_sure");
        phone.settle(1000);
        assertEquals("Terrarium", rainforest.nickname);
        phone.tap("unbind_btn");
        assertEquals(string(R.string.unbind_socket_sensor_unit_title), text("rx_dialog_title"));
        phone.tap("rx_dialog_sure");
        phone.settle(1500);
        assertNull(server.device(account, "7.1.300"));
        assertScreen(ImportantActivity.class);
    }
}
